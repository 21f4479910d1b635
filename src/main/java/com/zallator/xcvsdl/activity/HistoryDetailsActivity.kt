/*
 * Shows the stored results for one creation category and lets the user copy, save or share each
 * one. The activity is started with a CreationListInfo extra; init reads it, wires the list
 * adapter and loads the records whose type matches that info's id. Save and export both write the
 * clicked record's text, kept in the shared data field, to a new timestamped .txt file under
 * external storage, and export then shares that file. On Android R and above without all-files
 * access, the user is sent to the system settings screen, and the pending action runs on return
 * only if access was granted there. Returning from CreationActivity reloads the list.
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
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.constants.Constant
import com.ly.tool.ext.ensureWriteAndReadPermission
import com.ly.tool.ext.toast
import com.ly.tool.ext.toastLong
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ShareFileUtils
import com.ly.tool.util.TimeUtils
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.base.BaseAdActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.database.entity.CreationRecordInfo
import com.zallator.xcvsdl.databinding.ActivityHistoryDetailsBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class HistoryDetailsActivity : BaseAdActivity<ActivityHistoryDetailsBinding>() {

    companion object {
        /**
         * Uses the key "EXTRA_DATA", the same key init reads with a non-null assertion, so the
         * activity must be started with this extra present.
         */
        fun startActivity(context: Context, info: CreationListInfo){
            val intent = Intent(context, HistoryDetailsActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    private lateinit var info: CreationListInfo
    private val adapter = RecyclerAdapter(R.layout.item_history_details)
    /**
     * Holds the text of the most recently clicked record; it is set before any permission flow
     * starts, so the launcher callbacks save the right text after the user comes back from
     * settings.
     */
    private var data = ""

    /**
     * Ignores the result code and checks the access state itself, so export only runs if all-files
     * access was actually granted on the settings screen.
     */
    private val myExportActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    export()
                }
            }
        }

    private val mySaveActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    val filePath = save()
                    if (filePath != null) toastLong("保存成功，路径为："+filePath)
                }
            }
        }

    /**
     * Reloads whatever the result is, so records created in CreationActivity show up on return.
     */
    private val myCreationActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            getData()
        }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this,0, binding.constraintlayout)

        // Throws if the extra is missing, since later calls use info's id and title.
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        setTitleCenter(info.title+"历史记录")
        binding.tvConfirm.setOnClickListener {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            myCreationActivityLauncher.launch(intent)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Only these three child views report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.ivExport, R.id.ivSave, R.id.ivCopy)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            data = (adapter.data[position] as CreationRecordInfo).result
            if(view.id == R.id.ivExport){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //先判断是否有权限
                    if(!Environment.isExternalStorageManager()){
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        myExportActivityLauncher.launch(intent)
                    }else{
                        export()
                    }
                }else{
                    // Below R, the app's runtime permission helper is used, and export runs inside
                    // its callback once permission is held.
                    ensureWriteAndReadPermission {
                        export()
                    }
                }
            }else if(view.id == R.id.ivSave){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //先判断是否有权限
                    if(!Environment.isExternalStorageManager()){
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        mySaveActivityLauncher.launch(intent)
                    }else{
                        val filePath = save()
                        if (filePath != null) toastLong("保存成功，路径为："+filePath)
                    }
                }else{
                    ensureWriteAndReadPermission {
                        val filePath = save()
                        if (filePath != null) toastLong("保存成功，路径为："+filePath)
                    }
                }
            }else if(view.id == R.id.ivCopy){
                // Copying needs no storage access, so it skips the permission checks.
                PublicUtil.copyTextToClipboard(context, data)
                toast("已成功复制内容")
            }
        }

        getData()
    }

    private fun getData(){
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the query is cancelled if the activity is destroyed.
            val list = DatabaseSingle.getInstance().db.creationRecordInfoDao().getInfoInTypeAll(info.id)

            // Replaces the whole list rather than appending, so repeated loads never duplicate
            // rows.
            adapter.setNewData(list.toMutableList())
        }
    }

    fun save():String?{
        // 写入文件（保存到外部存储的 AI_TOOL/text 目录）
        val folderPath = "${Environment.getExternalStorageDirectory().absolutePath}/AI_TOOL/text"
        // The title is joined to the current milliseconds, for example "Poem" at 1700000000000
        // gives Poem1700000000000.txt, so each save creates a new file instead of overwriting an
        // earlier one.
        val file = File(folderPath, info.title+System.currentTimeMillis()+ ".txt")
        try {
            val dir = file.parentFile
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    if (!dir.exists()) {
                        dir.delete()
                    }
                }
            }
            // String.toByteArray with no argument encodes as UTF-8. If the folder could not be
            // created, this line throws and the catch below reports the failure.
            FileOutputStream(file).use { it.write(data.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            toast("保存失败")
            return null
        }
        return file.absolutePath
    }

    fun export(){
        // Shares only after a successful save; on failure, save has already shown its toast.
        val filePath = save() ?: return
        ShareFileUtils.shareFile(context, filePath)
    }

    override fun createObserver() {

    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvTime, TimeUtils.parse(item.time,"MM-dd HH:mm"))
            // Shows sendData without its final character.
            holder.setText(R.id.tvContentTitle, item.sendData.substring(0, item.sendData.length-1))

            val tvContent = holder.getView<TextView>(R.id.tvContent)
            // Colors the last AI_TIP.length characters of the result red. For example, with a
            // result of length 50 and a tip of length 10, the span covers indices 40 to 50.
            if(item.result.contains(Constant.AI_TIP)){
                val spannableString = SpannableString(item.result)
                val redColor = ForegroundColorSpan(Color.RED)
                spannableString.setSpan(
                    redColor,
                    item.result.length - Constant.AI_TIP.length,// 高亮开始位置
                    item.result.length,   // 高亮结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvContent.text = spannableString
            }else{
                tvContent.text = item.result
            }
        }
    }
}
