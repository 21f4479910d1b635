/*
 * Shows the built-in roles from the roleList.json asset in the same two-column grid as the custom
 * list. getData parses the JSON with Gson into RoleSystemInfo objects once, synchronously inside
 * init, and hands them to the adapter. A tap turns the RoleSystemInfo into a ChatListInfo for
 * ChatAiActivity. Each item's image string is resolved to a drawable by its name.
 */
package com.zallator.xcvsdl.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.FileUtils
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.ChatAiActivity
import com.zallator.xcvsdl.bean.RoleSystemInfo
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.databinding.FragmentRoleListBinding

class RoleListFragment : BaseFragment<FragmentRoleListBinding>() {

    private val adapter = RecyclerAdapter(R.layout.item_role_list_chat)

    var list = mutableListOf<RoleSystemInfo>()

    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            RecyclerSpaceItemDecoration(
                2,
                ScreenUtils.dp2px(context, 12f),
                ScreenUtils.dp2px(context, 12f)
            )
        )
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // Built-in roles have no database record, so one is built here from name, info,
            // prologue, image and sex. The remaining positions get empty strings, 0L and false.
            ChatAiActivity.startActivity(
                requireContext(), ChatListInfo(
                    bean.name,
                    "",
                    bean.info,
                    bean.prologue,
                    "",
                    0L,
                    false,
                    bean.image,
                    bean.sex
                )
            )
        }

        getData()

    }

    private fun getData() {
        // 创建TypeToken对象
        val typeToken = object : TypeToken<MutableList<RoleSystemInfo>>() {}
        // 获取Type对象
        val listType = typeToken.type
        // 从本地的Json文件中加载数据
        val json = requireContext().assets.open("roleList.json")
        val list: MutableList<RoleSystemInfo> = Gson().fromJson(
            FileUtils.getStringBuffer(json).toString(),
            listType
        )
        this.list = list
        adapter.setNewData(list)
        binding.llEmpty.visibility =
            if (list.size == 0) View.VISIBLE else View.GONE
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<RoleSystemInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: RoleSystemInfo) {
            holder.setImageResource(R.id.ivHead, getImageResourceId(item.image))
            holder.setText(R.id.tvName, item.name)
            holder.setImageResource(R.id.ivSex, if (item.sex == 0) R.drawable.man else R.drawable.woman)
            holder.setText(R.id.tvTag1, "#" + item.tag1)
            holder.setText(R.id.tvTag2, "#" + item.tag2)
            // The card text comes from intro, while the chat is started with info.
            holder.setText(R.id.tvInfo, item.intro)
        }

        private fun getImageResourceId(image: String): Int {
            // Looks up the image string as a drawable name in this package, so "abc" finds
            // R.drawable.abc. getIdentifier returns 0 when no drawable has that name.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }
}
