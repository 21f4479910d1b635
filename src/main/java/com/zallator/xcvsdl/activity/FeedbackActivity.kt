/*
 * Collects feedback text and rejects blank input with a toast. A non-blank submit shows progress
 * for 1200 ms, then clears the field, thanks the user and finishes. A text watcher keeps the
 * "n/200" counter in step with the field.
 */
package com.zallator.xcvsdl.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseAdActivity<ActivityFeedbackBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        setTitleCenter("意见反馈")

        binding.llSubmit.setOnClickListener {
                // trim() makes input of only spaces count as empty.
                if (binding.etContent.text.toString().trim()==""){
                    toast(this@FeedbackActivity,"请输你的反馈内容")
                    return@setOnClickListener
                }
            showProgress()
            // The delayed block only hides progress, clears the field, toasts and finishes; the
            // entered text is not passed anywhere here.
            Handler().postDelayed({
                hideProgress()
                binding.etContent.setText("")
                toast(this@FeedbackActivity,"已提交，感谢您的支持，我们会做的更好。")
                finish()
            },1200)
        }
        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the clear on submit, which resets the label to
            // "0/200".
            override fun afterTextChanged(s: Editable) {
                binding.tvInputNumber.text = "${s.length}/200" //输入的内容长度(空格也算)
            }
        })

    }



    override fun createObserver() {
    }
}
