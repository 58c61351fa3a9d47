/*
 * Styles a single label so its rendered size follows the calculator's width formula.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.view.ViewGroup
import com.dorralio.nxtenterprise.lsstyles.applyStyle
import kotlinx.android.synthetic.main.label.view.*
import kotlin.math.roundToInt

/**
 * The padding, text style and right margin set here must match calculateWidthOne and
 * marginBetweenLabels, or the predicted row widths would be wrong.
 */
fun LabelView.setupLayout(calculator: LabelGroupCalculator) {
    label_card.setContentPadding(
        calculator.lateralPadding.roundToInt(),
        label_card.contentPaddingTop,
        calculator.lateralPadding.roundToInt(),
        label_card.contentPaddingBottom
    )
    label_text.applyStyle(calculator.textStyle)

    // Changes take effect only after the edited params are assigned back.
    val newMlp = label_card.layoutParams as ViewGroup.MarginLayoutParams
    newMlp.rightMargin = calculator.marginBetweenLabels.roundToInt()
    label_card.layoutParams = newMlp
}
