package com.ly.tool.net.common.vo

/**
 * A feature the user bought. feature is a FeatureEnum name. With limitAmount the feature lasts
 * for amount more uses; with limitExpireTime it lasts until expireTime (epoch milliseconds).
 * Neither limit means for ever.
 */
class UserFeatureVO(
    val feature: String? = null,
    val limitAmount: Boolean = false,
    val amount: Int = 0,
    val limitExpireTime: Boolean = false,
    val expireTime: Long = 0
) {
    fun isValid(): Boolean {
        if (limitAmount && amount <= 0) return false
        if (limitExpireTime && expireTime <= System.currentTimeMillis()) return false
        return true
    }
}
