/*
 * Shows a short toast through the application context; a null message shows empty text.
 */
package com.ly.tool.util

import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun show(msg: String?) {
        Toast.makeText(PublicUtil.app, msg ?: "", Toast.LENGTH_SHORT).show()
    }
}
