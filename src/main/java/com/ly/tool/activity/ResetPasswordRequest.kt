package com.ly.tool.activity

import android.app.Activity
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ResetPasswordDto
import com.ly.tool.util.ToastUtils
import kotlinx.coroutines.CancellationException

/**
 * Resets the password of the account that made the order orderNumber, and toasts the result.
 * Called on the main thread after the screen's own input checks. On success the login screen's
 * reset dialog closes, and the reset screen finishes.
 */
suspend fun rePasswordRequest(orderNumber: String, password: String, activity: Activity) {
    val response = try {
        HttpUtils.getService(ServiceApiKotlin::class.java)
            .resetPassword(ResetPasswordDto(orderNumber, password))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DataResponse.error<Any>(e.message ?: e.javaClass.simpleName)
    }
    if (!response.success()) {
        ToastUtils.show("重置密码失败：" + (response.message ?: "请重试"))
        return
    }
    ToastUtils.show("密码重置成功，请使用新密码登录")
    when (activity) {
        is LoginActivity -> activity.dialog?.dismiss()
        is ResetPasswordsActivity -> activity.finish()
    }
}

/** The same operation under the name ResetPasswordsActivity calls. */
suspend fun resetPasswordRequest(orderNumber: String, password: String, activity: Activity) =
    rePasswordRequest(orderNumber, password, activity)
