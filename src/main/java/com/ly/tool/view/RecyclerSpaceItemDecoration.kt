/*
 * Sets each grid child's offsets so that spacing stays even.
 */
package com.ly.tool.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps for a grid of spanCount columns: horizontal between columns, vertical between rows. */
class RecyclerSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With spanCount 3 and horizontalSpace 30, columns 0, 1 and 2 get left/right 0/20, 10/10
        // and 20/0. Each item loses 20 px, so the columns stay equally wide and every gap between
        // them is 30. This assumes one span per item.
        val column = position % spanCount
        outRect.left = column * horizontalSpace / spanCount
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        // The first row gets no top gap.
        if (position >= spanCount) outRect.top = verticalSpace
    }
}
