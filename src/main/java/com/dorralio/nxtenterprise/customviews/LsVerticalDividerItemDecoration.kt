package com.dorralio.nxtenterprise.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A [DividerItemDecoration] for Recyclerviews with vertical scrolling that allows the ability
 * to determine whether the divider is drawn on the last item in the list
 */
class LsVerticalDividerItemDecoration(
    context: Context,
    private val drawOnLastItem: Boolean,
    private val divider: Drawable
) : DividerItemDecoration(context, VERTICAL) {

    init {
        setDrawable(divider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // When true, the default drawing puts a divider under every child.
        if (drawOnLastItem) {
            super.onDraw(c, parent, state)
        } else {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            // The count is one less than the number of attached children, so the last attached
            // child gets no divider. With no children this is -1 and the loop does not run.
            val childCount = parent.childCount - 1
            for (i in 0 until (childCount)) {
                val child: View = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                // The divider starts below the child's bottom margin.
                val top = child.bottom + params.bottomMargin
                val bottom: Int = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
