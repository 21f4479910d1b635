/*
 * Hosts five tab fragments in one container and switches between them by hiding and showing, so
 * each keeps its state. Tabs change when a tab-bar child is tapped or a PageEventBus event
 * arrives. switchTab keeps the bar's colors and the history header in step with the tab shown.
 */
package com.zallator.xcvsdl.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.eventbus.PageEventBus
import com.zallator.xcvsdl.fragment.CreationFragment
import com.zallator.xcvsdl.fragment.HistoryFragment
import com.zallator.xcvsdl.fragment.HomeFragment
import com.zallator.xcvsdl.fragment.RoleFragment
import com.zallator.xcvsdl.fragment.SettingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The start: five tabs (home, roles, creation, history, me); the history tab draws its own title. */
class MainActivity : FragmentActivity() {

    private lateinit var fragments: List<Fragment>
    /**
     * Index of the tab shown. It is -1 until the first switch, so that switch hides nothing.
     */
    private var current = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After a recreation the FragmentManager has restored the pages: reuse them by their tags.
        fragments = listOf(::HomeFragment, ::RoleFragment, ::CreationFragment, ::HistoryFragment, ::SettingFragment)
            .mapIndexed { i, create -> supportFragmentManager.findFragmentByTag("tab$i") ?: create() }
        val tabBar = findViewById<ViewGroup>(R.id.tabBar)!!
        // The tab bar's first five children must be the tabs, in the same order as the fragments.
        for (i in fragments.indices) tabBar.getChildAt(i).setOnClickListener { switchTab(i) }
        // Index 3 is the history page; its clear button lives in the activity's layout.
        findViewById<View>(R.id.tvClear)!!.setOnClickListener { (fragments[3] as HistoryFragment).clearData() }
        // After a recreation, the restored visible page is shown again. On a fresh start none is
        // added, indexOfFirst gives -1, and the home tab opens.
        switchTab(fragments.indexOfFirst { it.isAdded && !it.isHidden }.coerceAtLeast(0))
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: PageEventBus) {
        switchTab(event.page)
    }

    private fun switchTab(index: Int) {
        // Also stops a repeat tap from committing an empty transaction.
        if (index == current) return
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) transaction.hide(fragments[current])
        val fragment: Fragment = fragments[index]
        // A page is added only on its first visit, under the tag that onCreate looks it up by.
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fragmentContainer, fragment, "tab$index")
        // commitNow runs the transaction at once, so isAdded is already true at the next switch.
        transaction.commitNow()
        current = index
        val tabBar = findViewById<ViewGroup>(R.id.tabBar)!!
        for (i in fragments.indices) {
            (tabBar.getChildAt(i) as TextView).setTextColor(Color.parseColor(if (i == index) "#987EFF" else "#A8AAAD"))
        }
        // The history header shows only on tab 3.
        findViewById<View>(R.id.historyTitle)!!.visibility = if (index == 3) View.VISIBLE else View.GONE
    }
}
