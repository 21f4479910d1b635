package com.ly.tool.net.common.vo

import java.math.BigDecimal

/**
 * A product of the pay screen. checked is the screen's own selection flag and is not part of the
 * backend's answer.
 */
class ProductVO(
    val id: String = "",
    val name: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val productFeatures: List<ProductFeatureVO> = emptyList()
) {
    @Transient
    var checked: Boolean = false
}
