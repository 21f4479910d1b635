package com.ly.tool.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityRegisterBinding
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

/**
 * Plain registration: user name, password and its confirmation. Input is checked in that order
 * before anything is sent; a successful registration logs the user in, posts LoginSucceedEvent
 * and returns RESULT_OK, so the login screen closes too.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("注册")
        binding.tvRegister.setOnClickListener { register() }
    }

    private fun register() {
        val username = binding.etUsername.text.toString().trim()
        val password = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        if (username.length < 3 || username.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (password != confirmPassword) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        viewModel.register(username, password)
    }

    override fun createObserver() {
        useRequest(viewModel)
        observeRegister(viewModel)
    }

    private fun hasSpecialCharacter(str: String): Boolean =
        SPECIAL_CHARACTERS.matcher(str).find()

    companion object {
        /** Anything but an ASCII letter or digit, which a new password may not hold. */
        internal val SPECIAL_CHARACTERS: Pattern = Pattern.compile("[^A-Za-z0-9]")
    }
}

/** Both register screens: a successful registration posts LoginSucceedEvent and returns RESULT_OK. */
internal fun FragmentActivity.observeRegister(viewModel: LoginViewModel) {
    viewModel.registerLiveData.observe(this) { response ->
        if (response.success()) {
            EventBus.getDefault().post(LoginSucceedEvent())
            ToastUtils.show("注册成功！")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
