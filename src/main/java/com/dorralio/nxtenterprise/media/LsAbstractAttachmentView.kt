/*
 * Defines, as a FrameLayout, what each attachment view must provide: a thumbnail drawn from an
 * LsMedia through an LsImageLoader, callbacks for image and X taps, and accessibility properties
 * built from a position and item count.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class LsAbstractAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun showThumbnail(media: LsMedia, imageLoader: LsImageLoader)
    abstract fun setOnImageTappedListener(onImageTapped: () -> Unit)
    abstract fun setOnXTappedListener(onXTapped: () -> Unit)
    abstract fun setAccessibilityProperties(position: Int, itemCount: Int)
}
