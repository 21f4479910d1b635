package com.ly.tool.constants

/**
 * The two ways to pay on the pay screen. The name is sent to the backend with the order.
 */
enum class PayTypeEnum(val desc: String) {
    WECHAT("微信支付"),
    ALIPAY("支付宝支付");
}
