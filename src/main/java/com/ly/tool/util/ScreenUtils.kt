/*
 * Converts dp to pixels and reads the screen's pixel size from a context's display metrics.
 */
package com.ly.tool.util

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 makes 28. A null
     * context uses the system's metrics.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
