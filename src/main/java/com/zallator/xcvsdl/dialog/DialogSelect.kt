package com.zallator.xcvsdl.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.databinding.DialogSelectBinding

/**
 * A bottom dialog that offers [data] as a grid of [spanCount] columns. Tapping an option marks
 * it; the confirm button hands the marked option and its index to the listener and closes.
 * [selectPosition] is the option marked at first.
 */
class DialogSelect(
    context: Context,
    private val title: String,
    private val data: MutableList<String>,
    private val spanCount: Int,
    private var selectPosition: Int = 0
) : Dialog(context) {

    interface OnCallback {
        fun onConfirm(content: String, position: Int)
    }

    private val binding = DialogSelectBinding.inflate(LayoutInflater.from(context))
    private val adapter = SelectAdapter()
    private var listener: OnCallback? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (selectPosition !in data.indices) {
            selectPosition = 0
        }
        binding.tvTitle.text = title
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount.coerceAtLeast(1))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            selectPosition = position
            adapter.notifyDataSetChanged()
        }
        adapter.setNewData(data)
        binding.ivReturn.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // An empty list has nothing to confirm; the dialog just closes.
            if (selectPosition in data.indices) {
                listener?.onConfirm(data[selectPosition], selectPosition)
            }
            dismiss()
        }
    }

    fun setListener(listener: OnCallback): DialogSelect {
        this.listener = listener
        return this
    }

    inner class SelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val selected = holder.layoutPosition == selectPosition
            holder.setText(R.id.tvContent, item)
            // The marked option is drawn in the theme colour with white text.
            holder.setBackgroundColor(
                R.id.tvContent,
                if (selected) ContextCompat.getColor(context, R.color.colorTheme) else Color.parseColor("#2E3146")
            )
            holder.setTextColor(
                R.id.tvContent,
                Color.parseColor(if (selected) "#FFFFFF" else "#A8AAAD")
            )
            holder.getView<android.view.View>(R.id.tvContent).isSelected = selected
        }
    }
}
