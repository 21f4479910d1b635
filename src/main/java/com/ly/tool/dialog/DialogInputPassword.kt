/*
 * Builds a title-less dialog from the password binding, gives its window a transparent background,
 * and sets the width to 85 percent of the screen. The listener is stored by setListener, which
 * returns the dialog so it can be chained before show. A confirm tap with a non-empty password but
 * no listener set simply dismisses.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.ly.tool.databinding.DialogInputPasswordBinding
import com.ly.tool.util.ToastUtils

/**
 * Asks for the login password (before the account is deleted). Confirm with a password hands it
 * to the listener and closes the dialog; an empty field only toasts.
 */
class DialogInputPassword(context: Context) : Dialog(context) {

    private val binding = DialogInputPasswordBinding.inflate(LayoutInflater.from(context))
    private var listener: ((password: String, dialog: DialogInputPassword) -> Unit)? = null

    init {
        // requestWindowFeature must run before setContentView, otherwise the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Example: on a 1080-pixel-wide screen, 1080 × 0.85 gives a 918-pixel-wide dialog; the
            // height follows the content.
            it.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.85f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val password = binding.etPassword.text.toString()
            if (password.isEmpty()) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            // The listener gets this dialog and runs before dismiss; dismiss follows once it
            // returns.
            listener?.invoke(password, this)
            dismiss()
        }
    }

    fun setListener(listener: (password: String, dialog: DialogInputPassword) -> Unit): DialogInputPassword {
        this.listener = listener
        return this
    }
}
