/*
 * Predicts the on-screen width of label rows from text measured with a given style, plus padding,
 * margins and a correction term. Views call it before laying out labels.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.widget.TextView
import com.dorralio.nxtenterprise.customviews.LsViewUtils
import com.dorralio.nxtenterprise.lsstyles.TextStyleSpec
import com.dorralio.nxtenterprise.lsstyles.applyStyle

class LabelGroupCalculator(
    context: Context,
    val textStyle: TextStyleSpec,
    val lateralPadding: Float,
    val marginBetweenLabels: Float,
    private val extraCorrection: Float,
    outerMargin: Float
) {

    /**
     * Uses the full screen width minus outerMargin on each side.
     */
    val maxWidthOfRow = LsViewUtils.screenWidth - (2 * outerMargin)

    /**
     * A throwaway TextView supplies a Paint carrying the label text style, so measureText matches
     * the rendered label font.
     */
    private val paint = TextView(context).apply {
        applyStyle(textStyle)
    }.paint

    private fun calculateWidthOne(text: String): Float {
        return 2 * lateralPadding + paint.measureText(text) + extraCorrection
    }

    fun calculateWidthMultiple(labels: List<String>): Float {
        if (labels.isEmpty()) return 0F
        // For example, with padding 8, correction 2 and margin 4, texts 40 and 60 wide give 58 +
        // 78 + 4 = 140.
        return labels.map { calculateWidthOne(it) }.sum() + (labels.size - 1) * marginBetweenLabels
    }
}
