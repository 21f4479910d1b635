package com.ly.tool.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityRegisterSmsCodeBinding
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel

/**
 * Registration with a phone number, which becomes the user name, and the SMS code the backend
 * sends to it. Input is checked before anything is sent; a successful registration logs the user
 * in, posts LoginSucceedEvent and returns RESULT_OK, so the login screen closes too.
 */
class RegisterSmsCodeActivity : BaseActivity<ActivityRegisterSmsCodeBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("手机号注册")
        binding.tvSendCode.setOnClickListener { sendSmsCode() }
        binding.tvRegister.setOnClickListener { register() }
    }

    private fun isPhone(phone: String): Boolean = phone.length == 11 && phone.all { it.isDigit() } && phone.startsWith("1")

    private fun sendSmsCode() {
        val phone = binding.etPhone.text.toString().trim()
        if (!isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        // Disabled until the answer comes; the backend refuses a resend that comes too soon.
        binding.tvSendCode.isEnabled = false
        viewModel.sendSmsCode(phone)
    }

    private fun register() {
        val phone = binding.etPhone.text.toString().trim()
        val smsCode = binding.etSmsCode.text.toString().trim()
        val password = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        if (!isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        if (smsCode.isEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (RegisterActivity.SPECIAL_CHARACTERS.matcher(password).find()) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (password != confirmPassword) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        viewModel.register(phone, password, phone, smsCode)
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.sendSmsCodeLiveData.observe(this) { response ->
            binding.tvSendCode.isEnabled = true
            if (response.success()) ToastUtils.show("验证码已发送")
        }
        observeRegister(viewModel)
    }
}
