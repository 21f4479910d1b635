/*
 * Drives the main screen under Robolectric. It starts on the home page, and a posted
 * PageEventBus(2) brings up the creation page. After the activity is recreated, the restored
 * creation page is the only one shown and tab clicks still switch pages. The main looper is
 * drained before each check because fragment transactions and event delivery are posted, not run
 * at once.
 */
package com.zallator.xcvsdl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.zallator.xcvsdl.activity.MainActivity
import com.zallator.xcvsdl.eventbus.PageEventBus
import com.zallator.xcvsdl.fragment.CreationFragment
import com.zallator.xcvsdl.fragment.HistoryFragment
import com.zallator.xcvsdl.fragment.HomeFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensOnHomeAndPageEventShowsCreationTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Without draining the looper here, the first fragment transaction may not have run yet.
        // single() needs exactly one visible fragment, so each of these checks also proves the
        // other pages are hidden.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.single { it.isVisible } is HomeFragment)

        EventBus.getDefault().post(PageEventBus(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.single { it.isVisible } is CreationFragment)

        // Turning the phone recreates the screen: the restored creation page alone shows, and tabs still switch.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.fragments.single { it.isVisible } is CreationFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.historyTitle)!!.visibility)
        // Child 3 of the tab bar leads to the history page, which is why the history title becomes
        // visible afterwards.
        activity.findViewById<ViewGroup>(R.id.tabBar)!!.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.fragments.single { it.isVisible } is HistoryFragment)
        assertEquals(3, fragments.fragments.size) // home, creation, history: no page twice
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.historyTitle)!!.visibility)
    }
}
