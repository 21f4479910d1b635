/*
 * Shows saved creation entries from the local database in a two-column grid that can be filtered
 * by tab. onRefreshData loads every row into list, then setData restyles the tabs through
 * switchButton and gives the adapter either the full list or a filtered copy. A tab click only
 * changes selectTab and filters the cached list again. The database is read again only by init's
 * direct call or when a refresh event is posted. Tapping a card opens CreationActivity with that
 * entry.
 */
package com.zallator.xcvsdl.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.CreationActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.dao.CreationListInfoDao
import com.zallator.xcvsdl.database.entity.CreationListInfo
import com.zallator.xcvsdl.databinding.FragmentCreationBinding
import com.zallator.xcvsdl.eventbus.RefreshCreationListDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreationFragment : BaseFragment<FragmentCreationBinding>() {

    /**
     * Label of the active tab, compared with the tab TextViews' text, so it must equal the "all"
     * tab's label exactly for the unfiltered branch in setData to apply.
     */
    private var selectTab = "全部"
    /**
     * Full, unfiltered query result. It is replaced on each refresh and is the source that every
     * tab filters from.
     */
    var list = mutableListOf<CreationListInfo>()

    private val adapter = RecyclerAdapter(R.layout.item_list_creation)
    override fun init(savedInstanceState: Bundle?) {
        // Each tab copies its own label into selectTab and filters again in memory, with no
        // database query.
        binding.tabAll.setOnClickListener {
            selectTab = binding.tvTabAll.text.toString()
            // 数据筛选
            setData()
        }
        binding.tab1.setOnClickListener {
            selectTab = binding.tvTab1.text.toString()
            // 数据筛选
            setData()
        }
        binding.tab2.setOnClickListener {
            selectTab = binding.tvTab2.text.toString()
            // 数据筛选
            setData()
        }
        binding.tab3.setOnClickListener {
            selectTab = binding.tvTab3.text.toString()
            // 数据筛选
            setData()
        }
        // Two columns with 11dp spacing, converted to pixels for the current screen density.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            RecyclerSpaceItemDecoration(
                2, ScreenUtils.dp2px(context, 11.0f), ScreenUtils.dp2px(context, 11.0f)
            )
        )
        binding.recyclerView.adapter = adapter
        // Uses adapter.data rather than list, so the position points into the currently filtered
        // rows.
        adapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            CreationActivity.startActivity(requireContext(), adapter.data[position])
        }

        // 加载初始数据
        onRefreshData(RefreshCreationListDataEventBus())
    }

    /**
     * Runs on the main thread when a refresh event is posted. init also calls it directly with a
     * new event, whose contents are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshCreationListDataEventBus) {
        // The coroutine is tied to the fragment's lifecycle, so a pending load does not outlive
        // the fragment.
        lifecycleScope.launch {
            // 从数据库中查询
            val dao: CreationListInfoDao =
                DatabaseSingle.getInstance().db.creationListInfoDao()
            val all = dao.getAll()
            // List is replaced before setData so that the current tab's filter runs over the fresh
            // rows.
            list = all.toMutableList()
            // 数据筛选
            setData()
        }
    }

    override fun createObserver() {}

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * For the "all" label the whole list is shown. Otherwise only entries whose types contain the
     * tab label are kept, so an entry listing several types appears under each matching tab.
     */
    private fun setData() {
        // 切换按钮选择
        switchButton()
        // 数据筛选
        if (selectTab == "全部") {
            adapter.setNewData(list)
        } else {
            val displayList = list.filter { it.types.contains(selectTab) }.toMutableList()
            adapter.setNewData(displayList)
        }
    }

    /**
     * The selected tab gets white 16dp text and a visible dot. The others get grey 14dp text and
     * an INVISIBLE dot, which keeps its layout space so the tabs do not shift.
     */
    private fun switchButton() {
        binding.tvTabAll.setTextColor(
            Color.parseColor(
                if (selectTab == binding.tvTabAll.text.toString()) "#FFFFFF" else "#A8AAAD"
            )
        )
        binding.tvTabAll.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (selectTab == binding.tvTabAll.text.toString()) 16f else 14f
        )
        binding.dotTabAll.visibility =
            if (selectTab == binding.tvTabAll.text.toString()) View.VISIBLE else View.INVISIBLE

        binding.tvTab1.setTextColor(
            Color.parseColor(
                if (selectTab == binding.tvTab1.text.toString()) "#FFFFFF" else "#A8AAAD"
            )
        )
        binding.tvTab1.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (selectTab == binding.tvTab1.text.toString()) 16f else 14f
        )
        binding.dotTab1.visibility =
            if (selectTab == binding.tvTab1.text.toString()) View.VISIBLE else View.INVISIBLE

        binding.tvTab2.setTextColor(
            Color.parseColor(
                if (selectTab == binding.tvTab2.text.toString()) "#FFFFFF" else "#A8AAAD"
            )
        )
        binding.tvTab2.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (selectTab == binding.tvTab2.text.toString()) 16f else 14f
        )
        binding.dotTab2.visibility =
            if (selectTab == binding.tvTab2.text.toString()) View.VISIBLE else View.INVISIBLE

        binding.tvTab3.setTextColor(
            Color.parseColor(
                if (selectTab == binding.tvTab3.text.toString()) "#FFFFFF" else "#A8AAAD"
            )
        )
        binding.tvTab3.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (selectTab == binding.tvTab3.text.toString()) 16f else 14f
        )
        binding.dotTab3.visibility =
            if (selectTab == binding.tvTab3.text.toString()) View.VISIBLE else View.INVISIBLE
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        /**
         * Binds one entry's image, title and introduction into its card.
         */
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image)) // 设置图片资源
            holder.setText(R.id.tvTitle, item.title) // 设置标题文本
            holder.setText(R.id.tvIntroduction, item.introduction) // 设置介绍文本
        }

        /**
         * Looks up a drawable whose name equals the stored image string. getIdentifier returns 0
         * when no such resource exists.
         */
        private fun getImageResourceId(image: String?): Int {
            // 使用 getResources().getIdentifier() 方法获取资源 ID
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }
}
