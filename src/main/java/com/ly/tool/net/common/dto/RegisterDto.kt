package com.ly.tool.net.common.dto

/**
 * phone and smsCode are only sent by the SMS-code registration, where the phone is also the
 * user name.
 */
class RegisterDto(
    val username: String,
    val password: String,
    val phone: String? = null,
    val smsCode: String? = null
)
