package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.ly.tool.activity.NumberGuideActivity
import com.ly.tool.databinding.DialogResetPasswordBinding

/**
 * Form for resetting the password by a merchant order number. Confirm hands the three inputs to
 * the listener, which checks them and sends the request; the dialog stays open until the caller
 * dismisses it (after a successful reset), so a failed check keeps what was typed.
 */
class DialogResetPassword(context: Context) : Dialog(context) {

    interface OnCallback {
        fun callBack(orderNumber: String?, password: String, confirmPassword: String)
    }

    private val binding = DialogResetPasswordBinding.inflate(LayoutInflater.from(context))
    private var listener: OnCallback? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.85f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        binding.tvGuide.paintFlags = binding.tvGuide.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvGuide.setOnClickListener {
            context.startActivity(Intent(context, NumberGuideActivity::class.java))
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            listener?.callBack(
                binding.etOrderNumber.text.toString().trim(),
                binding.etPassword.text.toString(),
                binding.etConfirmPassword.text.toString()
            )
        }
    }

    fun setListener(listener: OnCallback): DialogResetPassword {
        this.listener = listener
        return this
    }
}
