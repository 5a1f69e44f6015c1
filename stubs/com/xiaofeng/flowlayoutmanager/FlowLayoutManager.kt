// Stand-in for the FlowLayoutManager library (com.xiaofeng.flowlayoutmanager), which no registry
// serves: a RecyclerView LayoutManager that places cells left to right, starts a new row when the
// next cell does not fit, and scrolls vertically.
package com.xiaofeng.flowlayoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {
    private var scrolled = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        // Every item is bound and attached in one pass, with none recycled or skipped when off
        // screen, and scrolling only shifts them. The library, by contrast, lays out just the
        // visible rows.
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val cellWidth = getDecoratedMeasuredWidth(view)
            val cellHeight = getDecoratedMeasuredHeight(view)
            if (x > paddingLeft && x + cellWidth > width - paddingRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrolled, x + cellWidth, y - scrolled + cellHeight)
            x += cellWidth
            rowHeight = maxOf(rowHeight, cellHeight)
        }
        contentHeight = y + rowHeight + paddingBottom
    }

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val delta = dy.coerceIn(-scrolled, maxOf(0, contentHeight - height - scrolled))
        scrolled += delta
        offsetChildrenVertical(-delta)
        return delta
    }
}
