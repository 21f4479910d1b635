/*
 * Formats epoch milliseconds with a pattern, in the device's default locale and time zone.
 */
package com.ly.tool.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    @JvmStatic
    fun parse(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
