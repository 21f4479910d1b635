/*
 * Shows one agreement page in a WebView, chosen by an int type passed through startIntent. Before
 * loading, the page's scripts are given a JsInterface object under the name "DuanZiObject" with
 * the app name, company name and support QQ. The type then picks both the title and the URL.
 */
package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityProtocolBinding
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil

class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {
    /**
     * Used only for the page choice. A missing extra falls back to USER_AGREEMENT, and a value
     * outside the five constants sets no title and loads no URL.
     */
    private var type = USER_AGREEMENT
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        type = intent.getIntExtra(EXTRA_TYPE, USER_AGREEMENT)
        // Added before loadUrl so the object is already present when the page's scripts run.
        binding.webView.addJavascriptInterface(
            JsInterface(
                PublicUtil.getAppName(),
                PublicUtil.metadata("COMPANY_NAME"),
                CacheUtils.getConfig(
                    SysConfigEnum.KEFU_QQ.keyName,
                    PublicUtil.metadata("KEFU_QQ")
                )
            ), "DuanZiObject"
        )
        val webSettings = binding.webView.settings
        webSettings.run {
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            databaseEnabled = true
            setGeolocationEnabled(true)
            domStorageEnabled = true
        }
        if (type == USER_AGREEMENT) {
            setTitleCenter("用户协议")
            binding.webView.loadUrl(PublicUtil.getPrivacyPolicyUser(context))
        } else if (type == PROTOCOL) {
            setTitleCenter("隐私政策")
            binding.webView.loadUrl(PublicUtil.getPrivacyPolicy(context))
        } else if (type == VIP_AGREEMENT) {
            setTitleCenter("会员服务协议")
            binding.webView.loadUrl(PublicUtil.getVipPrivacy(context))
        }else if (type == OTHER_SDK) {
            setTitleCenter("第三方SDK共享清单")
            binding.webView.loadUrl(PublicUtil.getSdkShareAgreement(context))
        }else if (type == PERSONAL) {
            setTitleCenter("个人信息收集清单")
            binding.webView.loadUrl(PublicUtil.getInfoAgreement(context))
        }
    }

    override fun createObserver() {}
    class JsInterface(@get:JavascriptInterface var appName: String,@get:JavascriptInterface val companyName: String, qq: String) {
        @get:JavascriptInterface
        val keFuQQ: String = qq
    }
    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        const val USER_AGREEMENT = 1
        const val PROTOCOL = 2
        const val VIP_AGREEMENT = 3
        const val PERSONAL = 4
        const val OTHER_SDK = 5
        /**
         * Callers pass one of the companion constants. The value goes into the EXTRA_TYPE extra
         * that init reads.
         */
        fun startIntent(context: Context, type: Int) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }
}
