/*
 * Defines the smallest attachment preview, with only a thumbnail and no remove control. The
 * constructor inflates the layout and applies the invisible accessibility data to the whole view.
 * After that, the thumbnail alone is made focusable with a position and remove description, and a
 * tap anywhere on the view fires the image callback.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.accessibility.ViewAccessibilityData
import com.dorralio.nxtenterprise.accessibility.applyAccessibilityData

class LsAttachmentViewXSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LsAbstractAttachmentView(context, attrs, defStyleAttr) {

    init {
        // View.inflate attaches the layout to this view because the root passed is non-null.
        inflate(context, R.layout.ls_attachment_view_xsmall, this)
        applyAccessibilityData(ViewAccessibilityData.invisible)
    }

    /**
     * Builds the same nested description as the small variant; for example, position 0 of 2 passes
     * 1 and 2 to the attachment string.
     */
    override fun setAccessibilityProperties(position: Int, itemCount: Int) {
        findViewById<AppCompatImageView>(R.id.image_thumbnail).apply {
            contentDescription = context.getString(
                R.string.acc_description_tap_to_action,
                context.getString(
                    R.string.acc_attachment_i_of_n,
                    position + 1,
                    itemCount
                ),
                context.getString(R.string.acc_remove)
            )
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusable = true
        }
    }

    override fun showThumbnail(media: LsMedia, imageLoader: LsImageLoader) {
        val thumbnail = findViewById<AppCompatImageView>(R.id.image_thumbnail)
        // Unlike the larger variants, this one uses a dedicated attachment placeholder rather than
        // a transparent one.
        imageLoader.loadImageFromUri(thumbnail, media.uri, R.drawable.attachment_placeholder)
    }

    /**
     * The remove callback is accepted only to satisfy the base contract and is dropped.
     */
    override fun setOnXTappedListener(onXTapped: () -> Unit) {
        // no-op
    }

    override fun setOnImageTappedListener(onImageTapped: () -> Unit) {
        // The listener is set on the whole view rather than on the thumbnail, so any tap inside it
        // triggers onImageTapped.
        setOnClickListener { onImageTapped() }
    }

    companion object {
        val constructor = { context: Context -> LsAttachmentViewXSmall(context) }
    }
}
