/*
 * Lays out a list of text labels in two rows of an inflated layout: the top row takes as many
 * labels as fit, and the bottom row takes the rest. When the rest overflows, the bottom row is
 * trimmed to leave room for a "+N" label that counts the hidden labels. setup clears earlier rows
 * and state first, so it can be called again; all widths come from the calculator passed in.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.hide

class LabelGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the visible text labels, in display order; the "+N" label is kept apart in
     * moreView.
     */
    val labelViews: MutableList<LabelView> = mutableListOf()
    var moreView: LabelView? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.label_group, this, true)
    }

    fun setup(labels: List<String>, calculator: LabelGroupCalculator) {
        findViewById<LinearLayout>(R.id.top_row).removeAllViews()
        findViewById<LinearLayout>(R.id.bottom_row).removeAllViews()
        // Restores the bottom row, which an earlier call may have hidden.
        findViewById<LinearLayout>(R.id.bottom_row).visibility = View.VISIBLE
        labelViews.clear()
        moreView = null

        // largest prefix of the labels that fits in the top row
        val firstGroupCount = (1..labels.size)
            .takeWhile { calculator.calculateWidthMultiple(labels.take(it)) <= calculator.maxWidthOfRow }
            .lastOrNull() ?: 0

        // If even the first label is too wide, firstGroupCount is 0 and every label moves to the
        // bottom row.
        labels.take(firstGroupCount).forEach { label ->
            val labelView = LabelView(context)
            labelView.setText(label)
            findViewById<LinearLayout>(R.id.top_row).addView(labelView)
            labelViews.add(labelView)
            labelView.setupLayout(calculator)
        }

        var secondGroup = labels.drop(firstGroupCount)

        if (secondGroup.isEmpty()) {
            val container = findViewById<LinearLayout>(R.id.bottom_row)
            container.hide()
            return
        }

        var moreCount = 0

        // "+77" is a sample two-digit counter that reserves width. Example: five leftover labels
        // where only three plus "+77" fit gives finalSize 3 and moreCount 2, shown as "+2".
        if (calculator.calculateWidthMultiple(secondGroup) > calculator.maxWidthOfRow) {
            // leave room for a "+N" label after the bottom row
            val finalSize = (1..secondGroup.size)
                .takeWhile { calculator.calculateWidthMultiple(secondGroup.take(it) + "+77") <= calculator.maxWidthOfRow }
                .lastOrNull() ?: 0
            moreCount = secondGroup.size - finalSize
            secondGroup = secondGroup.take(finalSize)
        }

        secondGroup.forEach { label ->
            val labelView = LabelView(context)
            labelView.setText(label)
            findViewById<LinearLayout>(R.id.bottom_row).addView(labelView)
            labelViews.add(labelView)
            labelView.setupLayout(calculator)
        }

        // The bottom row can end up holding only the "+N" label when no leftover label fits beside
        // "+77".
        if (moreCount > 0) {
            val moreView = LabelView(context)
            moreView.setText("+$moreCount")
            moreView.setupLayout(calculator)
            this.moreView = moreView
            findViewById<LinearLayout>(R.id.bottom_row).addView(this.moreView)
        }
    }
}
