/*
 * Shows the result of one AI creation request. It reads a CreationListInfo from the launching
 * intent, shows text in the view as it arrives, and on the final response stores a record, marks
 * the item as history, counts a free use and posts a refresh event. Save writes the collected text
 * to a timestamped .txt file on external storage, and export shares that file. On Android 11+ both
 * first need all-files access, which comes back through a result launcher. Back navigation asks
 * for confirmation until the request reports completion.
 */
package com.zallator.xcvsdl.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jaeger.library.StatusBarUtil
import com.ly.tool.constants.Constant
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureWriteAndReadPermission
import com.ly.tool.ext.toast
import com.ly.tool.ext.toastLong
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ShareFileUtils
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.ai.AiInterface
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.database.entity.CreationRecordInfo
import com.zallator.xcvsdl.databinding.ActivityCreationResultBinding
import com.zallator.xcvsdl.eventbus.RefreshHistoryEventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreationResultActivity : BaseAdActivity<ActivityCreationResultBinding>() {

    /**
     * Set from the intent extra in init; every later step reads it, so init must run first.
     */
    lateinit var creationInfo: CreationListInfo
    /**
     * Assigned only when the final response arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var info: CreationRecordInfo
    /**
     * Holds the text received so far; copy and save use it as it is at click time, so acting
     * mid-stream writes partial text.
     */
    private var resultData = ""
    /**
     * Stays true until onComplete fires; onBack checks it to decide whether to ask before leaving.
     */
    private var isLoading = true

    companion object {
        /**
         * Puts the item under "EXTRA_DATA", the same key init reads back with getParcelableExtra.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    /**
     * Runs on return from the settings screen. The result code is ignored and only the permission
     * is checked again, so if access is still denied nothing happens.
     */
    private val myExportActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                export()
            }
        }
    }

    /**
     * Same recheck as the export launcher, but it only saves and reports the path.
     */
    private val mySaveActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                val path = save()
                if (path != null) toastLong("保存成功，路径为：$path")
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        setTitleCenter("生成结果")
        // The !! throws if the activity is started without the extra, so launch it through
        // startActivity above.
        creationInfo = intent.getParcelableExtra("EXTRA_DATA")!!
        // Starts in the loading state; the result, action and copy rows stay hidden until the
        // first chunk calls initResultView.
        binding.llLoad.visibility = View.VISIBLE
        binding.llResult.visibility = View.GONE
        binding.llHandler.visibility = View.GONE
        binding.llCopy.visibility = View.GONE
        Glide.with(context).asGif().load(R.drawable.load_white).into(binding.ivLoad)

        // Looks up a drawable whose resource name equals the stored image string.
        binding.ivLogo.setImageResource(resources.getIdentifier(creationInfo.image, "drawable", context.packageName))
        binding.tvContentTitle.text = creationInfo.title
        // Drops the last character of the prompt for display, e.g. "Write a poem." becomes "Write
        // a poem"; an empty string makes substring(0, -1) throw.
        binding.tvSendData.text = creationInfo.messageContent!!.substring(0, creationInfo.messageContent!!.length - 1)
        // On Android 11+ writing under the storage root needs all-files access; below that, the
        // runtime read/write permission is requested instead.
        binding.llExport.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    myExportActivityLauncher.launch(intent)
                } else {
                    export()
                }
            } else {
                ensureWriteAndReadPermission {
                    export()
                }
            }
        }
        // Follows the same permission flow as export, but only shows the saved path.
        binding.llSave.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    mySaveActivityLauncher.launch(intent)
                } else {
                    val path = save()
                    if (path != null) toastLong("保存成功，路径为：$path")
                }
            } else {
                ensureWriteAndReadPermission {
                    val path = save()
                    if (path != null) toastLong("保存成功，路径为：$path")
                }
            }
        }
        binding.llCopy.setOnClickListener {
            // Copies resultData as it is now; after the final response it includes
            // Constant.AI_TIP.
            PublicUtil.copyTextToClipboard(context, resultData)
            toast("已成功复制内容")
        }
        // Starts the request only after all click listeners are in place.
        initData()
    }

    /**
     * Returns the absolute path of the written file, or null after showing a failure toast; e.g.
     * title "Poem" gives ".../AI_TOOL/text/Poem1700000000000.txt".
     */
    internal fun save(): String? {
        val dirPath = Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text"
        //创建文件
        val fileName = creationInfo.title + System.currentTimeMillis() + ".txt"
        val file = File(dirPath, fileName)
        try {
            // The directory must exist before the stream opens; if it cannot be made,
            // FileOutputStream throws and the catch below reports the failure.
            val parent = file.parentFile
            if (!parent.exists() && !parent.mkdirs()) {
                if (parent.exists()) { //目录创建失败但路径已存在时删除
                    parent.delete()
                }
            }
            // On an IOException no path is handed back, so nothing reports the save or shares the
            // file.
            FileOutputStream(file).use { it.write(resultData.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            toast("保存失败")
            return null
        }
        return file.absolutePath
    }

    internal fun export() {
        // save has already shown the failure toast, so export simply stops when no path comes
        // back.
        val path = save() ?: return
        ShareFileUtils.shareFile(context, path)
    }

    private fun initData() {
        AiInterface.requestResponse(context, creationInfo.messageContent, "", object : AiInterface.Listener {
            // Status 0 is the first chunk and 1 a later chunk, both appended; any other status is
            // the final text and replaces resultData. E.g. "Hel"(0), "lo"(1) give "Hello", then a
            // final "Hello" gives "Hello" + AI_TIP.
            override fun onSucceed(loadResultStatus: Int, data: String) {
                // Ignores callbacks once the screen is closing, so its views are not updated.
                if (isFinishing) {
                    return
                }
                // Runs on the main thread through lifecycleScope, which is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    if (loadResultStatus == 0 || loadResultStatus == 1) {
                        if (loadResultStatus == 0) {
                            initResultView()
                        }
                        resultData += data
                        binding.tvContent.text = resultData
                        // Posting waits until the new text is laid out; the 5000px smooth scroll
                        // moves toward the bottom as text grows.
                        binding.llResult.post { binding.svResult.smoothScrollBy(0, 5000) }
                    } else {
                        resultData = data + Constant.AI_TIP
                        val spannableString = SpannableString(resultData)
                        val colorSpan = ForegroundColorSpan(Color.RED)
                        // 末尾的“\n（AI生成）”标红
                        spannableString.setSpan(colorSpan, resultData.length - Constant.AI_TIP.length, resultData.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.tvContent.text = spannableString
                        binding.llResult.post { binding.svResult.fullScroll(View.FOCUS_DOWN) }
                        // Builds the stored record from the item's fields, the final text and the
                        // current time.
                        info = CreationRecordInfo(
                            creationInfo.id,
                            creationInfo.title,
                            creationInfo.image,
                            creationInfo.messageContent!!,
                            resultData,
                            System.currentTimeMillis()
                        )
                        // Inserts the record before the item is marked as history, so both tables
                        // agree when the refresh event is posted below.
                        DatabaseSingle.instance.db.creationRecordInfoDao().insert(info)
                        creationInfo.history = true
                        creationInfo.historyTime = System.currentTimeMillis()
                        DatabaseSingle.instance.db.creationListInfoDao().update(creationInfo)
                        addFreeUseCount()
                        // Posted last, so listeners reload after both database writes have been
                        // made.
                        EventBus.getDefault().post(RefreshHistoryEventBus())
                    }
                }
            }

            override fun onToLongError() {

            }

            // Hides the spinner and shows the message in the loading area. The result area stays
            // hidden unless a status 0 chunk arrived earlier.
            override fun onError(code: Int, message: String) {
                binding.ivLoad.visibility = View.GONE
                binding.tvTip1.text = "生成失败"
                binding.tvTip2.text = message
                ToastUtils.show("数据错误，请重试：$message")
            }

            override fun onComplete() {
                // Clears the flag so that back navigation leaves without the confirmation dialog.
                isLoading = false
            }
        })
    }

    /**
     * Counts a use only while the stored count is below the configured limit. E.g. with a limit of
     * 3 and a stored 2, the server call runs and the count becomes 3; the next call sees 3 > 3 as
     * false and skips. A limit of 0 disables counting.
     */
    internal fun addFreeUseCount() {
        lifecycleScope.launch {
            val freeTrialsConfigNumber = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            val freeTrialsCount = SpUtils.get(CacheUtils.userName + FunctionEnum.CHAT_FUNCTION.name, 0) as Int
            if (freeTrialsConfigNumber > 0 && freeTrialsConfigNumber > freeTrialsCount) {
                val netService = HttpUtils.getService(ServiceApiKotlin::class.java)
                val addFreeUseCountDto = AddFreeUseCountDto(FunctionEnum.CHAT_FUNCTION.name)
                netService.addFreeUseCount(addFreeUseCountDto)
                // Reads the count again after the server call instead of reusing freeTrialsCount.
                val oldValue = SpUtils.get(CacheUtils.userName + FunctionEnum.CHAT_FUNCTION.name, 0) as Int
                SpUtils.put(CacheUtils.userName + FunctionEnum.CHAT_FUNCTION.name, oldValue + 1)
            }
        }
    }

    /**
     * Called only for status 0, switching from the loading layout to the result and action rows.
     */
    internal fun initResultView() {
        binding.llLoad.visibility = View.GONE
        binding.llResult.visibility = View.VISIBLE
        binding.llHandler.visibility = View.VISIBLE
        binding.llCopy.visibility = View.VISIBLE
    }

    override fun createObserver() {

    }

    /**
     * The title-bar back button and the system back key both go through onBack.
     */
    override fun setTitleReturnClick() {
        onBack()
    }

    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {
        // While loading, only the "是" button closes the screen; "否" keeps the request running.
        if (isLoading) {
            DialogTextViewBuilder.Builder(context, "温馨提示", "退出页面，即放弃本次操作？", "是").twoButton("否")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        super.oneClick()
                        finish()
                    }
                }).build(false)
        } else {
            // Once loading has finished, back behaves normally with no prompt.
            super.onBackPressed()
        }
    }

}
