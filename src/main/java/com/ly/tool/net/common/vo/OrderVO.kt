package com.ly.tool.net.common.vo

import java.math.BigDecimal

/**
 * An order made at the backend. orderNo is the merchant order number (also the key for resetting
 * a password); status is "UNPAID" until the payment is confirmed.
 */
class OrderVO(
    val orderNo: String = "",
    val productId: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val payType: String = "",
    val status: String = "",
    val createTime: Long = 0
)
