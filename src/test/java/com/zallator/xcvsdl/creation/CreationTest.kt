/*
 * Covers the creation templates. It checks that seeding runs once and that the creation page lists
 * the templates in two columns, filtered by tab. It also checks how CreationActivity turns a
 * filled form into the prompt handed to CreationResultActivity. Prompts are a lead-in naming the
 * template, followed by each field as its label, 为 and its value, each ending in a full-width
 * comma.
 */
package com.zallator.xcvsdl.creation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.TestServers
import com.zallator.xcvsdl.activity.CreationActivity
import com.zallator.xcvsdl.activity.CreationResultActivity
import com.zallator.xcvsdl.activity.MainActivity
import com.zallator.xcvsdl.bean.CreationContentInfo
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.dialog.DialogSelect
import com.zallator.xcvsdl.fragment.CreationFragment
import com.zallator.xcvsdl.fragment.HomeFragment
import com.zallator.xcvsdl.idleFor
import com.zallator.xcvsdl.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreationTest {
    private val dao get() = DatabaseSingle.instance.db.creationListInfoDao()

    private fun row(a: Activity, pos: Int): View {
        val rv = a.requireViewById<RecyclerView>(R.id.recyclerView)
        // Running the looper once lets the scroll lay out and bind the target row before its
        // holder is read. RecyclerView only binds rows that are on screen.
        rv.scrollToPosition(pos); idleFor(0)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun type(a: Activity, pos: Int, text: String) = row(a, pos).requireViewById<EditText>(R.id.edittext).setText(text)

    private fun open(title: String): Activity {
        val t = runBlocking { dao.getAll() }.first { it.title == title }
        val i = Intent(RuntimeEnvironment.getApplication(), CreationActivity::class.java).putExtra("EXTRA_DATA", t)
        return Robolectric.buildActivity(CreationActivity::class.java, i).setup().get()
    }

    private fun confirm(a: Activity): CreationListInfo? {
        a.requireViewById<View>(R.id.llConfirm).performClick(); idleFor(0)
        // No started activity means the form was refused, and callers pair that with a toast
        // check.
        val next = shadowOf(a).nextStartedActivity ?: return null
        assertEquals(CreationResultActivity::class.java.name, next.component!!.className)
        return next.getParcelableExtra("EXTRA_DATA")
    }

    @Test
    fun seededOnceAndListedInTwoColumnsByTab() {
        val all = runBlocking { dao.getAll() }
        assertTrue(all.map { it.title }.containsAll(listOf("新媒体写作", "学术论文", "头条创作", "文本翻译")))
        // Calling init again must not seed a second time, so the count stays the same.
        DatabaseSingle.instance.init(RuntimeEnvironment.getApplication())
        assertEquals(all.size, runBlocking { dao.getAll() }.size)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 2 opens the creation page.
        main.requireViewById<ViewGroup>(R.id.tabBar).getChildAt(2).performClick()
        val v = main.supportFragmentManager.fragments.first { it is CreationFragment }.requireView()
        val rv = v.requireViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as BaseQuickAdapter<CreationListInfo, *>
        idleUntil { adapter.itemCount == all.size }
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        for ((tab, label) in listOf(R.id.tab1 to R.id.tvTab1, R.id.tab2 to R.id.tvTab2, R.id.tab3 to R.id.tvTab3)) {
            v.requireViewById<View>(tab).performClick()
            val text = v.requireViewById<TextView>(label).text.toString()
            assertEquals(all.filter { it.types.contains(text) }.map { it.title }, adapter.data.map { it.title })
            // Each tab must show a non-empty subset smaller than the whole list, proving the
            // filter really narrows it.
            assertTrue(text, adapter.itemCount in 1 until all.size)
        }
        v.requireViewById<View>(R.id.tabAll).performClick()
        assertEquals(all.size, adapter.itemCount)
        // Lays out the full list so its second child view exists to be clicked.
        idleFor(0)
        rv.getChildAt(1).performClick()
        assertEquals(all[1].title, shadowOf(main).nextStartedActivity.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!.title)
    }

    @Test
    fun homeTranslationNeedsItsTextThenOpensResult() {
        TestServers.connect()
        // Renaming this template before the home page loads leaves the second shortcut with no
        // match.
        runBlocking { dao.update(dao.getAll().first { it.title == "学术论文" }.apply { title = "论文" }) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        fun tap(id: Int): Intent? { home.requireViewById<View>(id).performClick(); return shadowOf(main).nextStartedActivity }
        // Taps repeatedly until the templates have loaded and the first shortcut starts an
        // activity.
        idleUntil { tap(R.id.creation1) != null }
        assertNull(tap(R.id.creation2)) // no template has that title any more
        // The fourth shortcut's intent opens the translation form.
        val a = Robolectric.buildActivity(CreationActivity::class.java, tap(R.id.creation4)).setup().get()
        assertEquals("文本翻译", a.requireViewById<TextView>(R.id.tvTitleCenter).text)

        // Confirming with a required field still empty is refused.
        assertNull(confirm(a))
        assertEquals("请把必填项填写完整！", ShadowToast.getTextOfLatestToast())
        type(a, 1, "你好")
        row(a, 0).requireViewById<View>(R.id.llSelect).performClick(); idleFor(0)
        val d = ShadowDialog.getLatestDialog() as DialogSelect
        val drv = d.requireViewById<RecyclerView>(R.id.recyclerView)
        // The dialog's list is measured and laid out by hand at 600 px wide, so that its item
        // holders exist to be clicked.
        drv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        drv.layout(0, 0, 600, drv.measuredHeight)
        // Item 2 is the option that the next assertion shows as 日语.
        drv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        d.requireViewById<View>(R.id.tvConfirm).performClick(); idleFor(0)
        assertEquals("日语", row(a, 0).requireViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("你好", row(a, 1).requireViewById<EditText>(R.id.edittext).text.toString())
        // The chosen language fills the first slot and the typed text fills the second.
        assertEquals("请帮我做一个文本翻译，目标语言为日语，原文为你好，", confirm(a)!!.messageContent)
    }

    @Test
    fun longFormKeepsEachTypedTextUnderItsRow() {
        TestServers.connect()
        // Twelve items of content type 3, each typed into after scrolling to it. The prompt then
        // checks that every value stayed under its own label.
        val t = CreationListInfo("长表", "", "", "", (0..11).map { CreationContentInfo(3, "项$it") })
        val i = Intent(RuntimeEnvironment.getApplication(), CreationActivity::class.java).putExtra("EXTRA_DATA", t)
        val a = Robolectric.buildActivity(CreationActivity::class.java, i).setup().get()
        for (n in 0..11) type(a, n, "值$n")
        assertEquals("值0", row(a, 0).requireViewById<EditText>(R.id.edittext).text.toString())
        assertEquals("请帮我做一个长表，" + (0..11).joinToString("") { "项${it}为值$it，" }, confirm(a)!!.messageContent)
    }

    @Test
    fun wordCountAndSensitiveWordsBlockThePrompt() {
        TestServers.connect()
        val a = open("新媒体写作")
        type(a, 0, "春天")
        // 1001 is over the limit, and the second value is too large for an Int. Both must give the
        // same over-1000 toast.
        for (count in listOf("1001", "10000000000")) {
            type(a, 2, count)
            assertNull(confirm(a))
            assertEquals("要求字数不能大于1000！", ShadowToast.getTextOfLatestToast())
        }
        // A blacklisted topic with a valid count is refused for sensitive words.
        type(a, 0, "谈赌博"); type(a, 2, "1000")
        assertNull(confirm(a))
        assertEquals("您输入的内容中包含敏感词，请修改后输入", ShadowToast.getTextOfLatestToast())
        type(a, 0, "春天")
        // The style field was never typed into, so it keeps its preset value in the prompt.
        assertEquals("请帮我做一个新媒体写作，主题为春天，风格为轻松活泼，字数为1000，", confirm(a)!!.messageContent)
    }
}
