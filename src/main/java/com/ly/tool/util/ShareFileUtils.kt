/*
 * Offers a file on disk to other apps through the system share sheet.
 */
package com.ly.tool.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ShareFileUtils {
    /** Hands the file to the system share sheet through the app's FileProvider. */
    @JvmStatic
    fun shareFile(context: Context, path: String) {
        // The authority is the package name plus ".fileprovider". getUriForFile throws if no
        // provider with that authority declares a path that covers the file.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享文件"))
    }
}
