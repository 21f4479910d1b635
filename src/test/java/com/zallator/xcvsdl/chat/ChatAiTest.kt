/*
 * Exercises ChatAiActivity end to end against the stub backend and AI servers. It covers sending a
 * message, streaming an answer tagged as AI generated, saving both sides to Room, counting a use
 * and copying. It also covers refusing blank or blacklisted text, recovering from a too-long
 * conversation or a failed connection, paging in older messages and opening from the home screen.
 * rows reads the adapter's live list, and open waits for the greeting row, so each test starts
 * once the activity has loaded its first data.
 */
package com.zallator.xcvsdl.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ly.tool.activity.LoginActivity
import com.ly.tool.util.SpUtils
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.TestServers
import com.zallator.xcvsdl.activity.ChatAiActivity
import com.zallator.xcvsdl.activity.MainActivity
import com.zallator.xcvsdl.ai.AiInterface
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.ChatInfo
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.fragment.HomeFragment
import com.zallator.xcvsdl.idleFor
import com.zallator.xcvsdl.idleUntil
import com.zallator.xcvsdl.stub.AiStubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatAiTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = DatabaseSingle.instance.db
    private lateinit var act: ChatAiActivity
    /**
     * Every finished answer ends with this suffix, and answered() relies on it to tell a complete
     * reply from one still streaming.
     */
    private val tag = "\n（AI生成）"

    @Before fun connect() = TestServers.connect()
    /**
     * Without this wait, saving and counting from the last answer could still be running when the
     * next test starts.
     */
    @After fun settle() = idleFor(300) // lets the last answer's saving and counting finish inside this test

    @Suppress("UNCHECKED_CAST")
    private val rows get() = (act.binding.recyclerView.adapter as BaseQuickAdapter<ChatInfo, *>).data

    private fun open(intent: Intent) {
        act = Robolectric.buildActivity(ChatAiActivity::class.java, intent).setup().get()
        idleUntil { rows.isNotEmpty() }
    }
    private fun open(r: ChatListInfo) = open(Intent(app, ChatAiActivity::class.java).putExtra("EXTRA_DATA", r))

    private fun send(text: String) { act.binding.edittext.setText(text); act.binding.ivSend.performClick() }
    private fun answered(q: String) = rows.last().let { it.role == 0 && it.content.endsWith(tag) && it.content.contains(q) }
    private fun saved(title: String) = runBlocking { db.chatInfoDao().getInfoInTypePage(title, Int.MAX_VALUE, 99, 0) }

    private fun role(): ChatListInfo {
        val r = ChatListInfo("老师", "", "一位耐心的老师", "你好，我是老师", "", 0, false)
        // The generated id is written back so the role's updated preview can later be read by id.
        r.id = runBlocking { db.chatListInfoDao().insert(r) }.toInt()
        return r
    }

    @Test fun sendStreamsTaggedAnswerSavesBothCountsUseAndCopies() {
        // The stored count starts at 2. After one answer it must read 3, and the next send must
        // then be sent to login.
        SpUtils.put("CHAT_FUNCTION", 2)
        val before = TestServers.backend.freeUseCount("", "CHAT_FUNCTION")
        val r = role()
        open(r)
        send("什么是光合作用")
        // Right after sending, the list holds the greeting, the user row (role 1) and an answer
        // row (role 0). If that does not hold, the latest toast text is shown as the failure
        // message.
        assertEquals(ShadowToast.getTextOfLatestToast(), listOf(1, 2), rows.drop(1).map { it.role })
        send("再问一个")
        // A second send while an answer is still streaming is refused with the in-progress toast.
        assertEquals("正在回答中，请回答完毕后再发送", ShadowToast.getTextOfLatestToast())
        idleUntil { rows.last().role == 0 }
        // Once the answer row is present, no row with role 2 may remain in the list.
        assertFalse(rows.any { it.role == 2 })
        idleUntil { answered("什么是光合作用") }
        val answer = rows.last().content
        assertTrue(answer.contains("一位耐心的老师"))
        idleFor(300)
        assertEquals(listOf("什么是光合作用", answer), saved("老师").map { it.content })
        // The role's preview content becomes the first 25 characters of the answer.
        assertEquals(answer.take(25), runBlocking { db.chatListInfoDao().getByIds(r.id) }.content)
        assertEquals(3, SpUtils.get("CHAT_FUNCTION", 0))
        assertEquals(before + 1, TestServers.backend.freeUseCount("", "CHAT_FUNCTION"))

        // The copy button lives in the last row's item view, so its holder is looked up by adapter
        // position.
        act.binding.recyclerView.findViewHolderForAdapterPosition(rows.size - 1)!!.itemView.findViewById<View>(R.id.tvCopy)!!.performClick()
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        assertEquals(answer, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        send("第二个问题") // FREE_TRIALS used up: ensureUse asks to log in
        assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // The send was diverted to login, so no new rows were added.
        assertEquals(3, rows.size)
    }

    @Test fun emptyAndBlacklistedMessagesAreRefused() {
        open(role())
        send("")
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast())
        send("我想了解赌博")
        assertEquals("您输入的内容中包含敏感词，请修改后输入", ShadowToast.getTextOfLatestToast())
        // This wait gives any save that was started time to reach the database before the test
        // checks that nothing was stored.
        idleFor(200)
        assertEquals(1, rows.size)
        assertTrue(saved("老师").isEmpty())
    }

    @Test fun tooLongConversationResendsOnlyTheNewestMessage() {
        // This stub accepts at most 300 input characters. The reply must name the newest question
        // as question 1 and must not mention a previous question.
        val small = AiStubServer(maxInputChars = 300).start(0)
        AiInterface.baseUrl = small.url
        try {
            open(role())
            send("长".repeat(100))
            idleUntil { answered("长长") }
            send("短问题")
            idleUntil { answered("短问题") }
            assertTrue(rows.last().content.contains("第1个问题"))
            assertFalse(rows.last().content.contains("上一个问题"))
        } finally { small.stop() }
    }

    @Test fun serviceErrorRemovesUnansweredRowAndToasts() {
        open(role())
        // Nothing normally listens on port 1, so the request fails after the activity has already
        // opened.
        AiInterface.baseUrl = "http://127.0.0.1:1/"
        send("还在吗")
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("数据错误，请重试") == true }
        idleFor(300)
        // Both the user row and its unanswered reply are removed, leaving only the greeting.
        assertEquals(listOf("你好，我是老师"), rows.map { it.content })
        assertTrue(saved("老师").isEmpty())
        // Reconnecting shows the chat still works after the error.
        TestServers.connect()
        send("现在呢")
        idleUntil { answered("现在呢") }
    }

    @Test fun pullLoadsOlderPagesUntilTheFirst() {
        val r = role()
        runBlocking { repeat(23) { db.chatInfoDao().insert(ChatInfo("老师", it % 2, 1000L + it, "", "旧$it", false)) } }
        open(r)
        // The refresh listener is a private field of SwipeRefreshLayout. It is read by reflection
        // and called directly instead of simulating a drag.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(act.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener
        assertEquals(1, rows.size)
        // At first only the greeting shows. The 23 old messages then load newest first: pulls show
        // indexes 13..22, then 3..22, then 0..22. That is ten, ten and then three messages, after
        // which refresh is disabled.
        for ((first, enabled) in listOf(13 to true, 3 to true, 0 to false)) {
            pull.onRefresh(); idleFor(200)
            assertEquals((first until 23).map { "旧$it" } + "你好，我是老师", rows.map { it.content })
            assertEquals(enabled, act.binding.swipeRefresh.isEnabled)
        }
    }

    @Test fun homeQuickQuestionOpensGeneralChatThatAsksIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleFor(200)
        val home = main.supportFragmentManager.fragments.single { it is HomeFragment }.requireView()
        home.findViewById<View>(R.id.chat2)!!.performClick()
        // The quick-question tile starts ChatAiActivity, and that started intent is handed to
        // open.
        open(shadowOf(main).nextStartedActivity)
        assertEquals("Ai对话", act.binding.tvTitleCenter.text)
        assertEquals("请帮我制定一份和女朋友去西藏旅行的计划", rows[1].content)
        idleUntil { answered("西藏旅行") }
    }
}
