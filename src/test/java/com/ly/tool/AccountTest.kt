/*
 * Robolectric tests that drive login, plain and SMS registration, password reset and the settings
 * screen against the backend from TestServers. The top-level helpers are shared with PayTest in
 * the same package. Each step clicks real views, drains the paused main looper and then checks the
 * latest toast, the next started activity, CacheUtils or the server's state. EventLog captures the
 * bus events raised during a block, so a test can assert that exactly one event was posted.
 */
package com.ly.tool

import android.app.*
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.*
import android.widget.EditText
import com.ly.tool.activity.*
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.dialog.*
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.*
import com.ly.tool.net.common.vo.*
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.zallator.xcvsdl.TestServers
import com.zallator.xcvsdl.idleFor
import com.zallator.xcvsdl.idleUntil
import com.zallator.xcvsdl.activity.*
import com.zallator.xcvsdl.eventbus.ExitLoginEventBus
import com.zallator.xcvsdl.fragment.SettingFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

class EventLog {
    // Every event delivered while registered, in order. during clears it before each block.
    val events = mutableListOf<Any>()
    // Subscribing to Any receives every posted type, because EventBus delivers events to
    // subscribers of their supertypes by default.
    @Subscribe fun on(e: Any) { events += e }
    // Registers only for the span of block and unregisters in finally, so events from earlier
    // steps are not captured and a failing block leaves no subscriber behind.
    fun <T> during(block: () -> T): T { events.clear(); EventBus.getDefault().register(this); try { return block() } finally { EventBus.getDefault().unregister(this) } }
}

/**
 * Fetches the service from HttpUtils on each access instead of keeping it.
 */
val api: ServiceApiKotlin get() = HttpUtils.getService(ServiceApiKotlin::class.java)
/**
 * Every account made here has the password abc123, which the tests later type as the correct one.
 * data!! fails the test when the server returns no data.
 */
fun register(name: String): LoginVO = runBlocking { api.register(RegisterDto(name, "abc123")) }.data!!
/**
 * Runs the tasks queued on the paused main looper, so work posted by clicks, and the toasts it
 * shows, become visible.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
fun toast(): String? = ShadowToast.getTextOfLatestToast()
/**
 * Pops the next started activity and names it by simple class name plus EXTRA_TYPE when that is
 * positive. ProtocolActivity with type 2 gives ProtocolActivity2, with no extra it gives
 * ProtocolActivity, and no start gives null.
 */
fun next(a: Activity): String? = shadowOf(a).nextStartedActivity?.let { it.component!!.className.substringAfterLast('.') + (it.getIntExtra("EXTRA_TYPE", 0).takeIf { t -> t > 0 } ?: "") }
/**
 * setup drives the activity through create, start, resume and visible, so its views are attached
 * and clickable.
 */
inline fun <reified A : Activity> open(i: android.content.Intent? = null): A = Robolectric.buildActivity(A::class.java, i).setup().get()
fun post(e: Any) { EventBus.getDefault().post(e); idle() }
/**
 * The latest dialog must be an android.app.AlertDialog, or the cast fails.
 */
fun confirmAlert() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle() }

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server get() = TestServers.backend

    @Before fun setUp() = TestServers.connect()

    /**
     * Each case lists its inputs with the expected toast as the last entry. The looper is drained
     * after every fill, so the toast compared is the one raised by that case.
     */
    private fun checks(cases: List<List<String>>, fill: (List<String>) -> Any) = cases.forEach { c ->
        fill(c); idle(); assertEquals(c.last(), toast())
    }

    /**
     * Each case corrects the field that failed before it, so the checks must fire in order:
     * username, password length, password characters, then the agreement box.
     */
    @Test fun loginChecksInOrderProtocolLinksAndLogin() {
        register("lucy01")
        val a = open<LoginActivity>(); val b = a.binding
        checks(listOf(
            listOf("al", "ab!", "请输入3-11位的用户名"), listOf("lucy01", "a".repeat(17), "请输入6-16位的密码"),
            listOf("lucy01", "abc12!", "密码只能输入字母和数字"), listOf("lucy01", "abc123", "请先勾选同意用户协议和隐私政策"))
        ) { b.etUsername.setText(it[0]); b.etPassword.setText(it[1]); b.tvLogin.performClick() }
        // A failed check must send no login. After idleFor(300) the user is still logged out and
        // the screen is still open.
        idleFor(300); assertFalse(CacheUtils.isLogin() || a.isFinishing)

        // The agreement text holds one ClickableSpan per linked title. Clicking each span must
        // start ProtocolActivity with type 1 or 2, in span order.
        val t = b.cbProtocol.text as Spanned
        assertEquals(listOf("《用户协议》" to "ProtocolActivity1", "《隐私政策》" to "ProtocolActivity2"),
            t.getSpans(0, t.length, ClickableSpan::class.java).map { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) to run { it.onClick(b.cbProtocol); next(a) } })

        b.cbProtocol.isChecked = true
        b.etPassword.setText("abc124"); b.tvLogin.performClick()
        idleUntil { toast() == "用户名或密码错误" }; assertFalse(a.isFinishing)
        val log = EventLog()
        // Only the correct login is logged, so exactly one event, a LoginSucceedEvent, may arrive
        // while the screen finishes.
        log.during { b.etPassword.setText("abc123"); b.tvLogin.performClick(); idleUntil { a.isFinishing } }
        assertTrue(log.events.single() is LoginSucceedEvent)
        assertEquals("登录成功！", toast()); assertEquals("lucy01", CacheUtils.userName)
    }

    @Test fun plainRegisterChecksThenReturnsOkAndLoginCloses() {
        val login = open<LoginActivity>()
        login.binding.tvRegister.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        val a = open<RegisterActivity>(intent); val b = a.binding
        val fill = { c: List<String> -> b.etUsername.setText(c[0]); b.etPassword.setText(c[1]); b.etConfirmPassword.setText(c[2]); b.tvRegister.performClick() }
        checks(listOf(
            listOf("al", "ab!", "x", "请输入3-11位的用户名"), listOf("bob001", "ab!", "x", "请输入6-16位的密码"),
            listOf("bob001", "abc12!", "x", "密码只能输入字母和数字"), listOf("bob001", "abc123", "abc124", "两次输入的密码不一致")), fill)
        // None of the rejected cases may have created the account on the server.
        idleFor(200); assertFalse(server.hasUser("bob001"))
        fill(listOf("bob001", "abc123", "abc123"))
        idleUntil { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode); assertEquals("bob001", CacheUtils.userName)
        // Feeds RegisterActivity's OK result back to LoginActivity, which must then close as well.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null); idle()
        assertTrue(login.isFinishing)
    }

    /**
     * The server flag is reloaded into CacheUtils before the login screen opens, so its register
     * link leads to RegisterSmsCodeActivity. finally clears the flag on the server again.
     */
    @Test fun smsRegisterWhenConfigAsksForIt() {
        server.config["NEED_SMS_VERIFICATION_CODE"] = "true"
        try {
            runBlocking { CacheUtils.loadConfig() }
            val login = open<LoginActivity>()
            login.binding.tvRegister.performClick()
            val a = open<RegisterSmsCodeActivity>(shadowOf(login).nextStartedActivity)
            val b = a.binding; val phone = "13800138001"
            // A ten-digit number must be refused before any code is sent.
            b.etPhone.setText("1380013800"); b.tvSendCode.performClick(); idle()
            assertEquals("请输入正确的手机号", toast())
            b.etPhone.setText(phone); b.tvSendCode.performClick()
            idleUntil { toast() == "验证码已发送" }
            // A second send right after the first must be refused.
            b.tvSendCode.performClick(); idleUntil { toast() == "验证码发送太频繁，请稍后再试" }
            val code = server.lastSmsCode(phone)!!
            b.etPassword.setText("abc123"); b.etConfirmPassword.setText("abc123")
            // The wrong code is chosen to differ from the issued one: if the server sent 111111,
            // the test types 222222.
            b.etSmsCode.setText(if (code == "111111") "222222" else "111111"); b.tvRegister.performClick()
            idleUntil { toast() == "验证码错误" }
            b.etSmsCode.setText(code); b.tvRegister.performClick()
            idleUntil { a.isFinishing }
            // The phone number becomes the user name.
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode); assertEquals(phone, CacheUtils.userName)
        } finally { server.config["NEED_SMS_VERIFICATION_CODE"] = "false" }
    }

    @Test fun resetPasswordByOrderNumberInDialogAndScreen() {
        // Logs in only to create an order, whose number later authorises the reset. The user then
        // logs out before the login screen opens.
        CacheUtils.setLoginData(register("rose01"))
        val orderNo = runBlocking { api.createOrder(CreateOrderDto("vip_month", "WECHAT")) }.data!!.orderNo!!
        CacheUtils.exitLogin()
        val login = open<LoginActivity>()
        login.binding.tvRePassword.performClick(); idle()
        val d = ShadowDialog.getLatestDialog() as DialogResetPassword
        val fill = { c: List<String> ->
            listOf(R.id.etOrderNumber, R.id.etPassword, R.id.etConfirmPassword).forEachIndexed { i, id -> d.findViewById<EditText>(id)!!.setText(c[i]) }
            d.findViewById<View>(R.id.tvConfirm)!!.performClick()
        }
        checks(listOf(
            listOf("", "new123", "new123", "请输入请输入商户单号"), listOf(orderNo, "new12", "new12", "请输入6-16位的密码"),
            listOf(orderNo, "new12!", "new12!", "密码只能输入字母和数字"), listOf(orderNo, "new123", "new124", "两次输入的密码不一致")), fill)
        fill(listOf("nope", "new123", "new123"))
        // An unknown order number fails on the server and leaves the dialog open.
        idleUntil { toast() == "重置密码失败：商户单号不存在" }; assertTrue(d.isShowing)
        fill(listOf(orderNo, "new123", "new123"))
        idleUntil { !d.isShowing }
        assertEquals("密码重置成功，请使用新密码登录", toast())

        val rs = open<ResetPasswordsActivity>()
        rs.binding.tvGuide.performClick()
        val g = open<NumberGuideActivity>(shadowOf(rs).nextStartedActivity).binding
        // The two guide tabs show exactly one of the two sections at a time.
        g.tvAlipay.performClick(); assertEquals(View.GONE to View.VISIBLE, g.wechat.visibility to g.alipay.visibility)
        g.tvWechat.performClick(); assertEquals(View.VISIBLE to View.GONE, g.wechat.visibility to g.alipay.visibility)
        rs.binding.run { etOrderNumber.setText(orderNo); etPassword.setText("new456"); etConfirmPassword.setText("new456"); tvConfirm.performClick() }
        idleUntil { rs.isFinishing }
        // The reset done on this screen must replace the one done in the dialog, so only new456
        // now logs in.
        assertTrue(runBlocking { api.login(LoginDto("rose01", "new456")) }.success())
    }

    @Test fun settingsHeaderLinksLogoutAndDeleteAccount() {
        val user = register("sam001")
        val main = open<MainActivity>()
        // Child 4 of the tab bar is the fifth tab, which must show the single SettingFragment.
        main.findViewById<ViewGroup>(com.zallator.xcvsdl.R.id.tabBar)!!.getChildAt(4).performClick(); idle()
        val b = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding
        // The user name text, followed by the visibility of the VIP badge, the pay entry, logout
        // and delete account.
        fun header() = listOf(b.tvUsername.text.toString(), b.ivVipHead.visibility, b.ivPayVip.visibility, b.llExit.visibility, b.llDeleteAccount.visibility)
        assertEquals(listOf("登录/注册", View.GONE, View.VISIBLE, View.GONE, View.GONE), header())
        b.llLoginLayout.performClick(); assertEquals("LoginActivity", next(main))
        assertEquals(listOf("PayActivity", "FeedbackActivity", "ShareActivity", "ProtocolActivity1", "ProtocolActivity2", "AboutActivity", "ReportActivity"),
            listOf(b.ivPayVip, b.llSetting1, b.llSetting2, b.llSetting3, b.llSetting4, b.llSetting5, b.llSetting6).map { it.performClick(); next(main) })

        // The header refreshes on LoginSucceedEvent and on PaySucceedEventBus. An AI_TOOL feature
        // swaps the pay entry for the VIP badge.
        CacheUtils.setLoginData(user); post(LoginSucceedEvent())
        assertEquals(listOf("ID：sam001", View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE), header())
        CacheUtils.setUserFeatures(listOf(UserFeatureVO("AI_TOOL"))); post(PaySucceedEventBus())
        assertEquals(listOf("ID：sam001", View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE), header())

        val log = EventLog()
        // Logout goes through a confirm alert and must post exactly one ExitLoginEventBus.
        log.during { b.llExit.performClick(); idle(); confirmAlert() }
        assertEquals(listOf("登录/注册", View.GONE, View.VISIBLE, View.GONE, View.GONE), header())
        assertEquals("退出成功", toast()); assertTrue(log.events.single() is ExitLoginEventBus)

        CacheUtils.setLoginData(user); post(LoginSucceedEvent())
        // Each attempt confirms the alert and then types into DialogInputPassword. An empty
        // password is refused without a request, and that dialog is closed by hand so the next
        // attempt gets a fresh one.
        fun delete(password: String) {
            b.llDeleteAccount.performClick(); idle(); confirmAlert()
            val d = ShadowDialog.getLatestDialog() as DialogInputPassword
            d.findViewById<EditText>(R.id.etPassword)!!.setText(password); d.findViewById<View>(R.id.tvConfirm)!!.performClick()
            if (password.isEmpty()) { idle(); assertEquals("请输入密码", toast()); d.dismiss() }
        }
        delete(""); delete("bad123")
        // A wrong password keeps both the login and the server account.
        idleUntil { toast() == "密码错误" }; assertTrue(CacheUtils.isLogin() && server.hasUser("sam001"))
        log.during { delete("abc123"); idleUntil { b.tvUsername.text.toString() == "登录/注册" } }
        assertEquals("注销成功", toast()); assertTrue(log.events.single() is ExitLoginEventBus)
        assertFalse(CacheUtils.isLogin() || server.hasUser("sam001"))
    }
}
