/*
 * An empty FrameLayout placeholder: its constructor calls a private init that does nothing yet, so
 * it adds no content.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaWidget @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        init()
    }

    private fun init() {
        // TODO: Media widget
    }
}
