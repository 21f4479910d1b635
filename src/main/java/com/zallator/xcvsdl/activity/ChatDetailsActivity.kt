/*
 * Shows a chat role's title and description from the ChatListInfo passed under "EXTRA_DATA", and
 * offers delete, edit and back-to-chat actions. Delete asks for confirmation, then removes the
 * role's chat records by title and its list entry, returns RESULT_OK and finishes. Edit opens
 * AddRoleActivity with the same info. When that screen replies with RESULT_OK and data, info is
 * replaced and initData redraws the text.
 */
package com.zallator.xcvsdl.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.dialog.DialogTextViewBuilder
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.databinding.ActivityChatDetailsBinding
import kotlinx.coroutines.launch

class ChatDetailsActivity : BaseAdActivity<ActivityChatDetailsBinding>() {
    /**
     * Assigned in init before initData or any click handler reads it, and replaced when the edit
     * screen returns.
     */
    lateinit var info: ChatListInfo
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        setTitleCenter("角色详情")
        // The non-null assertion throws if the launching intent carries no ChatListInfo under
        // "EXTRA_DATA".
        info = intent.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!
        initData()
        binding.llDelete.setOnClickListener {
            DialogTextViewBuilder.Builder(context, "", "是否删除该AI对话，删除后所有记录都清除且无法恢复？"
                ,"是").twoButton("否").listener(object :DialogTextViewBuilder.ListenerRealize(){
                override fun oneClick() {
                    super.oneClick()
                    lifecycleScope.launch {
                        // Deletes the chat records by title before the list entry, both in the
                        // same coroutine, so the result is only set after both deletes have run.
                        DatabaseSingle.getInstance().db.chatInfoDao().delete(info.title)
                        DatabaseSingle.getInstance().db.chatListInfoDao().delete(info)
                        // Hands the incoming intent back with RESULT_OK so the caller can react to
                        // the removal.
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }

                }
            })
                .build(false)
        }
        binding.llEdit.setOnClickListener {
         val intent=   Intent(context, AddRoleActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            myActivityLauncher.launch(intent)
        }

        binding.llChat.setOnClickListener {
            finish()
        }
    }
    private fun initData(){
        binding.tvName.text=info.title
        // An empty description shows "无" after the prefix instead of leaving it blank.
        binding.tvInfo.text="简介："+if (info.info==""){
            "无"
        }else{
            info.info
        }

    }




    override fun createObserver() {

    }
    // 创建 ActivityResultLauncher 实例
   private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // 获取编辑页面返回的数据
            val data: Intent? = result.data
            // Replaces info with the edited copy so the following initData shows the new title and
            // description.
            info = data?.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!
            // 处理返回的数据
            initData()
        }
    }
}
