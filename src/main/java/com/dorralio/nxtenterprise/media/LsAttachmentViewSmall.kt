/*
 * Defines a compact attachment preview with a thumbnail and a circular remove icon. The
 * constructor inflates the layout and colours the icon, and the base-class overrides then load the
 * thumbnail, wire the two taps and set accessibility. For screen readers the thumbnail is the
 * single focus stop: its description names the attachment's position and the remove action, and
 * the icon itself is taken out of focus.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.circular
import com.dorralio.nxtenterprise.lsstyles.LsStyles

/**
 * Custom view used for showing an image that has been attached to a message.
 */
class LsAttachmentViewSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LsAbstractAttachmentView(context, attrs, defStyleAttr) {

    init {
        // Inflates with attachToRoot true, which must happen before the lookups below.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.ls_attachment_view_small, this, true)

        // The remove icon gets a circular background drawn from the charizard colour.
        findViewById<AppCompatImageView>(R.id.remove_image_icon_circle).background =
            (LsStyles.colors.charizard()).circular()
    }

    /**
     * The attachment string is nested inside the tap-to-action string. For example, position 1 of
     * 4 passes 2 and 4 to the attachment string, and that result goes in as the first argument
     * next to the remove label.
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
        // Removing focus from the icon leaves the thumbnail as the one stop that carries the
        // remove hint.
        findViewById<AppCompatImageView>(R.id.remove_image_icon_circle).isFocusable = false
    }

    override fun showThumbnail(media: LsMedia, imageLoader: LsImageLoader) {
        val thumbnail = findViewById<AppCompatImageView>(R.id.image_thumbnail)
        imageLoader.loadImageFromUri(thumbnail, media.uri, R.drawable.color_transparent)
    }

    override fun setOnXTappedListener(onXTapped: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.remove_image_icon_circle).setOnClickListener { onXTapped() }
    }

    override fun setOnImageTappedListener(onImageTapped: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.image_thumbnail).setOnClickListener { onImageTapped() }
    }

    companion object {
        /**
         * Factory taking only a Context, with the default attrs and style.
         */
        val constructor = { context: Context -> LsAttachmentViewSmall(context) }
    }
}
