/*
 * Request body for sendSmsCode, carrying only the phone number.
 */
package com.ly.tool.net.common.dto

class SendSmsCodeDto(val phone: String)
