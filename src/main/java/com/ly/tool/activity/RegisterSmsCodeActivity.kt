package com.ly.tool.activity

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityRegisterSmsCodeBinding
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Registration with a phone number, which becomes the user name, and the SMS code the backend
 * sends to it. Input is checked before anything is sent; a successful registration logs the user
 * in, posts LoginSucceedEvent and returns RESULT_OK, so the login screen closes too.
 */
class RegisterSmsCodeActivity : BaseActivity<ActivityRegisterSmsCodeBinding>() {

    private val viewModel by viewModels<LoginViewModel>()
    private var countDownTimer: CountDownTimer? = null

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
        // Disabled until the answer comes, then for the countdown after a sent code.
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

    private fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendCode.text = "${(millisUntilFinished + 999) / 1000}秒后重发"
            }

            override fun onFinish() {
                binding.tvSendCode.text = "获取验证码"
                binding.tvSendCode.isEnabled = true
            }
        }.start()
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.sendSmsCodeLiveData.observe(this) { response ->
            if (response.success()) {
                ToastUtils.show("验证码已发送")
                startCountDown()
            } else {
                binding.tvSendCode.isEnabled = true
            }
        }
        viewModel.registerLiveData.observe(this) { response ->
            if (response.success()) {
                EventBus.getDefault().post(LoginSucceedEvent())
                ToastUtils.show("注册成功！")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    companion object {
        private const val COUNT_DOWN_MILLIS = 60_000L
    }
}
