/*
 * Robolectric tests for the information screens: legal documents opened in ProtocolActivity, the
 * About page, feedback, sharing and reporting. openDocument is the shared check for every document
 * page. It covers the title, the asset URL, the JavaScript bridge values and the link between each
 * page and fill.js. Only the first test changes backend config. It changes KEFU_QQ before
 * connecting and restores the default in finally, because the About test expects the default QQ
 * value.
 */
package com.zallator.xcvsdl.info

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.RadioButton
import android.widget.TextView
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.util.PublicUtil
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.TestServers
import com.zallator.xcvsdl.activity.*
import com.zallator.xcvsdl.fragment.SettingFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    /**
     * Runs every task queued on the main looper, so clicks that post work (such as a tab switch)
     * have finished before the test looks at the result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun title(a: Activity) = a.findViewById<TextView>(R.id.tvTitleCenter)!!.text.toString()
    /**
     * Robolectric removes each started intent from the queue as it returns it. Each call therefore
     * gives the next unread intent, so calls must follow the order of the clicks.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    private fun openDocument(intent: Intent, title: String, page: String) {
        val a = Robolectric.buildActivity(ProtocolActivity::class.java, intent).setup().get()
        assertEquals(title, title(a))
        val web = shadowOf(a.binding.webView)
        assertEquals("file:///android_asset/protocol/$page.html", web.lastLoadedUrl)
        assertTrue(a.binding.webView.settings.javaScriptEnabled)
        val js = web.getJavascriptInterface("DuanZiObject") as ProtocolActivity.JsInterface
        // The QQ value is the one the first test puts into backend config, so this check only
        // holds after that change is connected.
        assertEquals(listOf(PublicUtil.getAppName(), "智助科技有限公司", "700098765"), listOf(js.appName, js.companyName, js.keFuQQ))
        assertTrue(a.assets.open("protocol/$page.html").bufferedReader().readText().contains("<script src=\"fill.js\">"))
        val html = a.assets.open("protocol/fill.js").bufferedReader().readText()
        // Collects the names of every public method annotated @JavascriptInterface. Only annotated
        // methods are reachable from page script.
        val getters = js.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }.map { it.name }
        assertEquals(3, getters.size)
        // Every bridge method name must appear in fill.js inside double quotes. The message names
        // the page and method that failed.
        for (getter in getters) assertTrue("$page $getter", html.contains("\"$getter\""))
    }

    @Test
    fun documentsOpenFromTheirLinksWithTitlePageAndAppValues() {
        // config is the backend's live map. The value is changed before TestServers.connect() so
        // that whatever the connect loads sees 700098765.
        val config = TestServers.backend.config
        config["KEFU_QQ"] = "700098765"
        try {
            TestServers.connect()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Child 4 is the fifth tab. idle() lets the fragment switch finish before
            // SettingFragment is searched for.
            main.requireViewById<ViewGroup>(R.id.tabBar).getChildAt(4).performClick()
            idle()
            // single throws unless exactly one SettingFragment is attached.
            val settings = main.supportFragmentManager.fragments.single { it is SettingFragment } as SettingFragment
            settings.binding.llSetting3.performClick()
            openDocument(next(main), "用户协议", "user_agreement")
            settings.binding.llSetting4.performClick()
            openDocument(next(main), "隐私政策", "privacy_policy")
            // Started directly with main as the context, so next(main) picks up its intent.
            ProtocolActivity.startIntent(main, ProtocolActivity.VIP_AGREEMENT)
            openDocument(next(main), "会员服务协议", "vip_agreement")
            settings.binding.llSetting5.performClick()
            // Builds AboutActivity from the intent the settings row started, so its own two links
            // are checked next.
            val about = Robolectric.buildActivity(AboutActivity::class.java, next(main)).setup().get()
            about.binding.llPersonal.performClick()
            openDocument(next(about), "个人信息收集清单", "personal_info")
            about.binding.llOtherSDK.performClick()
            openDocument(next(about), "第三方SDK共享清单", "sdk_share")
        } finally {
            // Runs even when an assertion fails. It puts the default back and reconnects, so later
            // tests see 800012345.
            config["KEFU_QQ"] = "800012345"
            TestServers.connect()
        }
    }

    @Test
    fun aboutShowsManifestInfoAndRecordNumberOpensItsLink() {
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val b = a.binding
        assertEquals(R.drawable.ic_launcher, shadowOf(b.ivIcon.drawable).createdFromResId)
        assertEquals("V 1.0.0", b.tvAppVersion.text.toString())
        assertEquals(a.getString(R.string.app_name), b.tvAppName.text.toString())
        // The default KEFU_QQ with "@qq.com" appended. It depends on the first test restoring the
        // default.
        assertEquals("800012345@qq.com", b.tvQQ.text.toString())
        assertEquals("京ICP备00000000号-1A", b.tvAppNo.text.toString())
        b.tvAppNo.performClick()
        val view = next(a)
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Uri equality compares the full string, so the trailing slash matters.
        assertEquals(Uri.parse("https://beian.miit.gov.cn/"), view.data)
    }

    @Test
    fun feedbackCountsRefusesBlankAndSubmitCloses() {
        val a = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        a.binding.etContent.setText("   ")
        // Whitespace counts: three spaces show as 3 of 200.
        assertEquals("3/200", a.binding.tvInputNumber.text.toString())
        a.binding.llSubmit.performClick()
        assertEquals("请输你的反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.binding.etContent.setText("回答很好")
        a.binding.llSubmit.performClick()
        // Advances looper time by 1.3 s so that the delayed toast and close after submit have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals("已提交，感谢您的支持，我们会做的更好。", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun shareSendsBackendDownloadLinkThroughChooser() {
        // Connects first; the expected link is the backend URL plus "download", the same value the
        // backend serves as app_download_url.
        TestServers.connect()
        val a = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        val url = TestServers.backend.url + "download"
        assertEquals(url, a.binding.tvLink.text.toString())
        a.binding.tvShare.performClick()
        val chooser = next(a)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // endsWith allows other text before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(url))
    }

    @Test
    fun reportRefusesBlankAndSubmitsWithReasonThenCloses() {
        val a = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        a.binding.etContent.setText(" ")
        a.binding.llSubmit.performClick()
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // Looked up by id rather than through the binding.
        val porn = a.findViewById<RadioButton>(R.id.rbPorn)!!
        porn.performClick()
        a.binding.etContent.setText("不当回答")
        a.binding.llSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        // The success toast must contain the label of the chosen reason.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(porn.text))
        assertTrue(a.isFinishing)
    }
}
