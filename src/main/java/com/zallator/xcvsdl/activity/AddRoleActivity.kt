/*
 * Shows a form for a chat role and saves it in the Room database. init fills the form from the
 * role being edited and wires the sex icons, the two pick-one dialogs and the confirm button. save
 * checks the input, rejects a name already in use, then either inserts a new row or updates the
 * edited one. The chosen sex, character and tone live in fields until then. After saving, the
 * screen posts RefreshRoleDataEventBus and finishes, and an edited role goes back as the result
 * under EXTRA_DATA.
 */
package com.zallator.xcvsdl.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.room.withTransaction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.ly.tool.util.FileUtils
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.bean.RoleSystemInfo
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.databinding.ActivityAddRoleBinding
import com.zallator.xcvsdl.dialog.DialogSelect
import com.zallator.xcvsdl.eventbus.RefreshRoleDataEventBus
import com.zallator.xcvsdl.fragment.HomeFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Creates a custom role, or edits the one passed under "EXTRA_DATA". Name, character and tone
 * are required; introduction and prologue may stay empty.
 */
class AddRoleActivity : BaseAdActivity<ActivityAddRoleBinding>() {

    /**
     * These are the options of the two dialogs. A stored character or tone missing from its list
     * gets index -1 as the preselected position.
     */
    private val characterList = mutableListOf("温柔体贴", "活泼开朗", "成熟稳重", "幽默风趣", "理性冷静", "热情直率")
    private val toneList = mutableListOf("亲切自然", "正式礼貌", "俏皮可爱", "简洁干脆", "耐心细致", "霸气自信")

    /** The role being edited, null when creating one. */
    private var editInfo: ChatListInfo? = null
    private var sex = 0
    private var character = ""
    private var tone = ""
    /**
     * Stops a second tap from starting another save while the coroutine runs. It is cleared only
     * when the name is taken, because every other path finishes the activity.
     */
    private var isSaving = false

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        // The extra is null when absent, and then a new role is created.
        editInfo = intent.getParcelableExtra("EXTRA_DATA")
        setTitleCenter(if (editInfo == null) "创建角色" else "编辑角色")
        editInfo?.let {
            binding.etName.setText(it.title)
            binding.etInfo.setText(it.info)
            binding.etPrologue.setText(it.prologue)
            sex = it.sex
            character = it.character
            tone = it.tone
            // Empty stored values leave the text views as the layout set them.
            if (character.isNotEmpty()) binding.tvCharacter.text = character
            if (tone.isNotEmpty()) binding.tvTone.text = tone
        }
        // Runs for a new role too, so the man icon starts selected with sex 0.
        switchSex(sex)
        binding.ivMan.setOnClickListener { switchSex(0) }
        binding.ivWoman.setOnClickListener { switchSex(1) }
        binding.characterLayout.setOnClickListener {
            // Confirming stores the picked text in character, which save requires to be non-empty.
            DialogSelect(context, "选择性格", characterList, 2, characterList.indexOf(character))
                .setListener(object : DialogSelect.OnCallback {
                    override fun onConfirm(content: String, position: Int) {
                        character = content
                        binding.tvCharacter.text = content
                    }
                }).show()
        }
        binding.toneLayout.setOnClickListener {
            DialogSelect(context, "选择语气", toneList, 2, toneList.indexOf(tone))
                .setListener(object : DialogSelect.OnCallback {
                    override fun onConfirm(content: String, position: Int) {
                        tone = content
                        binding.tvTone.text = content
                    }
                }).show()
        }
        binding.llConfirm.setOnClickListener { save() }
    }

    /**
     * 0 man, 1 woman; the chosen icon is shown in full, the other faded.
     */
    private fun switchSex(value: Int) {
        // Any value other than 1 counts as 0.
        sex = if (value == 1) 1 else 0
        binding.ivMan.isSelected = sex == 0
        binding.ivWoman.isSelected = sex == 1
        binding.ivMan.alpha = if (sex == 0) 1f else 0.3f
        binding.ivWoman.alpha = if (sex == 1) 1f else 0.3f
    }

    private fun save() {
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            toast("请输入角色名称")
            return
        }
        if (character.isEmpty()) {
            toast("请选择角色性格")
            return
        }
        if (tone.isEmpty()) {
            toast("请选择说话语气")
            return
        }
        // Checked after validation, so an invalid tap still gets its toast while a save is
        // running.
        if (isSaving) {
            return
        }
        val introduction = binding.etInfo.text.toString().trim()
        // An empty prologue gets a default greeting built from the role's name.
        val prologue = binding.etPrologue.text.toString().trim()
            .ifEmpty { "你好，我是$name，很高兴认识你，想聊点什么？" }
        isSaving = true
        lifecycleScope.launch {
            val db = DatabaseSingle.instance.db
            // Copied into a local val so the null check on it holds inside the coroutine, which a
            // var property would not allow.
            val editing = editInfo
            // Messages are keyed by the chat's title, so two chats may not share one.
            if (name in reservedNames() || db.chatListInfoDao().countByTitle(name, editing?.id ?: 0) > 0) {
                // Reset so the user can change the name and tap again.
                isSaving = false
                toast("已有同名角色，请换一个名称")
                return@launch
            }
            if (editing == null) {
                val info = ChatListInfo(
                    name, "", introduction, prologue, "", System.currentTimeMillis(), false, "", sex
                )
                info.character = character
                info.tone = tone
                // The insert finishes before the event is posted, so listeners that reload the
                // roles see the new row.
                db.chatListInfoDao().insert(info)
                EventBus.getDefault().post(RefreshRoleDataEventBus())
                finish()
            } else {
                // Saved before the fields change, because the messages are moved from this title.
                val oldTitle = editing.title
                // The passed-in object itself is changed, so the same instance is updated and
                // returned.
                editing.title = name
                editing.info = introduction
                editing.prologue = prologue
                editing.sex = sex
                editing.character = character
                editing.tone = tone
                // Room's transaction changes the role row and its messages' title together or not
                // at all.
                db.withTransaction {
                    db.chatListInfoDao().update(editing)
                    // The role's saved messages follow it to the new title.
                    if (oldTitle != name) {
                        db.chatInfoDao().updateType(oldTitle, name)
                    }
                }
                // Posted only after the transaction has committed.
                EventBus.getDefault().post(RefreshRoleDataEventBus())
                val data = Intent()
                // The caller gets the updated role back under the same key it used to pass it in.
                data.putExtra("EXTRA_DATA", editing)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Titles already used by the general chat and the built-in roles.
     */
    private fun reservedNames(): List<String> {
        // The asset is read anew on each save.
        val json = assets.open("roleList.json").use { FileUtils.getStringBuffer(it).toString() }
        val type = object : TypeToken<List<RoleSystemInfo>>() {}.type
        // An empty asset makes fromJson return null, which counts as no built-in roles.
        val roles: List<RoleSystemInfo> = Gson().fromJson(json, type) ?: emptyList()
        return roles.map { it.name } + HomeFragment.dialogueTitle
    }

    override fun createObserver() {
    }
}
