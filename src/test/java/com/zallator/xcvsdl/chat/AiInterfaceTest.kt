/*
 * Calls AiInterface.requestResponse against the stub AI server and records each listener callback
 * as a string. The test checks the streamed order: one status-0 piece, then status-1 pieces, then
 * a status-2 whole answer equal to their concatenation, then completion. It also checks that a
 * stale stored token is replaced during the request.
 */
package com.zallator.xcvsdl.chat

import android.os.Looper
import com.ly.tool.constants.Constant
import com.ly.tool.util.SpUtils
import com.zallator.xcvsdl.TestServers
import com.zallator.xcvsdl.ai.AiInterface
import com.zallator.xcvsdl.database.entity.ChatInfo
import com.zallator.xcvsdl.idleUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AiInterfaceTest {
    class Rec : AiInterface.Listener {
        val events = ArrayList<String>()
        /**
         * Success callbacks must arrive on the main looper, and this assertion checks that for
         * every piece.
         */
        override fun onSucceed(status: Int, data: String) { assertSame(Looper.getMainLooper(), Looper.myLooper()); events += "$status:$data" }
        override fun onError(code: Int, msg: String) { events += "E$code" }
        override fun onToLongError() { events += "LONG" }
        override fun onComplete() { events += "C" }
    }

    private fun ask(list: List<ChatInfo>): List<String> {
        val r = Rec()
        AiInterface.requestResponse(RuntimeEnvironment.getApplication(), list, "一位老师", r)
        idleUntil { "C" in r.events }
        return r.events
    }

    @Test fun streamsPiecesInOrderThenWholeAnswerThenComplete() {
        TestServers.connect()
        // A stale token is stored first, so the last assertion can show that the request fetched
        // and saved a new one.
        SpUtils.put(Constant.BAIDU_TOKEN, "24.stale")
        val e = ask(listOf(ChatInfo("t", 1, 0, "", "第一问", false), ChatInfo("t", 0, 0, "", "答" + Constant.AI_TIP, false),
            ChatInfo("t", 1, 0, "", "第二问", false)))
        assertTrue(e.size > 4 && e[0].startsWith("0:") && e.subList(1, e.size - 2).all { it.startsWith("1:") })
        val whole = e[e.size - 2]
        // Each event is "status:data", so substring(2) drops the one-digit status and its colon.
        // For example, "0:a" and "1:b" joined must equal "2:ab".
        assertEquals("2:" + e.dropLast(2).joinToString("") { it.substring(2) }, whole)
        assertTrue(whole.contains("第二问") && whole.contains("第2个问题") && whole.contains("第一问"))
        assertEquals("C", e.last())
        assertNotEquals("24.stale", SpUtils.get(Constant.BAIDU_TOKEN, ""))
    }
}
