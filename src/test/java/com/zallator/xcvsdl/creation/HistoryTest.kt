/*
 * Tests the history page and the history details screen against seeded Room data. seed marks two
 * templates as history, newer first, and adds two records to the first and one to the second. The
 * first test checks newest-first order, reloading on RefreshHistoryEventBus, swipe-to-delete of
 * one entry with its records, and clearing everything. The second test checks the details rows,
 * the red AI tag, copy, save, export through FileProvider, and reloading after returning from a
 * new creation.
 */
package com.zallator.xcvsdl.creation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.CreationActivity
import com.zallator.xcvsdl.activity.HistoryDetailsActivity
import com.zallator.xcvsdl.activity.MainActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.database.entity.CreationRecordInfo
import com.zallator.xcvsdl.eventbus.RefreshHistoryEventBus
import com.zallator.xcvsdl.fragment.HistoryFragment
import com.zallator.xcvsdl.idleFor
import com.zallator.xcvsdl.idleUntil
import com.zallator.xcvsdl.view.SlideRecyclerView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.zallator.xcvsdl.useExternalStorage
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val db get() = DatabaseSingle.instance.db

    /** 文本翻译 (two records, newer) and 作文 (one record) are in history. */
    private fun seed(): List<CreationListInfo> = runBlocking {
        val all = db.creationListInfoDao().getAll()
        val t = listOf(all.first { it.title == "文本翻译" }, all.first { it.title == "作文" })
        // History times are 2000 for 文本翻译 and 1999 for 作文, so 文本翻译 comes first in the newest-first
        // list.
        t.forEachIndexed { i, c -> c.history = true; c.historyTime = 2000L - i; c.messageContent = "p$i" }
        db.creationListInfoDao().update(t)
        val rec = db.creationRecordInfoDao()
        // Record times are 10 and 20. The 早 record at 20 is newer and appears first on the details
        // screen.
        rec.insert(CreationRecordInfo(t[0].id, t[0].title, t[0].image, "请帮我做一个文本翻译，原文为你好，", "hello\n（AI生成）", 10))
        rec.insert(CreationRecordInfo(t[0].id, t[0].title, t[0].image, "请帮我做一个文本翻译，原文为早，", "morning\n（AI生成）", 20))
        rec.insert(CreationRecordInfo(t[1].id, t[1].title, t[1].image, "请帮我做一个作文，", "essay", 30))
        t
    }

    private fun historyTab(): Pair<MainActivity, SlideRecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<ViewGroup>(R.id.tabBar).getChildAt(3).performClick()
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.historyTitle).visibility)
        val f = main.supportFragmentManager.fragments.first { it is HistoryFragment } as HistoryFragment
        return main to f.requireView().requireViewById<SlideRecyclerView>(R.id.recyclerView)
    }

    private fun titles(rv: RecyclerView) = (rv.adapter as HistoryFragment.RecyclerAdapter).data.map { it.title }

    private fun answerYes() {
        // Presses the positive button of the newest alert dialog, then runs the looper so the
        // action starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idleFor(0)
    }

    @Test
    fun historyListReloadsDeletesBySwipeAndClears() {
        val t = seed()
        val (main, rv) = historyTab()
        idleUntil { titles(rv) == listOf("文本翻译", "作文") }
        val empty = main.requireViewById<View>(R.id.llEmpty)
        assertEquals(View.GONE, empty.visibility)
        val extra = runBlocking { db.creationListInfoDao().getAll() }.first { it.title == "工作周报" }
        // A third entry with a later time (3000) must come first once the refresh event is posted.
        extra.history = true; extra.historyTime = 3000
        runBlocking { db.creationListInfoDao().update(extra) }
        EventBus.getDefault().post(RefreshHistoryEventBus())
        idleUntil { titles(rv) == listOf("工作周报", "文本翻译", "作文") }

        idleFor(0)
        // The second row is 文本翻译, the entry to delete.
        val row = rv.getChildAt(1) as ViewGroup
        val y = row.top + row.height / 2f
        val w = rv.width.toFloat()
        var time = 0L
        // Each event is stamped 16 ms after the previous one, giving a steady drag from near the
        // right edge toward the left.
        fun send(action: Int, x: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0).also { time += 16 })
        send(MotionEvent.ACTION_DOWN, w - 20)
        for (x in 1..10) send(MotionEvent.ACTION_MOVE, w - 20 - x * 20)
        // A 500 ms gap before the final move and release keeps the release slow. The drag covers
        // 200 px in total.
        time += 500; send(MotionEvent.ACTION_MOVE, w - 220); send(MotionEvent.ACTION_UP, w - 220)
        val menu = row.requireViewById<View>(R.id.llItemDelete)
        // computeScroll advances the scroller by hand on each pass, until the row has slid out by
        // exactly the menu's width.
        idleUntil { rv.computeScroll(); row.scrollX == menu.width }
        menu.performClick(); answerYes()
        idleUntil { titles(rv) == listOf("工作周报", "作文") }
        // After the delete, the row is scrolled back to closed.
        assertEquals(0, row.scrollX)
        runBlocking {
            // Deleting an entry also removes its records, while the other entry's record stays.
            assertTrue(db.creationRecordInfoDao().getInfoInTypeAll(t[0].id).isEmpty())
            assertEquals(1, db.creationRecordInfoDao().getInfoInTypeAll(t[1].id).size)
        }

        // Clearing removes every history entry and the remaining records, and the empty view
        // appears.
        main.requireViewById<View>(R.id.tvClear).performClick(); answerYes()
        idleUntil { titles(rv).isEmpty() && empty.visibility == View.VISIBLE }
        runBlocking {
            assertTrue(db.creationListInfoDao().getHistoryList().isEmpty())
            assertTrue(db.creationRecordInfoDao().getInfoInTypeAll(t[1].id).isEmpty())
        }
    }

    @Test
    fun detailsCopySaveExportAndWriteAgain() {
        val t = seed()
        val (main, rv) = historyTab()
        idleUntil { rv.childCount == 2 }
        // The first row is 文本翻译, the newer of the two entries.
        rv.getChildAt(0).performClick()
        val d = Robolectric.buildActivity(HistoryDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("文本翻译历史记录", d.requireViewById<TextView>(R.id.tvTitleCenter).text)
        val list = d.requireViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 2 }
        val row = list.getChildAt(0)
        fun text(id: Int) = row.requireViewById<TextView>(id).text
        assertEquals("文本翻译", text(R.id.tvTitle).toString())
        // The details title is the record's prompt without its trailing full-width comma.
        assertEquals("请帮我做一个文本翻译，原文为早", text(R.id.tvContentTitle).toString())
        val result = text(R.id.tvContent) as Spanned
        assertEquals("morning\n（AI生成）", result.toString())
        // Exactly one span colours the text red, and the text from its start is the AI tag.
        val span = result.getSpans(0, result.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        assertEquals("（AI生成）", result.substring(result.getSpanStart(span)).trim())

        row.requireViewById<View>(R.id.ivCopy).performClick()
        val clip = (d.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("morning\n（AI生成）", clip.getItemAt(0).text.toString())

        useExternalStorage()
        row.requireViewById<View>(R.id.ivSave).performClick()
        val path = ShadowToast.getTextOfLatestToast().removePrefix("保存成功，路径为：")
        assertTrue(path, path.contains("/AI_TOOL/text/文本翻译") && path.endsWith(".txt"))
        assertEquals("morning\n（AI生成）", File(path).readText())

        row.requireViewById<View>(R.id.ivExport).performClick()
        val chooser = shadowOf(d).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zallator.xcvsdl.fileprovider", uri.authority)
        // The provider maps the external storage root to the /external path prefix. Stripping that
        // prefix finds the exported file on disk.
        assertEquals("morning\n（AI生成）", File(Environment.getExternalStorageDirectory(), uri.path!!.removePrefix("/external")).readText())

        d.requireViewById<View>(R.id.tvConfirm).performClick()
        val again = shadowOf(d).nextStartedActivity
        assertEquals(CreationActivity::class.java.name, again.component!!.className)
        assertEquals(t[0].id, again.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!.id)
        // A record inserted while the creation screen is open appears only if the details list
        // reloads when a result comes back, even a cancelled one.
        runBlocking { db.creationRecordInfoDao().insert(CreationRecordInfo(t[0].id, "文本翻译", "", "x，", "new", 40)) }
        shadowOf(d).receiveResult(again, Activity.RESULT_CANCELED, null)
        idleUntil { list.adapter!!.itemCount == 3 }
    }
}
