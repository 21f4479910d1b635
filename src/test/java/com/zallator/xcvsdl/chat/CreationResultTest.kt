/*
 * Checks CreationResultActivity, which takes a template with a filled prompt and streams the AI
 * result. It stores the template in history with one record and posts a single
 * RefreshHistoryEventBus. The first test then drives copy, save and export, including a save that
 * fails because a file blocks the folder. The second test points at an unreachable server and
 * expects the failure texts.
 */
package com.zallator.xcvsdl.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zallator.xcvsdl.TestServers
import com.zallator.xcvsdl.activity.CreationResultActivity
import com.zallator.xcvsdl.ai.AiInterface
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.eventbus.RefreshHistoryEventBus
import com.zallator.xcvsdl.idleFor
import com.zallator.xcvsdl.idleUntil
import com.zallator.xcvsdl.stub.AiStubServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.zallator.xcvsdl.useExternalStorage
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreationResultTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = DatabaseSingle.instance.db
    private val prompt = "请帮我做一个文本翻译，内容为你好世界"
    /**
     * Counts refresh posts on the default bus. It is unregistered within the test because the
     * default bus outlives it.
     */
    class Events { var count = 0; @Subscribe fun on(e: RefreshHistoryEventBus) { count++ } }

    @Before fun connect() = TestServers.connect()

    private fun open(): CreationResultActivity {
        // Templates come from the seeded database, and the prompt is set on the copy that goes
        // into the intent.
        val tpl = runBlocking { db.creationListInfoDao().getAll() }.first { it.title == "文本翻译" }
        tpl.messageContent = prompt
        val intent = Intent(app, CreationResultActivity::class.java).putExtra("EXTRA_DATA", tpl)
        return Robolectric.buildActivity(CreationResultActivity::class.java, intent).setup().get()
    }

    @Test fun streamsResultSavesRecordAndCopiesSavesExports() {
        val events = Events().also { EventBus.getDefault().register(it) }
        // Pieces arrive 150 ms apart, so back can be pressed while generation is still running.
        val slow = AiStubServer(pieceDelayMs = 150).start(0)
        AiInterface.baseUrl = slow.url
        val act = open()
        val b = act.binding
        // Pressing back during generation shows a confirm dialog instead of finishing.
        act.onBackPressed()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(act.isFinishing)
        // Once the result view shows, the loading view is hidden.
        idleUntil { b.llResult.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llLoad.visibility)
        idleUntil { b.tvContent.text.endsWith("\n（AI生成）") }
        idleFor(300)
        val text = b.tvContent.text.toString()
        // The result opens by quoting the prompt in 「」, which shows that the filled prompt was the
        // text sent.
        assertTrue(text.startsWith("关于「$prompt」"))
        // single() shows that exactly one template was moved into history.
        val tpl = runBlocking { db.creationListInfoDao().getHistoryList() }.single()
        assertEquals("文本翻译", tpl.title)
        assertEquals(listOf(text), runBlocking { db.creationRecordInfoDao().getInfoInTypeAll(tpl.id) }.map { it.result })
        assertEquals(1, events.count)
        EventBus.getDefault().unregister(events)
        slow.stop()

        b.llCopy.performClick()
        assertEquals(text, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        useExternalStorage()
        // A plain file named AI_TOOL sits where the save folder should be. Save therefore fails,
        // and export starts no activity.
        val blocker = File(android.os.Environment.getExternalStorageDirectory(), "AI_TOOL").apply { writeText("") }
        b.llSave.performClick() // a file where the folder goes: nothing is written
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
        b.llExport.performClick()
        assertNull(shadowOf(act).nextStartedActivity)
        blocker.delete()
        b.llSave.performClick()
        // The success toast carries the written file path after its prefix.
        val path = ShadowToast.getTextOfLatestToast().substringAfter("保存成功，路径为：")
        assertTrue(path.contains("/AI_TOOL/text/文本翻译") && path.endsWith(".txt"))
        assertEquals(text, File(path).readText())
        b.llExport.performClick()
        // Export starts a chooser that wraps an ACTION_SEND intent, whose stream is the saved .txt
        // file.
        val share = shadowOf(act).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(".txt"))
        // With generation finished, pressing back finishes the activity at once.
        act.onBackPressed()
        assertTrue(act.isFinishing)
    }

    @Test fun serviceErrorShowsFailure() {
        // Nothing normally listens on port 1, so generation fails.
        AiInterface.baseUrl = "http://127.0.0.1:1/"
        val act = open()
        idleUntil { act.binding.tvTip1.text == "生成失败" }
        assertTrue(act.binding.tvTip2.text.isNotEmpty())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("数据错误，请重试："))
        idleFor(100)
        act.onBackPressed()
        assertTrue(act.isFinishing)
    }
}
