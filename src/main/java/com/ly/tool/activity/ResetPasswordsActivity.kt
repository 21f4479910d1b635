/*
 * Validates a reset-password form and starts the reset only when every field passes. The confirm
 * button runs rePassword, which checks the order number, the password length, the character set
 * and the confirmation, in that order. Each failed check shows a toast and stops at the first
 * failure. Valid input goes to resetPasswordRequest inside lifecycleScope, so the launched work is
 * cancelled if the activity is destroyed. The guide link opens NumberGuideActivity.
 */
package com.ly.tool.activity

import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityResetPasswordsBinding
import com.ly.tool.ext.startActivity
import com.ly.tool.util.ToastUtils
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ResetPasswordsActivity : BaseActivity<ActivityResetPasswordsBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        StatusBarUtil.setLightMode(this)

        setTitle("重置密码")

        binding.tvGuide.paintFlags =
            binding.tvConfirm.paintFlags or Paint.UNDERLINE_TEXT_FLAG // 下划线
        binding.tvGuide.setOnClickListener {
            startActivity<NumberGuideActivity>()
        }

        binding.tvConfirm.setOnClickListener { rePassword() }
    }


    private fun rePassword() {
        val orderNumber = binding.etOrderNumber.text.toString()
        val newPassword = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        if (orderNumber.isEmpty()) {
            ToastUtils.show("请输入请输入商户单号")
            return
        }

        // The length limits are inclusive, so 6 to 16 characters pass: "abc12" (5 characters) is
        // rejected, while a 16-character password continues.
        if (newPassword.length < 6 || newPassword.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }

        // This runs after the length check, so a short password that also holds symbols reports
        // the length message.
        if (hasSpecialCharacter(newPassword)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }

        // The comparison comes last, so a mismatched confirmation of an invalid password reports
        // the format error instead.
        if (newPassword != confirmPassword) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }

        lifecycleScope.launch {
            resetPasswordRequest(orderNumber, newPassword,this@ResetPasswordsActivity)
        }
    }


    override fun createObserver() {

    }


    private fun hasSpecialCharacter(str: String): Boolean {
        // Any character other than an ASCII letter or digit is rejected, such as a space or an
        // underscore.
        val regex = "[^A-Za-z0-9]"
        val p = Pattern.compile(regex)
        val m = p.matcher(str)
        // find() matches anywhere in the string, so a single such character at any position
        // rejects the password.
        return m.find()
    }
}
