package com.ly.tool.one_click_login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ly.tool.activity.LoginActivity
import com.ly.tool.ext.applyIf
import com.ly.tool.util.PublicUtil

/**
 * Opens the login screen. The carrier's one-click phone login (a third-party sign-in service) is
 * not rebuilt here: every login goes through LoginActivity's user name and password form.
 */
object LoginUtil {

    /**
     * context may be null (a detached fragment's); the application then starts the screen in a
     * new task. Every caller passes null as extra: the login screen takes no extras.
     */
    @JvmStatic
    fun startLogin(context: Context?, @Suppress("UNUSED_PARAMETER") extra: Bundle?) {
        val ctx: Context = context ?: PublicUtil.app
        ctx.startActivity(
            Intent(ctx, LoginActivity::class.java)
                .applyIf(ctx !is Activity) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }
}
