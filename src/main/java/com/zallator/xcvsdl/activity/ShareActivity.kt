/*
 * Shows the app's icon, name and download link. A tap sends a text with the app name and the link
 * to the system share sheet. The link comes from the config kept in CacheUtils and is empty while
 * the config lacks it.
 */
package com.zallator.xcvsdl.activity

import android.content.Intent
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.ly.tool.constants.Constant
import com.ly.tool.ext.toast
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.databinding.ActivityShareBinding

/**
 * Shares the app's download link (the backend's config app_download_url) through the system share
 * sheet.
 */
class ShareActivity : BaseAdActivity<ActivityShareBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        setTitleCenter("分享应用")

        binding.ivIcon.setImageResource(applicationInfo.icon)
        binding.tvAppName.text = PublicUtil.getAppName()
        // An empty link shows a placeholder text instead.
        binding.tvLink.text = downloadUrl().ifEmpty { "暂无下载链接" }

        binding.tvShare.setOnClickListener {
            // Read again on click: the config may have arrived from the backend since the screen
            // opened.
            val url = downloadUrl()
            // Without a link nothing is shared, and a toast asks the user to retry later.
            if (url.isEmpty()) {
                toast("暂未获取到下载链接，请稍后再试")
                return@setOnClickListener
            }
            // The shown link is updated to the one being shared.
            binding.tvLink.text = url
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, PublicUtil.getAppName())
            intent.putExtra(Intent.EXTRA_TEXT, "我正在使用「${PublicUtil.getAppName()}」，快来下载吧：$url")
            startActivity(Intent.createChooser(intent, "分享到"))
        }
    }

    /**
     * Trimmed so that a value of only spaces counts as missing.
     */
    private fun downloadUrl(): String = CacheUtils.getConfig(Constant.APP_DOWNLOAD_URL, "").trim()

    override fun createObserver() {
    }
}
