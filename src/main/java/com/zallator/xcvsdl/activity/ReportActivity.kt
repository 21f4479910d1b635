/*
 * Collects a report. The submit button checks the text and reads the chosen reason. It then shows
 * progress for 1.2 seconds, confirms with a toast and closes. A watcher keeps the character count
 * under the text box current.
 */
package com.zallator.xcvsdl.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioButton
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.databinding.ActivityReportBinding

/**
 * Report form: a reason and a description. Submitted the way the feedback screen submits.
 */
class ReportActivity : BaseAdActivity<ActivityReportBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        setTitleCenter("举报")

        binding.llSubmit.setOnClickListener {
            // Input made only of spaces counts as empty.
            if (binding.etContent.text.toString().trim() == "") {
                toast(this@ReportActivity, "请输入举报内容")
                return@setOnClickListener
            }
            // With no reason chosen, checkedRadioButtonId is -1 and findViewById gives null, so
            // the reason falls back to the default text.
            val reason = findViewById<RadioButton>(binding.rgReason.checkedRadioButtonId)?.text ?: "其他"
            showProgress()
            // The delayed block runs on the main thread and clears the text before the screen
            // finishes.
            Handler().postDelayed({
                hideProgress()
                binding.etContent.setText("")
                toast(this@ReportActivity, "已提交对“$reason”的举报，我们会尽快核实处理。")
                finish()
            }, 1200)
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Shows the typed length over 200; for example, 37 characters show as 37/200.
                binding.tvInputNumber.text = "${s.length}/200"
            }
        })
    }

    override fun createObserver() {
    }
}
