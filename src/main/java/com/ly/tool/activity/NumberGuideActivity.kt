/*
 * Shows a help screen with two tabs, one for WeChat and one for Alipay, where exactly one content
 * panel is visible at a time. Both tab clicks go through setPage, which sets the backgrounds, text
 * colors and panel visibility together. init does not call setPage, so the starting state comes
 * from the layout.
 */
package com.ly.tool.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.jaeger.library.StatusBarUtil
import com.ly.tool.R
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityNumberGuideBinding

class NumberGuideActivity : BaseActivity<ActivityNumberGuideBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        StatusBarUtil.setLightMode(this)
        setTitleCenter("帮助")
        binding.tvWechat.setOnClickListener { setPage(true) }
        binding.tvAlipay.setOnClickListener { setPage(false) }

    }

    /**
     * The true and false branches are mirror images: the selected tab gets its filled oval and
     * white text, and the other tab gets the empty oval and dark text.
     */
    private fun setPage(isWechat: Boolean){
        binding.tvWechat.setBackgroundResource(if (isWechat) R.drawable.oval_wechat else R.drawable.oval_empty)
        binding.tvWechat.setTextColor(Color.parseColor(if (isWechat) "#FFFFFF" else "#333333"))
        binding.tvAlipay.setBackgroundResource(if (isWechat) R.drawable.oval_empty else R.drawable.oval_alipay)
        binding.tvAlipay.setTextColor(Color.parseColor(if (isWechat) "#333333" else "#FFFFFF"))
        binding.wechat.visibility = if (isWechat) View.VISIBLE else View.GONE
        binding.alipay.visibility = if (isWechat) View.GONE else View.VISIBLE
    }

    override fun createObserver() {

    }
}
