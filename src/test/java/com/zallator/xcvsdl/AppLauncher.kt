/*
 * Starts the backend on port 18080 and the AI server on port 18081, opens MainActivity and prints
 * the visible, non-blank texts in view-tree order. Both servers are stopped in finally, even when
 * the activity fails.
 */
package com.zallator.xcvsdl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ly.tool.stub.BackendStubServer
import com.zallator.xcvsdl.activity.MainActivity
import com.zallator.xcvsdl.stub.AiStubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: starts the stand-in servers on the ports the manifest names, opens
 * MainActivity under Robolectric and prints the texts its first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val backend = BackendStubServer.start(18080)
        val ai = AiStubServer().start(18081)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Drains the main looper twenty times with 50 ms sleeps between, so work finished on
            // other threads can post back before anything is printed.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            println("== ${activity.javaClass.simpleName} ==")
            printTexts(activity.window.decorView)
        } finally {
            ai.stop()
            backend.stop()
        }
    }

    private fun printTexts(view: View) {
        // A view that is not shown prunes its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
