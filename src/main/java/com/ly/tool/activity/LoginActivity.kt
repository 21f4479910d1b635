/*
 * Shows the login screen and checks input before handing it off: login() validates the username,
 * the password and the agreement checkbox, then calls the view model, and createObserver closes
 * the screen once a successful response arrives. The reset-password dialog passes its fields back
 * through rePassword, which runs its own checks before starting a coroutine request. Both register
 * screens are opened through myActivityLauncher, so a successful registration also finishes this
 * screen. The agreement line under the checkbox is built once in initProtocol, with two clickable,
 * colored ranges that open ProtocolActivity.
 */
package com.ly.tool.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityLoginBinding
import com.ly.tool.dialog.DialogResetPassword
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.regex.Matcher
import java.util.regex.Pattern

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Kept as a field so onDestroy can close a dialog that is still showing when the activity goes
     * away.
     */
    var dialog: DialogResetPassword? = null

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("登录")
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        initProtocol()
        binding.tvWelcome.text = "欢迎来到" + PublicUtil.getAppName()
        binding.tvLogin.setOnClickListener { login() }
        binding.tvRegister.setOnClickListener {
            // With the flag missing from the cache the default false applies, and the plain
            // RegisterActivity opens.
            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                myActivityLauncher.launch(Intent(context, RegisterSmsCodeActivity::class.java))
            } else {
                myActivityLauncher.launch(Intent(context, RegisterActivity::class.java))
            }
        }
        binding.tvRePassword.paintFlags = binding.tvRePassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG //下划线
        binding.tvRePassword.setOnClickListener {
            // A new dialog is built on each tap and replaces the reference, so onDestroy only
            // reaches the most recent one.
            dialog = DialogResetPassword(context).setListener(object : DialogResetPassword.OnCallback {
                override fun callBack(orderNumber: String?, password: String, confirmPassword: String) {
                    rePassword(orderNumber, password, confirmPassword)
                }
            })
            dialog!!.show()
        }

    }

    /**
     * Checks run in order: order number present, password 6–16 chars, only letters and digits,
     * confirmation equal. The first failure shows a toast and stops, so no request is
     * sent.
     */
    fun rePassword(orderNumber: String?, password: String, confirmPassword: String) {
        if (orderNumber.isNullOrEmpty()) {
            ToastUtils.show("请输入请输入商户单号")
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
        // Runs in lifecycleScope, so the request coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            rePasswordRequest(orderNumber, password, this@LoginActivity)
        }


    }

    /**
     * Builds the checkbox label with clickable spans over the two bracketed titles.
     */
    private fun initProtocol() {
        val builder = SpannableStringBuilder()
        builder.append("已阅读并同意《用户协议》和《隐私政策》")

        val userProtocolClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.USER_AGREEMENT)
            }

        }

        val privacyProtocolClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.PROTOCOL)
            }

        }

        // 找出关键字位置
        builder.setSpan(
            userProtocolClickableSpan,
            6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            privacyProtocolClickableSpan,
            13, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The text is assigned again at the end, after the color spans are added, so the view ends
        // up with the builder carrying all four spans.
        binding.cbProtocol.text = builder // 设置文字
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#987EFF")),
            6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#987EFF")),
            13, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );


        // Without LinkMovementMethod the ClickableSpan onClick handlers would never receive taps.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance() //启动超链接
        binding.cbProtocol.text = builder // 设置到TextView

    }

    /**
     * Checks run in order (username 3–11 chars, password 6–16 chars, no listed symbol, agreement
     * checked). The first failure shows a toast and returns, so the view model is only called when
     * all pass; for example "ab" stops at the username check.
     */
    private fun login() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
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
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }

        viewModel.login(username, password)
    }

    /**
     * Returns true as soon as any character from the set appears anywhere in the string: "abc123"
     * gives false and "abc!123" gives true. The pattern is compiled again on every call.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val pattern: Pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val matcher: Matcher = pattern.matcher(str)
        return matcher.find()
    }


    override fun createObserver() {
        useRequest(viewModel)
        // Only a successful response is handled here: the event lets other subscribers react to
        // the login before this screen closes. Other responses cause no action in this observer.
        viewModel.loginLiveData.observe(this) { response ->
            if (response.success()) {
                EventBus.getDefault().post(LoginSucceedEvent())
                ToastUtils.show("登录成功！")
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()

    }

    /**
     * Registered in a property initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires. RESULT_OK from either register screen also closes this
     * login screen.
     */
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

}
