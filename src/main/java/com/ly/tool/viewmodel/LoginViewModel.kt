/*
 * Each account action hands BaseViewModel's request three things: the live data to fill, a block
 * that makes the call on the service it is given, and, for login, registration and deletion, a
 * success action that updates the login cached in CacheUtils. Screens observe the four live data.
 * Sending an SMS code touches nothing cached.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.DeleteUserDto
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.dto.RegisterDto
import com.ly.tool.net.common.dto.SendSmsCodeDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils

/**
 * Account requests. A successful login or registration is stored in CacheUtils before the live
 * data changes; a successful account deletion logs out first.
 */
class LoginViewModel : BaseViewModel() {

    val loginLiveData = MutableLiveData<DataResponse<LoginVO>>()

    val registerLiveData = MutableLiveData<DataResponse<LoginVO>>()

    val sendSmsCodeLiveData = MutableLiveData<DataResponse<Any>>()

    val deleteUserBySelfLiveData = MutableLiveData<DataResponse<Any>>()

    fun login(username: String, password: String) {
        // setLoginData keeps the returned user in memory and as JSON in SharedPreferences, so
        // isLogin turns true once its token is non-empty.
        request(loginLiveData, onSuccess = { CacheUtils.setLoginData(it) }) {
            it.login(LoginDto(username, password))
        }
    }

    /** phone and smsCode only for the SMS-code registration. */
    fun register(username: String, password: String, phone: String? = null, smsCode: String? = null) {
        request(registerLiveData, onSuccess = { CacheUtils.setLoginData(it) }) {
            // phone and smsCode go into the body as given; both are null for the name-and-password
            // registration.
            it.register(RegisterDto(username, password, phone, smsCode))
        }
    }

    fun sendSmsCode(phone: String) {
        request(sendSmsCodeLiveData) { it.sendSmsCode(SendSmsCodeDto(phone)) }
    }

    fun deleteUserBySelf(password: String) {
        // exitLogin drops the stored user from memory and SharedPreferences, so isLogin and canUse
        // both turn false afterwards.
        request(deleteUserBySelfLiveData, onSuccess = { CacheUtils.exitLogin() }) {
            it.deleteUserBySelf(DeleteUserDto(password))
        }
    }
}
