/*
 * Robolectric tests of the usage limits and the pay screen, using the helpers defined in
 * AccountTest. Free uses are counted in SpUtils under fn when logged out and under the user name
 * plus fn when logged in. ensureUse runs its block or else turns the user to login or to a pay
 * offer. The pay flow checks login, product choice and the agreement before an order is made. Its
 * outcome follows the PayClient answer that payAnswer sets.
 */
package com.ly.tool

import android.content.Intent
import com.ly.tool.activity.*
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.net.common.vo.*
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.pay.PayClient
import com.ly.tool.util.*
import com.zallator.xcvsdl.TestServers
import com.zallator.xcvsdl.activity.ChatAiActivity
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.idleFor
import com.zallator.xcvsdl.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val server get() = TestServers.backend
    /**
     * The key suffix for the chat function's use counters.
     */
    private val fn = FunctionEnum.CHAT_FUNCTION.name

    @Before fun setUp() = TestServers.connect()
    /** Test-only: the billing stand-in answers unpaid unless a test sets its answer. */
    private fun payAnswer(result: PayClient.Result) =
        PayClient::class.java.getDeclaredField("answer").apply { isAccessible = true }.set(null, result)

    /**
     * Restores UNPAID after every test, so a PAID answer set by one test cannot leak into the
     * next.
     */
    @After fun tearDown() = payAnswer(PayClient.Result.UNPAID)

    @Test fun chatWithinFreeTrialsThenPayOffer() {
        CacheUtils.setLoginData(register("tom001"))
        val info = ChatListInfo("老师", "", "耐心的老师", "你好", "", 0, false)
        val a = open<ChatAiActivity>(Intent(RuntimeEnvironment.getApplication(), ChatAiActivity::class.java).putExtra("EXTRA_DATA", info))
        for (n in 1..3) {
            a.binding.edittext.setText("问题$n"); a.binding.ivSend.performClick()
            // Waits until the per-user counter reaches n, so each send is counted before the next
            // one.
            idleUntil { SpUtils.get("tom001$fn", 0) == n }
        }
        assertEquals(3, server.freeUseCount("tom001", fn))
        // The fourth send raises an alert whose confirm leads to PayActivity.
        a.binding.ivSend.performClick(); idle(); confirmAlert()
        assertEquals("PayActivity", next(a))
    }

    @Test fun ensureUseBranches() {
        val a = open<LoginActivity>()
        var ran = 0
        fun use(): Int { ensureUse(a, fn) { ran++ }; idle(); return ran }
        // Logged out: a count of 2 still runs the block, while 3 blocks it, shows a toast and
        // opens login.
        SpUtils.put(fn, 2); assertEquals(1, use())
        SpUtils.put(fn, 3); assertEquals(1, use())
        assertEquals("免费次数已用完，请先登录", toast()); assertEquals("LoginActivity", next(a))
        fun login(vararg f: UserFeatureVO) = CacheUtils.setLoginData(LoginVO("t", "amy001", f.toList()))
        // After login, the per-user key amy001 plus fn is unset, so the block runs again. Setting
        // that key to 3 blocks it with a dialog and starts no screen.
        login(); assertEquals(2, use())
        SpUtils.put("amy001$fn", 3); assertEquals(2, use())
        assertTrue(ShadowDialog.getLatestDialog().isShowing); assertNull(next(a))
        // A time-limited feature with expireTime 1 does not run the block. A feature with an
        // amount of 5 does.
        login(UserFeatureVO("AI_TOOL", limitExpireTime = true, expireTime = 1)); assertEquals(2, use())
        login(UserFeatureVO("AI_TOOL", limitAmount = true, amount = 5)); assertEquals(3, use())
        CacheUtils.exitLogin()
        server.config["APP_IS_FREE"] = "true"
        // With APP_IS_FREE the block runs even when logged out and over the limit.
        try { runBlocking { CacheUtils.loadConfig() }; assertEquals(4, use()) } finally { server.config["APP_IS_FREE"] = "false" }
    }

    @Test fun payNeedsLoginProductAndAgreementThenReportsUnpaid() {
        val a = open<PayActivity>(); val b = a.binding
        val ad = b.recycler.adapter as ProductAdapter
        // Five products load, with vip_month checked by default.
        idleUntil { ad.itemCount == 5 }
        assertEquals("vip_month", ad.checkedProduct.id)
        b.llWxPay.performClick(); idle()
        assertEquals("请先登录", toast()); assertEquals("LoginActivity", next(a))
        CacheUtils.setLoginData(register("pay001"))
        // Measures and lays out the list by hand so that view holders exist for positions 0 to 2
        // before the click.
        b.recycler.measure(0, 0); b.recycler.layout(0, 0, 1000, 2000)
        b.recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf("vip_year"), ad.datas.filter { it.checked }.map { it.id }); assertEquals("vip_year", ad.checkedProduct.id)
        b.recycler.getChildAt(0).performClick() // tapped while the list refreshes: ignored
        assertEquals(listOf("vip_year"), ad.datas.filter { it.checked }.map { it.id }); assertEquals("vip_year", ad.checkedProduct.id)
        b.tvProtocol.performClick(); assertEquals("ProtocolActivity3", next(a))
        b.llWxPay.performClick(); idleFor(200)
        // Without the agreement ticked, no order is created.
        assertEquals("请先阅读并同意《会员服务协议》", toast()); assertTrue(server.orderNumbersOf("pay001").isEmpty())
        b.checkbox.isChecked = true; b.llWxPay.performClick()
        // With the UNPAID answer an order is made, and the toast names its number while the screen
        // stays open.
        idleUntil { server.orderNumbersOf("pay001").size == 1 && toast()!!.contains("未支付") }
        assertEquals("微信支付未完成，订单${server.orderNumbersOf("pay001")[0]}未支付", toast()); assertFalse(a.isFinishing)

        payAnswer(PayClient.Result.PAID)
        val log = EventLog()
        // With PAID, paying through llAliPay closes the screen and posts exactly one
        // PaySucceedEventBus.
        log.during { b.llAliPay.performClick(); idleUntil { a.isFinishing } }
        assertTrue(log.events.single() is PaySucceedEventBus); assertEquals("支付成功", toast())
    }
}
