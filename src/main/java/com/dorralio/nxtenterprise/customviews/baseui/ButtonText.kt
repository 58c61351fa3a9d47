package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.util.AttributeSet

/**
 * An LsTextView with the usual three view constructors; the shorter ones pass null attributes and
 * a zero style attribute, and construction adds no behavior of its own.
 */
class ButtonText(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : LsTextView(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)


    init {
        init(context)
    }

    private fun init(context: Context) {

    }
}
