package com.ly.tool.constants

/**
 * Unit of a product feature's time limit; desc is what the pay screen shows after the length,
 * e.g. 12 + "个月".
 */
enum class ExpireUnitEnum(val desc: String) {
    DAY("天"),
    MONTH("个月"),
    YEAR("年");
}
