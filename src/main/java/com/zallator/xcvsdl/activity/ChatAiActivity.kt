/*
 * Runs a chat screen for one role, passed in as a ChatListInfo, and streams AI answers into a
 * RecyclerView whose rows are ChatInfo records with role 0 for the AI, 1 for the user and 2 for a
 * waiting placeholder. init reads the role, builds the views, then counts stored history, adds the
 * prologue and may auto-send a message. sendData checks the input, appends and saves the user row,
 * shows the waiting row and calls requestData. AiInterface callbacks add the answer row, append
 * streamed chunks, finish it with a tip and save it. isResponse blocks new sends until onComplete,
 * and pull-to-refresh prepends older pages from the database.
 */
package com.zallator.xcvsdl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.constants.Constant
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.TimeUtils
import com.ly.tool.util.ToastUtils
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.ai.AiInterface
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.ChatInfo
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.databinding.ActivityChatAiBinding
import com.zallator.xcvsdl.dialog.RolePopupWindow
import com.zallator.xcvsdl.eventbus.RefreshRoleDataEventBus
import com.zallator.xcvsdl.utils.SoftHideKeyBoardUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ChatAiActivity : BaseAdActivity<ActivityChatAiBinding>() {

    companion object {
        /**
         * The role travels under "EXTRA_DATA", which init reads with a non-null assertion, so
         * every caller must supply it.
         */
        fun startActivity(context: Context, info: ChatListInfo) {
            val intent = Intent(context, ChatAiActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    /**
     * Number of stored rows for this role's title; it enables swipe refresh, is the base of the
     * paging offset and decides whether convert shows the history banner.
     */
    private var historyCount = 0
    private lateinit var info: ChatListInfo
    /**
     * True from sendData until onComplete; while set, sendData refuses a new message.
     */
    private var isResponse = false

    private lateinit var linearLayoutManager: LinearLayoutManager

    private val adapter = RecyclerAdapter(R.layout.item_chat_ai)
    /**
     * 1-based count of history pages, advanced only when a page returns rows; convert changes the
     * banner text once it passes 1.
     */
    private var page = 1
    /**
     * Id bound for the paged history query; it stays Int.MAX_VALUE when the role has no stored
     * rows.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE

    /**
     * Index into the filtered live conversation; rows at or below it are left out of the next
     * request, and -1 sends them all.
     */
    private var continuousPosition = -1

    // 注册活动结果启动器
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // On RESULT_OK the role list is told to refresh and this screen closes; any other
            // result re-reads the role by id and redraws the title, sex icon and intro.
            Activity.RESULT_OK -> {
                // 发送事件过去、返回、刷新数据
                EventBus.getDefault().post(RefreshRoleDataEventBus())
                finish()
            }
            else -> {
                lifecycleScope.launch {
                    info = DatabaseSingle.instance.db.chatListInfoDao().getByIds(info.id)
                    setTitleCenter(info.title)
                    binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
                    if (info.info.isNotEmpty()) {
                        binding.tvRoleInfo.text = "简介：${info.info}"
                    }
                }
            }
        }
    }

    /**
     * info must be set before initView and initBottomSheetBehavior, since both read it; history
     * and welcome load in a coroutine because the DAO calls suspend.
     */
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        SoftHideKeyBoardUtil.assistActivity(this)
        info = intent.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!
        initView()
        initBottomSheetBehavior()
        lifecycleScope.launch {
            setIsRefreshAndWelcome(info)
        }
    }

    override fun createObserver() {
    }

    /**
     * 初始化底部快捷对话栏
     */
    private fun initBottomSheetBehavior() {
        // The quick-chat bar appears only for system roles, and for them the input background is
        // transparent.
        binding.layLayout.visibility = if (info.isSystem) View.VISIBLE else View.GONE
        binding.llInput.setBackgroundColor(Color.parseColor(if (info.isSystem) "#00000000" else "#222437"))
        // isHide is true while the chips are showing: a click hides the chips, tip and view1,
        // shows view2 and swaps the arrow, and the next click reverses it.
        binding.layButton.setOnClickListener {
            val isHide = binding.chat1.visibility == View.VISIBLE
            binding.layImage.setBackgroundResource(if (isHide) R.drawable.ic_down_icon else R.drawable.ic_up_icon)
            binding.chat1.visibility = if (isHide) View.GONE else View.VISIBLE
            binding.chat2.visibility = if (isHide) View.GONE else View.VISIBLE
            binding.chat3.visibility = if (isHide) View.GONE else View.VISIBLE
            binding.layTip.visibility = if (isHide) View.GONE else View.VISIBLE
            binding.view1.visibility = if (isHide) View.GONE else View.VISIBLE
            binding.view2.visibility = if (isHide) View.VISIBLE else View.GONE
        }

        if (info.isSystem) {
            if (info.examples.isNotEmpty()) {
                // examples must hold at least three parts separated by "&"; only the first three
                // fill the chips.
                val list = info.examples.split("&")
                binding.tvChat1.text = list[0]
                binding.tvChat2.text = list[1]
                binding.tvChat3.text = list[2]

                // 点击事件
                // 可以处理预设的聊天选项的点击事件
                binding.chat1.setOnClickListener {
                    binding.edittext.setText(binding.tvChat1.text.toString())
                    ensureSendData()
                }
                binding.chat2.setOnClickListener {
                    binding.edittext.setText(binding.tvChat2.text.toString())
                    ensureSendData()
                }
                binding.chat3.setOnClickListener {
                    binding.edittext.setText(binding.tvChat3.text.toString())
                    ensureSendData()
                }
            }
        }

    }

    /**
     * Runs sendData through ensureUse keyed by the chat function name, the same path the send
     * button takes.
     */
    private fun ensureSendData() {
        ensureUse(this, FunctionEnum.CHAT_FUNCTION.name) {
            sendData()
        }
    }

    /**
     * 自动发送对话
     */
    private fun initDialogueChat() {
        // 检查title是否为“Ai对话”
        if (info.title == "Ai对话") {
            // 检查content是否不为空
            if (info.content.isNotEmpty()) {
                // 将content的值设置到editText中
                binding.edittext.setText(info.content)
                // 调用sendData()方法
                sendData()
            }
        }
    }

    /**
     * 增加第一条问候语
     */
    private fun addFirstWelcome() {
        // The prologue row has role 0 and isIgnore true, so it draws as an AI bubble, carries the
        // history banner and is never sent to the AI; setNewData replaces any rows already shown.
        val chatRecordList = ArrayList<ChatInfo>()
        val textWelcome = info.prologue
        chatRecordList.add(ChatInfo("", 0, 0, "", textWelcome, true))
        adapter.setNewData(chatRecordList)
    }

    private fun initView() {
        setTitleCenter(info.title)

        // The more menu only shows for roles whose id is not 0, as set below.
        setTitleRightImageView(R.drawable.more_icon)
        binding.llRight.setOnClickListener {
            RolePopupWindow(context)
                .setClickView(binding.ivRight)
                .setOnItemClickListener(object : RolePopupWindow.OnItemClickListener {
                    // Editing goes through myActivityLauncher so the result handler above can
                    // close or redraw this screen.
                    override fun onEdit() {
                        val intent = Intent(context, AddRoleActivity::class.java)
                        intent.putExtra("EXTRA_DATA", info)
                        myActivityLauncher.launch(intent)
                    }

                    override fun onDelete() {
                        DialogTextViewBuilder.Builder(
                            context,
                            "温馨提示",
                            "是否确定删除此角色？",
                            "确定"
                        )
                            .twoButton("取消")
                            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                                // The confirm button deletes every chat row with this title, then
                                // the role itself, then posts the refresh event and closes, in
                                // that order within one coroutine.
                                override fun oneClick() {
                                    super.oneClick()
                                    lifecycleScope.launch {
                                        DatabaseSingle.instance.db.chatInfoDao().delete(info.title)
                                        DatabaseSingle.instance.db.chatListInfoDao().delete(info)
                                        EventBus.getDefault().post(RefreshRoleDataEventBus())
                                        finish()
                                    }
                                }
                            }).build(false)
                    }

                }).show()
        }
        binding.llRight.isVisible = info.id != 0

        // Head, sex icon and intro only show for roles that are not system roles.
        binding.ivHead.isVisible = !info.isSystem
        binding.ivSex.isVisible = !info.isSystem
        binding.tvRoleInfo.isVisible = !info.isSystem
        binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
        if (info.image.isNotEmpty()) {
            // image is a drawable resource name resolved at runtime with getIdentifier.
            binding.ivHead.setImageResource(
                resources.getIdentifier(
                    info.image, "drawable",
                    context.packageName
                )
            )
        }
        if (info.info.isNotEmpty()) {
            binding.tvRoleInfo.text = "简介：${info.info}"
        }

        binding.swipeRefresh.setColorSchemeResources(R.color.colorTheme)
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        adapter.addChildClickViewIds(R.id.tvCopy)
        // Copies the tapped row's content; for finished AI rows that includes the appended tip
        // text.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvCopy) {
                val chatInfo = adapter.data[position] as ChatInfo
                PublicUtil.copyTextToClipboard(context, chatInfo.content)
                toast("已复制")
            }
        }

        // Each pull loads one older page of stored history.
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch { getHistoryData() }
        }
        binding.ivSend.setOnClickListener {
            ensureUse(this, FunctionEnum.CHAT_FUNCTION.name) {
                sendData()
            }
        }
    }

    /**
     * Checks run in order: empty text, an answer still streaming, then black words. The config
     * list is split on "、" and any part found anywhere in the text rejects it; with "ab、cd",
     * "xcdx" is rejected.
     */
    fun sendData() {
        val sendData = binding.edittext.text.toString()
        if (TextUtils.isEmpty(sendData)) {
            ToastUtils.show("请输入文字")
            return
        }

        if (isResponse) {
            ToastUtils.show("正在回答中，请回答完毕后再发送")
            return
        }

        // 检测是否含有敏感词汇
        val blackWords = CacheUtils.getConfig(SysConfigEnum.AITOOL_BLACK_WORDS)
        if (!TextUtils.isEmpty(blackWords)) {
            val containsBlackWord = blackWords.split("、").any { sendData.contains(it) }
            if (containsBlackWord) {
                ToastUtils.show("您输入的内容中包含敏感词，请修改后输入")
                return
            }
        }

        // 展示聊天记录
        var chatInfo = showChatRecord(
            info.title, 1,
            System.currentTimeMillis(), binding.edittext.text.toString()
        )
        // The user row is saved at once; if the request fails, deleteErrorInfoDatabase removes it
        // again by its time.
        recordToDatabase(chatInfo)
        // 重置
        binding.edittext.setText("")
        // 加载效果
        adapter.showWaiting()
        // 发送
        isResponse = true
        // The waiting row goes after the user row, so hideWaiting and deleteErrorInfoDatabase can
        // find both by counting back from the end.
        requestData()
    }

    /**
     * 请求Ai数据
     */
    private fun requestData() {
        // The request carries only the rows picked by filterContinuousList, plus the role's intro
        // text.
        val requestList = filterContinuousList()
        AiInterface.requestResponse(context, requestList, info.info, object : AiInterface.Listener {
            override fun onSucceed(incrementalLoadStatus: Int, incrementalData: String) {
                when (incrementalLoadStatus) {
                    // 首次返回
                    0 -> {
                        // Status 0 appends the AI row after the waiting row, so hideWaiting then
                        // finds the placeholder at size - 2.
                        showChatRecord(info.title, 0, System.currentTimeMillis(), incrementalData)
                        // 隐藏Ai等待对话
                        adapter.hideWaiting()
                    }
                    // 增量返回
                    1 -> {
                        // Each chunk is appended to the last row, which is the AI row added on
                        // status 0.
                        var chatInfo = adapter.data[adapter.data.size - 1]
                        chatInfo.content += incrementalData
                        adapter.notifyDataSetChanged()
                        recyclerScrollToBottom()
                    }
                    // 返回完成
                    else -> {
                        // Any other status means the answer is complete. The row is saved only
                        // here, so an answer cut off midway is never stored, and the free use
                        // count is bumped once per answer.
                        recyclerScrollToBottom()
                        var chatInfo = adapter.data[adapter.data.size - 1]
                        // convert looks for this exact suffix and colours it red.
                        chatInfo.content += Constant.AI_TIP
                        adapter.notifyDataSetChanged()
                        recordToDatabase(chatInfo)
                        addFreeUseCount()
                    }
                }
            }

            // Drops the unanswered user row from screen and database, then removes the
            // placeholder.
            override fun onError(code: Int, msg: String) {
                ToastUtils.show("数据错误，请重试：$msg")
                // 删除展示的内容
                lifecycleScope.launch { deleteErrorInfoDatabase() }
                // 隐藏Ai等待对话
                adapter.hideWaiting()
            }

            // Uses the same filter as filterContinuousList and sets continuousPosition to size -
            // 2, so the retry sends only the newest message; with 7 rows, position 5 lets only
            // index 6 through. isResponse stays true across the retry.
            override fun onToLongError() {
                // 对话内容过长时，只发送最后一条聊天记录
                var chatInfoList =
                    adapter.data.filter { !it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0 }
                continuousPosition = chatInfoList.size - 2
                requestData()
            }

            // The only place that clears isResponse, so it must be called on both success and
            // failure.
            override fun onComplete() {
                isResponse = false
            }
        })
    }

    /**
     * RecyclerView滑动到底部
     */
    private fun recyclerScrollToBottom() {
        // The offset is the recycler height minus the last row's height, which puts that row's
        // bottom at the recycler's bottom; with 1000 and 300 the row's top lands at 700.
        try {
            var height = 0
            if (linearLayoutManager.childCount > 0) {
                // If the last row has no laid-out view this throws and the catch falls back to a
                // plain scroll.
                val heightView = linearLayoutManager.findViewByPosition(adapter.data.size - 1)!!
                height = binding.recyclerView.height - heightView.height
            }
            linearLayoutManager.scrollToPositionWithOffset(adapter.data.size - 1, height)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }
    }

    /**
     * A server call is made only while the local count under user name plus function is below the
     * configured free trials; with 3 trials and a stored 2 it calls and stores 3, then stops.
     */
    private fun addFreeUseCount() {
        lifecycleScope.launch {
            val free = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            val freeTime =
                SpUtils.get(
                    CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name,
                    0
                ) as Int
            if (free > 0 && free > freeTime) {
                val service = HttpUtils.getService(ServiceApiKotlin::class.java)
                val addFreeUseCountDto = AddFreeUseCountDto(FunctionEnum.CHAT_FUNCTION.name)
                service.addFreeUseCount(addFreeUseCountDto)
                var count =
                    SpUtils.get(
                        CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name,
                        0
                    ) as Int
                SpUtils.put(CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name, count + 1)
            }
        }
    }

    /**
     * 筛选连续聊天记录
     */
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        // Keeps non-ignored AI and user rows whose id is 0, so the welcome row and the waiting row
        // never reach the AI.
        var tempList =
            adapter.data.filter { !it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0 }

        val filterList = ArrayList<ChatInfo>()
        tempList.forEachIndexed { index, chatInfo ->
            if (index > continuousPosition) filterList.add(chatInfo)
        }

        // 筛选最后的元素
        val lastContinuousList = ArrayList<ChatInfo>()
        val continuousDialogue = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT)
        // If more than twice the configured turn count remains, only the newest row is sent and
        // the position moves so the next request starts near it; with a count of 3, 7 rows send
        // one.
        if (filterList.size > continuousDialogue * 2) {
            lastContinuousList.add(filterList[filterList.size - 1])
            continuousPosition = tempList.size - 2
        } else {
            lastContinuousList.addAll(filterList)
        }

        return lastContinuousList
    }

    /**
     * 展示聊天记录
     */
    private fun showChatRecord(type: String, role: Int, time: Long, content: String): ChatInfo {
        // 是否显示时间
        var showTime = ""
        // Only user rows get a time label, and only when more than 5 minutes (300000 ms) passed
        // since the last row; a row sent at 10:06 after one at 10:00 shows "10:06".
        if (role == 1 && adapter.data.size > 0) {
            if (time - adapter.data[adapter.data.size - 1].time > 5 * 60 * 1000) {
                showTime = TimeUtils.parse(time, "HH:mm")
            }
        }

        val chatInfo = ChatInfo(type, role, time, showTime, content, false)
        adapter.data.add(chatInfo)
        adapter.notifyDataSetChanged()
        recyclerScrollToBottom()
        // The row is returned so callers can save it with recordToDatabase.
        return chatInfo
    }

    /**
     * 记录展示到数据库
     */
    private fun recordToDatabase(info: ChatInfo) {
        lifecycleScope.launch {
            setDatabase(info)
        }
    }

    private suspend fun setDatabase(info: ChatInfo) {
        DatabaseSingle.instance.db.chatInfoDao().insert(info)
        // The role's content keeps a preview of at most 25 characters of the latest message;
        // coerceAtMost keeps shorter text whole.
        this@ChatAiActivity.info.content =
            info.content.substring(0, info.content.length.coerceAtMost(25))
        DatabaseSingle.instance.db.chatListInfoDao().update(this@ChatAiActivity.info)
    }

    /**
     * 变换显示历史记录表示
     */
    private suspend fun setIsRefreshAndWelcome(chatListInfo: ChatListInfo) {
        // 更新是否显示历史数据
        historyCount = DatabaseSingle.instance.db.chatInfoDao().getTypeCount(chatListInfo.title)
        // Swipe refresh stays off when there is no stored history.
        binding.swipeRefresh.isEnabled = historyCount > 0

        // 获取历史数据最大id
        val list = DatabaseSingle.instance.db.chatInfoDao().getTypeLast(chatListInfo.title)
        // 设置最小id，为倒序排列
        if (list != null && list.isNotEmpty()) {
            lastHistoryChatInfoId = list.first().id
        }

        // 添加开场白
        addFirstWelcome()

        // 初始化自动对话
        initDialogueChat()
    }

    suspend fun getHistoryData() {
        // index is the offset of the page counted from the oldest row; with 25 rows and a page
        // size of 10, pages give index 15, 5, then -5 with count 5.
        val index = historyCount - page * Constant.DATABASE_PAGE_SIZE
        val count = if (index < 0) {
            Constant.DATABASE_PAGE_SIZE - (0 - index)
        } else {
            Constant.DATABASE_PAGE_SIZE
        }

        // 查询数据
        val chatInfoList = DatabaseSingle.instance.db.chatInfoDao()
            .getInfoInTypePage(info.title, lastHistoryChatInfoId, count, index)

        if (!chatInfoList.isNullOrEmpty()) {
            // Older rows go in at the top, above the prologue row.
            adapter.data.addAll(0, chatInfoList)
            adapter.notifyDataSetChanged()
            page++
        }

        cancelLoading()

        // Paging stops once a short page arrives or the offset reaches 0.
        if (chatInfoList.size < Constant.DATABASE_PAGE_SIZE || index <= 0) {
            binding.swipeRefresh.isEnabled = false
        }
    }

    suspend fun deleteErrorInfoDatabase() {
        // 删除展示的内容
        val position = if (adapter.data[adapter.data.size - 2].role == 1) {
            adapter.data.size - 2
        } else {
            adapter.data.size - 1
        }
        val info = adapter.data[position]
        // 删除数据库
        DatabaseSingle.instance.db.chatInfoDao().delete(info.time)
        adapter.data.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    private fun cancelLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Inner so that its methods and convert can reach the activity's adapter, historyCount, page
     * and scroll helper.
     */
    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutResId, null) {

        fun showWaiting() {
            // 发送等待
            val chatInfo = ChatInfo("", 2, 0, "", "", false)
            adapter.data.add(chatInfo)
            adapter.notifyDataSetChanged()
            recyclerScrollToBottom()
        }

        fun hideWaiting() {
            // The placeholder is last unless an AI row was already appended after it, in which
            // case it sits at size - 2.
            val position = if (adapter.data[adapter.data.size - 1].role == 2) {
                adapter.data.size - 1
            } else {
                adapter.data.size - 2
            }
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            recyclerScrollToBottom()
        }

        override fun convert(holder: BaseViewHolder, item: ChatInfo) {
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }

            holder.getView<View>(R.id.aiLayout).visibility =
                if (item.role == 0) View.VISIBLE else View.GONE

            // The answer-complete bar shows only on the last row, and only if that row is a
            // non-ignored AI answer.
            holder.getView<View>(R.id.answerCompleteLayout).visibility =
                if (item.role == 0 && !item.isIgnore && holder.layoutPosition == adapter.data.size - 1) View.VISIBLE else View.GONE

            // Ai回答
            if (item.role == 0) {
                // When the content contains AI_TIP, its last AI_TIP.length characters are coloured
                // red.
                if (item.content.contains(Constant.AI_TIP)) {
                    val spannableString = SpannableString(item.content)
                    val foregroundColorSpan = ForegroundColorSpan(Color.RED)
                    spannableString.setSpan(
                        foregroundColorSpan,
                        item.content.length - Constant.AI_TIP.length,
                        item.content.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.tvAiContent, spannableString)
                } else {
                    holder.setText(R.id.tvAiContent, item.content)
                }
            }

            holder.getView<View>(R.id.meLayout).visibility =
                if (item.role == 1) View.VISIBLE else View.GONE
            // 我的回答
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }

            holder.getView<View>(R.id.aiWaitingLayout).visibility =
                if (item.role == 2) View.VISIBLE else View.GONE
            val ivLoadAiMessage = holder.getView<ImageView>(R.id.ivLoadAiMessage)
            ivLoadAiMessage.visibility = if (item.role == 2) View.VISIBLE else View.GONE
            if (item.role == 2) {
                // Each bind of a waiting row loads the loading GIF into its image view.
                Glide.with(context)
                    .asGif()
                    .load(R.drawable.load_ai_message)
                    .into(ivLoadAiMessage)
            }

            // The banner goes on ignored rows such as the prologue, and only when stored history
            // exists.
            holder.getView<View>(R.id.historyLayout).visibility =
                if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
            if (historyCount > 0 && item.isIgnore) {
                holder.setText(
                    R.id.tvHistoryContent,
                    if (page == 1) "下拉查看记录" else "以上是聊天记录"
                )
            }
        }
    }
}
