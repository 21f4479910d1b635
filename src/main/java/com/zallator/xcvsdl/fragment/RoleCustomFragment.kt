/*
 * Lists the roles stored in the local database in a two-column grid, and opens ChatAiActivity for
 * the role the user taps. init sets up the create button, the grid and the click handler, then
 * runs the first load by calling onRefreshData directly. Later reloads arrive as
 * RefreshRoleDataEventBus posts, handled on the main thread. Each load replaces the adapter's data
 * and shows or hides the empty placeholder.
 */
package com.zallator.xcvsdl.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.base.BaseFragment
import com.ly.tool.ext.startActivity
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.AddRoleActivity
import com.zallator.xcvsdl.activity.ChatAiActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.databinding.FragmentCustomListBinding
import com.zallator.xcvsdl.eventbus.RefreshRoleDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoleCustomFragment : BaseFragment<FragmentCustomListBinding>() {

    /**
     * Uses the same item layout as RoleListFragment, but binds ChatListInfo fields instead of
     * RoleSystemInfo ones.
     */
    private val adapter = RecyclerAdapter(R.layout.item_role_list_chat)
    var list = mutableListOf<ChatListInfo>()

    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {

        binding.tvCreateRole.setOnClickListener {
            requireContext().startActivity<AddRoleActivity>()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            RecyclerSpaceItemDecoration(
                2,
                ScreenUtils.dp2px(context, 12f),
                ScreenUtils.dp2px(context, 12f)
            )
        )
        binding.recyclerView.adapter = adapter

        // The tapped ChatListInfo is passed on unchanged, so the chat opens on the stored record
        // itself.
        adapter.setOnItemClickListener { _, _, position ->
            ChatAiActivity.startActivity(requireContext(), adapter.data[position])
        }
        // Passing a new event object sends the first load through the subscriber, so the first
        // load and later posts follow one path.
        onRefreshData(RefreshRoleDataEventBus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshRoleDataEventBus) {
        // lifecycleScope cancels this coroutine once the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            val list =
                DatabaseSingle.getInstance().db.chatListInfoDao().getAll().toMutableList()
            adapter.setNewData(list)
            // With zero rows llEmpty is shown. Otherwise it is set to GONE so it takes no space.
            binding.llEmpty.visibility =
                if (list.size == 0) View.VISIBLE else View.GONE
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            holder.setText(R.id.tvName, item.title)
            // A sex of 0 picks the man drawable, and every other value gets the woman drawable.
            holder.setImageResource(R.id.ivSex, if (item.sex == 0) R.drawable.man else R.drawable.woman)
            // Tags get a leading hash, so a character of calm shows as #calm.
            holder.setText(R.id.tvTag1, "#" + item.character)
            holder.setText(R.id.tvTag2, "#" + item.tone)
            holder.setText(R.id.tvInfo, item.info)
        }
    }
}
