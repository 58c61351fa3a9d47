/*
 * Base frame layout that inflates the layout resource passed to its constructor into itself while
 * it is being built.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * The view has no standard view constructor, because a layout resource comes first.
 */
@SuppressLint("ViewConstructor")
open class ViewWithLayout @JvmOverloads constructor(
    @LayoutRes layout: Int,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to root makes the inflated views direct children of this frame layout.
        inflater.inflate(layout, this, true)
    }
}
