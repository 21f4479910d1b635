/*
 * Builds a home screen that opens chats and creation pages when the user taps its views. On init
 * it parses a role list from a bundled JSON asset, sets tap handlers on the binding's views, and
 * then starts a database load of creation rows. Chat and role taps open ChatAiActivity with a
 * ChatListInfo built either from fixed prologue and intro text or from one of the parsed roles.
 * Creation taps look up a row by title in a list that is filled later in a coroutine. The two
 * "more" links post PageEventBus events instead of starting an activity.
 */
package com.zallator.xcvsdl.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.util.FileUtils
import com.ly.tool.util.PublicUtil
import com.zallator.xcvsdl.activity.ChatAiActivity
import com.zallator.xcvsdl.activity.CreationActivity
import com.zallator.xcvsdl.bean.RoleSystemInfo
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.databinding.FragmentHomeBinding
import com.zallator.xcvsdl.eventbus.PageEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Starts empty and is replaced as a whole by getCreationData, not mutated; the creation
     * handlers read this field at tap time, so they see the loaded rows once the query has
     * finished.
     */
    private var creationList = mutableListOf<CreationListInfo>()
    override fun init(savedInstanceState: Bundle?) {
        // 获取 JSON 文件内容
        val jsonString = FileUtils.getStringBuffer(requireContext().assets.open("roleList.json"))

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds RoleSystemInfo objects rather than untyped maps.
        val typeRole = object : TypeToken<List<RoleSystemInfo>>() {}.type
        val roleList = Gson().fromJson<List<RoleSystemInfo>>(jsonString.toString(), typeRole)

        // Three sample prompts joined by '&', passed unchanged as the intro argument of every
        // generic chat.
        val systemIntro = "我要写一篇300字的关于AI发展前景的文章&请帮我制定一份和女朋友去西藏旅行的计划&我喜欢一个女同事，如何更好的表白呢"
        val systemPrologue = "欢迎回来，我是你的AI对话专家，我可以辅助你解决多种疑问，你有什么问题与我探讨？"

        binding.tvTitleCenter.text = PublicUtil.getAppName()
        // Unlike chat1 to chat3, this entry opens an empty chat directly, without going through
        // ensureUse.
        binding.ivChat.setOnClickListener {
            ChatAiActivity.startActivity(
                requireContext(),
                ChatListInfo(dialogueTitle, "", "", systemPrologue, systemIntro, 0, true)
            )
        }
        binding.chat1.setOnClickListener {
            // The activity starts only from inside the block given to ensureUse, keyed by the
            // CHAT_FUNCTION name.
            ensureUse(requireContext(), FunctionEnum.CHAT_FUNCTION.name) {
                ChatAiActivity.startActivity(
                    requireContext(),
                    ChatListInfo(
                        dialogueTitle,
                        binding.tvChat1.text.toString(),
                        "",
                        systemPrologue,
                        systemIntro,
                        0,
                        true
                    )
                )
            }
        }
        binding.chat2.setOnClickListener {
            ensureUse(requireContext(), FunctionEnum.CHAT_FUNCTION.name) {
                ChatAiActivity.startActivity(
                    requireContext(),
                    ChatListInfo(
                        dialogueTitle,
                        binding.tvChat2.text.toString(),
                        "",
                        systemPrologue,
                        systemIntro,
                        0,
                        true
                    )
                )
            }
        }
        binding.chat3.setOnClickListener {
            ensureUse(requireContext(), FunctionEnum.CHAT_FUNCTION.name) {
                ChatAiActivity.startActivity(
                    requireContext(),
                    ChatListInfo(
                        dialogueTitle,
                        binding.tvChat3.text.toString(),
                        "",
                        systemPrologue,
                        systemIntro,
                        0,
                        true
                    )
                )
            }
        }


        binding.llRoleMore.setOnClickListener {
            // Only the integer is sent; whatever subscribes to PageEventBus decides what 1 and 2
            // mean.
            EventBus.getDefault().post(PageEventBus(1))
        }
        // Role taps index roleList from 0 to 3, so the asset must hold at least four roles, or the
        // tap throws an IndexOutOfBoundsException. These entries pass an empty intro and false
        // where the generic chats pass true.
        binding.role1.setOnClickListener {
            ChatAiActivity.startActivity(
                requireContext(),
                ChatListInfo(
                    roleList[0].name, "", roleList[0].info, roleList[0].prologue, "", 0, false,
                    roleList[0].image, roleList[0].sex
                )
            )
        }
        binding.role2.setOnClickListener {
            ChatAiActivity.startActivity(
                requireContext(),
                ChatListInfo(
                    roleList[1].name, "", roleList[1].info, roleList[1].prologue, "", 0, false,
                    roleList[1].image, roleList[1].sex
                )
            )
        }
        binding.role3.setOnClickListener {
            ChatAiActivity.startActivity(
                requireContext(),
                ChatListInfo(
                    roleList[2].name, "", roleList[2].info, roleList[2].prologue, "", 0, false,
                    roleList[2].image, roleList[2].sex
                )
            )
        }
        binding.role4.setOnClickListener {
            ChatAiActivity.startActivity(
                requireContext(),
                ChatListInfo(
                    roleList[3].name, "", roleList[3].info, roleList[3].prologue, "", 0, false,
                    roleList[3].image, roleList[3].sex
                )
            )
        }

        binding.llCreationMore.setOnClickListener {
            EventBus.getDefault().post(PageEventBus(2))
        }
        binding.creation1.setOnClickListener {
            // A tap does nothing when no row has exactly this title, which includes any tap
            // before getCreationData has assigned the list.
            val info = creationList.firstOrNull { it.title == "新媒体写作" } ?: return@setOnClickListener
            CreationActivity.startActivity(requireContext(), info)
        }
        binding.creation2.setOnClickListener {
            val info = creationList.firstOrNull { it.title == "学术论文" } ?: return@setOnClickListener
            CreationActivity.startActivity(requireContext(), info)
        }
        binding.creation3.setOnClickListener {
            val info = creationList.firstOrNull { it.title == "头条创作" } ?: return@setOnClickListener
            CreationActivity.startActivity(requireContext(), info)
        }
        binding.creation4.setOnClickListener {
            val info = creationList.firstOrNull { it.title == "文本翻译" } ?: return@setOnClickListener
            CreationActivity.startActivity(requireContext(), info)
        }

        getCreationData()
    }

    /**
     * Runs in lifecycleScope, so the query is cancelled when the fragment's lifecycle is
     * destroyed. A second call would replace the list again.
     */
    private fun getCreationData() {
        lifecycleScope.launch {
            // The DAO is fetched from the shared database singleton each time this runs.
            val creationListInfoDao = DatabaseSingle.getInstance().db.creationListInfoDao()
            creationList = creationListInfoDao.getAll().toMutableList()
        }
    }

    override fun createObserver() {
    }

    companion object {
        /**
         * Used as the title of every generic chat; role chats use the role's name instead.
         */
        const val dialogueTitle = "Ai对话"
    }
}
