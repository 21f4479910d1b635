package com.ly.tool.net.common.dto

/**
 * orderNo is the merchant order number of an order the account made; it identifies the account
 * whose password becomes password.
 */
class ResetPasswordDto(val orderNo: String, val password: String)
