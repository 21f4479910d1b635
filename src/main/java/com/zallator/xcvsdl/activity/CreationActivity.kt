/*
 * Shows a form built from the CreationListInfo it is started with, and turns the answers into one
 * prompt string for the result screen. The rows come from info.content: type 1 rows pick an option
 * through DialogSelect, and types 2 to 4 are text fields. Every answer is kept in sendRecordData
 * under the key itemType plus title. The click listeners and text watchers write that map, and the
 * adapter, isInputComplete and the confirm handler read it. On confirm the handler checks the
 * required fields and then the word limit; inside ensureUse it checks the configured blocked
 * words, stores the prompt in info.messageContent and starts CreationResultActivity.
 */
package com.zallator.xcvsdl.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.bean.CreationContentInfo
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.databinding.ActivityCreationBinding
import com.zallator.xcvsdl.dialog.DialogSelect
import com.zallator.xcvsdl.utils.SoftHideKeyBoardUtil
import kotlinx.coroutines.launch

class CreationActivity : BaseAdActivity<ActivityCreationBinding>() {

    /**
     * Starts empty and is filled at the end of init, after the click listeners are attached.
     */
    private val adapter = RecyclerAdapter(mutableListOf())

    /**
     * Key is itemType followed by title, for example "2" + "字数" gives "2字数". The value is the
     * chosen option's index as text for type 1 rows, and the typed text for other rows. Two rows
     * with the same type and title share one entry.
     */
    val sendRecordData: MutableMap<String, String> = mutableMapOf()

    /**
     * Set from the launch intent at the start of init. It is read by the listener, the adapter and
     * the confirm handler, and it carries the finished prompt onward.
     */
    lateinit var info: CreationListInfo

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        // The window starts with the keyboard hidden and resizes when the keyboard opens, so the
        // form stays in the visible area.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        SoftHideKeyBoardUtil.assistActivity(this)

        // Throws if the activity is launched without this extra, so start it through the companion
        // startActivity.
        info = intent.getParcelableExtra(EXTRA_DATA)!!
        setTitleCenter(info.title)
        // Each select row starts at option index 0. This lets the adapter's force-unwrapped lookup
        // find an entry, and it means an untouched select row sends its first option.
        info.content.filter { it.itemType == 1 }.forEach {
            sendRecordData[it.itemType.toString() + it.title] = "0"
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // 绑定子view
        adapter.addChildClickViewIds(R.id.llSelect)
        // The position indexes info.content directly, which holds because the adapter is given a
        // copy of that same list in the same order.
        adapter.setOnItemChildClickListener { adapter, itemView, position ->
            when (itemView.id) {
                R.id.llSelect -> {
                    val item = info.content[position]
                    DialogSelect(
                        context, item.title, item.data!!.toMutableList(), item.spanCount
                    ).setListener(object : DialogSelect.OnCallback {
                        // This position is the option's index inside item.data, not the row's
                        // position, and it is stored as text.
                        override fun onConfirm(content: String, position: Int) {
                            sendRecordData[item.itemType.toString() + item.title] =
                                position.toString()
                            // Rebinds every row, so the select row shows its new option. Text rows
                            // reload their text from the map, so typed input is kept.
                            adapter.notifyDataSetChanged()
                        }
                    }).show()
                }
            }
        }
        adapter.setNewData(info.content.toMutableList())
        binding.llConfirm.setOnClickListener {
            // Only the first non-select row whose title contains "字数" is limit-checked; if there
            // is none, the limit is skipped.
            val item = info.content.filter { it.itemType != 1 && it.title.contains("字数") }.firstOrNull()
            if (!isInputComplete()) {
                toast("请把必填项填写完整！")
                return@setOnClickListener
            }
            // isInputComplete has already passed, so this entry exists and is non-empty before it
            // is read. A number too long for an Int is over the limit too.
            if (item != null && sendRecordData.size != 0) {
                // "800" passes, while "1500" or a non-numeric "abc" (which becomes Int.MAX_VALUE)
                // shows the limit toast.
                val wordCount = sendRecordData[item.itemType.toString() + item.title]!!.toIntOrNull() ?: Int.MAX_VALUE
                if (wordCount > 1000) {
                    toast("要求字数不能大于1000！")
                    return@setOnClickListener
                }
            }
            // With title T, a select row S at option "a" and a text row W holding "500", the
            // prompt becomes "请帮我做一个T，S为a，W为500，". Rows are taken in info.content order.
            var sendData = "请帮我做一个${info.title}，"
            info.content.forEach {
                if (it.itemType == 1) {
                    // The stored index string is turned back into the option text. A missing entry
                    // or missing options gives null, and that row is left out.
                    val data = sendRecordData[it.itemType.toString() + it.title]?.let { data ->
                        it.data?.get(data.toInt())
                    }
                    if (data != null && data.isNotEmpty()) {
                        sendData += "${it.title}为${data}，"
                    }
                } else {
                    val data = sendRecordData[it.itemType.toString() + it.title]
                    if (data.isNullOrEmpty()) return@forEach
                    sendData += "${it.title}为${data}，"
                }
            }
            ensureUse(this, FunctionEnum.CHAT_FUNCTION.name) {
                // the check reads the prompt without its trailing separator
                val message = sendData.substring(0, sendData.length - 1)
                val aitoolBlackWords = CacheUtils.getConfig(SysConfigEnum.AITOOL_BLACK_WORDS)
                if (!TextUtils.isEmpty(aitoolBlackWords)) {
                    var exist = false
                    // The config value is a list split on "、". A single match anywhere in the
                    // message is enough to block it.
                    aitoolBlackWords.split("、").forEach { word ->
                        if (message.contains(word)) {
                            exist = true
                        }
                    }
                    if (exist) {
                        ToastUtils.show("您输入的内容中包含敏感词，请修改后输入")
                        return@ensureUse
                    }
                }
                // The finished prompt travels to the result screen inside the same info object,
                // with its trailing separator, which the result and history details screens drop for display.
                info.messageContent = sendData
                CreationResultActivity.startActivity(context, info)
            }
        }
    }

    /**
     * Treats every non-select row as required; select rows always have their preset entry. A row
     * counts as missing when it has no entry or an empty one. An empty content list passes.
     */
    private fun isInputComplete(): Boolean {
        val filterData = info.content.filter { it.itemType != 1 }
        filterData.forEach {
            val content = sendRecordData[it.itemType.toString() + it.title]
            if (content.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    override fun createObserver() {
    }

    /**
     * 添加免费使用次数+1
     */
    private fun addFreeUseCount() {
        lifecycleScope.launch {
            val freeTrialCount = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            var freeUseCount = SpUtils.get(CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name, 0) as Int
            if (freeTrialCount <= 0 || freeTrialCount <= freeUseCount) {
                return@launch
            }
            HttpUtils.getService(ServiceApiKotlin::class.java)
                .addFreeUseCount(AddFreeUseCountDto(FunctionEnum.CHAT_FUNCTION.name))
            freeUseCount =
                SpUtils.get(CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name, 0) as Int
            SpUtils.put(
                CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name, ++freeUseCount
            )
        }
    }

    /**
     * Inner so that convert can read the activity's sendRecordData. Each itemType maps to its own
     * row layout.
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) :
        BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {

        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
            addItemType(4, R.layout.item_creation4)
        }

        override fun convert(holder: BaseViewHolder, item: CreationContentInfo) {
            when (holder.itemViewType) {
                1 -> {
                    holder.setText(R.id.tvTitle, item.title)
                    holder.setText(
                        R.id.tvContent, item.data!![(sendRecordData[item.itemType.toString() + item.title]!!.toInt())]
                    )
                }
                2 -> {
                    holder.setText(R.id.tvTitle, item.title)
                    val editText = holder.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    // Every edit is written straight into sendRecordData, so no separate read
                    // happens on confirm.
                    // A recycled field drops the watcher of the row it showed before and shows
                    // this row's text.
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // The old watcher is removed before this setText, so loading this row's text
                    // cannot overwrite the previous row's entry. The new watcher is attached only
                    // after the text is loaded. A missing entry shows an empty field.
                    editText.setText(sendRecordData[item.itemType.toString() + item.title])
                    editText.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence, start: Int, before: Int, count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData[item.itemType.toString() + item.title] =
                                s.toString()
                        }
                    }.also { editText.addTextChangedListener(it) }
                }
                // Binds the same way as type 2, using the type 3 layout.
                3 -> {
                    holder.setText(R.id.tvTitle, item.title)
                    val editText = holder.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    editText.setText(sendRecordData[item.itemType.toString() + item.title])
                    editText.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence, start: Int, before: Int, count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData[item.itemType.toString() + item.title] =
                                s.toString()
                        }
                    }.also { editText.addTextChangedListener(it) }
                }
                4 -> {
                    holder.setText(R.id.tvTitle, item.title)

                    val editText = holder.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt

                    val ivClear = holder.getView<View>(R.id.ivClear)

                    // Clearing goes through the watcher and leaves an empty entry, so
                    // isInputComplete will reject confirm until the field is filled again.
                    ivClear.setOnClickListener {
                        editText.setText("")
                    }

                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // Removing the old watcher first keeps this setText from writing into the
                    // entry of the row the view showed before.
                    editText.setText(sendRecordData[item.itemType.toString() + item.title])
                    editText.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence, start: Int, before: Int, count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData[item.itemType.toString() + item.title] =
                                s.toString()
                        }
                    }.also { editText.addTextChangedListener(it) }
                }
            }
        }

    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        /**
         * 启动活动
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val starter = Intent(context, CreationActivity::class.java)
            starter.putExtra(EXTRA_DATA, info)
            context.startActivity(starter)
        }
    }

}
