/*
 * Creates a text view for toolbars that runs the base LsTextView initialisation followed by its
 * own setup, which is currently empty.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

@SuppressLint("AppCompatCustomView")
class LsToolbarText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LsTextView(context, attrs, defStyleAttr) {

    /**
     * The base initialisation runs first, so initThis can override anything that super.init sets.
     */
    init {
        super.init()
        initThis()
    }

    private fun initThis() {
    }


}
