/*
 * Fills an about screen with the app icon, version name and app name from PublicUtil, plus a QQ
 * contact and a filing number read from manifest metadata. Tapping the underlined filing number
 * opens the filing website through ACTION_VIEW. The two rows open ProtocolActivity with the
 * PERSONAL or OTHER_SDK page.
 */
package com.zallator.xcvsdl.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.util.PublicUtil
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.databinding.ActivityAboutBinding

class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        setTitleCenter("关于我们")

        // The !! throws a NullPointerException if the package info carries no applicationInfo.
        val iconId = PublicUtil.getAppInfo().applicationInfo!!.icon

        binding.ivIcon.setImageResource(iconId)
        // A version name of 1.0 is shown as "V 1.0".
        binding.tvAppVersion.text = "V ${PublicUtil.getAppInfo().versionName}"
        binding.tvAppName.text = PublicUtil.getAppName()
        binding.tvQQ.text = PublicUtil.metadata("KEFU_QQ") + "@qq.com"
        binding.tvAppNo.text = PublicUtil.metadata("APP_NO")
        binding.tvAppNo.paintFlags =
            binding.tvAppNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG // 下划线

        binding.tvAppNo.setOnClickListener {
            val uri = Uri.parse("https://beian.miit.gov.cn/")
            // startActivity throws ActivityNotFoundException if no installed app can view the URI.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }


        binding.llPersonal.setOnClickListener {
            ProtocolActivity.startIntent(this, ProtocolActivity.PERSONAL)
        }

        binding.llOtherSDK.setOnClickListener {
            ProtocolActivity.startIntent(this, ProtocolActivity.OTHER_SDK)
        }

    }

    override fun createObserver() {

    }
}
