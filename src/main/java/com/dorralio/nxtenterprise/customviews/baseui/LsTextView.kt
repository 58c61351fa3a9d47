/*
 * A TextView that takes its color, size and typeface from LsStyles when it is built, and that can
 * shorten its text to fit a width budget. setTextTruncating treats the text as one unbroken line
 * measured by the paint and allows linesToShow times trueWidth pixels. While the text plus its
 * suffix is wider than that, dropWord removes the last word and the whitespace around it.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.dorralio.nxtenterprise.lsstyles.LsStyles

open class LsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {
    init {
        init()
    }

    @VisibleForTesting
    private fun isTextTooLarge(text: String?, maxWidth: Int): Boolean {
        // A null text is measured as an empty string, with width 0.
        return paint.measureText(text ?: "") > maxWidth
    }

    fun init() {
        setTextColor(LsStyles.textStyles.whiteTextColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, LsStyles.textStyles.textSize)
        typeface = LsStyles.textStyles.avenir(context)
    }

    fun setFontSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * Returns null only for empty input; "Hello big world " becomes "Hello big", and a single word
     * such as "Hello" becomes "".
     */
    private fun dropWord(text: String): String? {
        if (text.isEmpty()) {
            return null
        }

        val rightTrimmed = text.dropLastWhile { it.isWhitespace() }
        return rightTrimmed.dropLastWhile { !it.isWhitespace() }.dropLastWhile { it.isWhitespace() }
    }

    @SuppressLint("SetTextI18n")
    fun setTextTruncating(textToTruncate: String, linesToShow: Int, trueWidth: Int, suffix: String = "...") {
        var text = textToTruncate
        // For example, 2 lines at 300 px give a budget of 600 px.
        val maxPixelWidth = (linesToShow * trueWidth)
        if (!isTextTooLarge(text, maxPixelWidth)) {
            setText(text)
            return
        }

        // The isNotBlank check ends the loop once every word is gone, so the result can be just
        // the suffix.
        while (isTextTooLarge("$text$suffix", maxPixelWidth) && text.isNotBlank()) {
            text = dropWord(text) ?: ""
        }
        setText("$text$suffix")
    }
}
