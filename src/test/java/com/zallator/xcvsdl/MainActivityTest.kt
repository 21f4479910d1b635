package com.zallator.xcvsdl

import android.os.Looper
import com.zallator.xcvsdl.activity.MainActivity
import com.zallator.xcvsdl.eventbus.PageEventBus
import com.zallator.xcvsdl.fragment.CreationFragment
import com.zallator.xcvsdl.fragment.HomeFragment
import org.greenrobot.eventbus.EventBus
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.fragments.single { it.isVisible } is HomeFragment)

        EventBus.getDefault().post(PageEventBus(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.fragments.single { it.isVisible } is CreationFragment)
    }
}
