/*
 * Holds the Application, set once by init at startup, and derives app-wide values from it: the
 * app's label, its package info, manifest meta-data and the asset addresses of the agreement
 * pages. Members that read app throw if they run before init has set it.
 */
package com.ly.tool.util

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PublicUtil {

    lateinit var app: Application

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getAppName(): String = app.applicationInfo.loadLabel(app.packageManager).toString()

    @JvmStatic
    fun getAppInfo(): PackageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

    /** A value of the manifest's application meta-data, as text ("" when absent). */
    @JvmStatic
    fun metadata(key: String): String =
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: ""

    @JvmStatic
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the app's name, and the text is its only item.
        clipboard.setPrimaryClip(ClipData.newPlainText(getAppName(), text))
    }

    private fun page(name: String) = "file:///android_asset/protocol/$name.html"

    @JvmStatic
    fun getPrivacyPolicyUser(context: Context) = page("user_agreement")

    @JvmStatic
    fun getPrivacyPolicy(context: Context) = page("privacy_policy")

    @JvmStatic
    fun getVipPrivacy(context: Context) = page("vip_agreement")

    @JvmStatic
    fun getInfoAgreement(context: Context) = page("personal_info")

    @JvmStatic
    fun getSdkShareAgreement(context: Context) = page("sdk_share")
}
