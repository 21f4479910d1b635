package com.ly.tool.net.common.dto

/**
 * payType is a PayTypeEnum name.
 */
class CreateOrderDto(val productId: String, val payType: String)
