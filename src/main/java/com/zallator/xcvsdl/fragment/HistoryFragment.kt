/*
 * Lists database entries whose history flag is set, opens a detail screen when an item is tapped,
 * and lets the user remove one entry or all of them after a yes/no dialog. Both removal paths
 * clear the history flag, write the entries back, delete the related records, and then reload
 * through onRefreshData. That method is also an EventBus subscriber, so posting a
 * RefreshHistoryEventBus elsewhere runs the same reload on the main thread.
 */
package com.zallator.xcvsdl.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.base.BaseFragment
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.util.TimeUtils
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.HistoryDetailsActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.databinding.FragmentHistoryBinding
import com.zallator.xcvsdl.eventbus.RefreshHistoryEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : BaseFragment<FragmentHistoryBinding>() {

    val adapter = RecyclerAdapter(R.layout.item_history)
    /**
     * Holds the list from the last reload. It is replaced, not appended to, each time
     * onRefreshData runs.
     */
    var list: MutableList<CreationListInfo> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The tapped item is read from the adapter's current data, so the position must match the
        // list set by the last reload.
        adapter.setOnItemClickListener { adapter, view, position ->
            HistoryDetailsActivity.startActivity(requireContext(), adapter.data[position] as CreationListInfo)
        }
        // Registering this view id lets the child click listener below receive taps on the delete
        // view.
        adapter.addChildClickViewIds(R.id.llItemDelete)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llItemDelete -> {
                    DialogTextViewBuilder.Builder(context, "", "是否删除这条历史记录", "是")
                        .twoButton("否")
                        .listener(object : DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                binding.recyclerView.closeMenu()
                                lifecycleScope.launch {
                                    // The item is read by the captured position only after the
                                    // dialog is confirmed, inside the coroutine.
                                    val data = adapter.data[position] as CreationListInfo
                                    // The entry row itself is kept and only its history flag is
                                    // cleared, while its records are deleted by the entry id.
                                    data.history = false
                                    DatabaseSingle.getInstance().db.creationListInfoDao()
                                        .update(arrayOf(data))

                                    DatabaseSingle.getInstance().db.creationRecordInfoDao()
                                        .delete(data.id)
                                    // Called directly rather than through EventBus, so the removed
                                    // entry disappears and the empty view updates.
                                    onRefreshData(RefreshHistoryEventBus())
                                }
                            }
                        }).build(false)
                }
            }
        }
        onRefreshData(RefreshHistoryEventBus())
    }

    fun clearData() {
        DialogTextViewBuilder.Builder(context, "", "是否清空所有历史记录", "是")
            .twoButton("否")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()
                    lifecycleScope.launch {
                        // Only entries currently held by the adapter get their flag cleared, and
                        // all of them go back in one update. Records are still removed with
                        // deleteAll.
                        adapter.data.forEach {
                            it.history = false
                        }
                        DatabaseSingle.getInstance().db.creationListInfoDao()
                            .update(adapter.data)
                        DatabaseSingle.getInstance().db.creationRecordInfoDao()
                            .deleteAll()
                        onRefreshData(RefreshHistoryEventBus())
                    }
                }
            }).build(false)
    }


    /**
     * The event argument is unused, so init and both removal paths pass a new instance to reuse
     * the same reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshHistoryEventBus) {
        lifecycleScope.launch {
            list = DatabaseSingle.getInstance().db.creationListInfoDao()
                .getHistoryList().toMutableList()
            adapter.setNewData(
                list
            )
            // The placeholder shows only when the query returns no entries, for example after
            // clearing all history.
            binding.llEmpty.visibility =
                if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        // 刷新数据
    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvContent, "@${item.messageContent}")
            holder.setText(R.id.tvTime, TimeUtils.parse(item.historyTime, "MM-dd HH:mm"))
        }

        // 按图片名称在 drawable 中查找资源 ID
        private fun getImageResourceId(image: String): Int {
            // getIdentifier returns 0 when no drawable with that name exists in this package.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }

    /**
     * Returns true so the base fragment treats this fragment as using EventBus, which the
     * onRefreshData subscription relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun createObserver() {

    }
}
