package com.ly.tool.net.common.vo

import com.google.gson.annotations.SerializedName
import com.ly.tool.constants.ExpireUnitEnum

/**
 * One feature a product grants. With limitAmount it grants amount uses (amountDesc names the
 * unit, e.g. "次"); with limitExpireTime it lasts expireLength expireUnits. Neither limit means
 * for ever.
 */
class ProductFeatureVO(
    val feature: String? = null,
    @SerializedName("limitAmount")
    val isLimitAmount: Boolean = false,
    val amount: Int = 0,
    val amountDesc: String = "",
    @SerializedName("limitExpireTime")
    val isLimitExpireTime: Boolean = false,
    val expireLength: Int = 0,
    val expireUnit: ExpireUnitEnum = ExpireUnitEnum.MONTH
)
