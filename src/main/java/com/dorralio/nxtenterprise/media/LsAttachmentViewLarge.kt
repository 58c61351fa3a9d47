/*
 * Defines the largest attachment preview, a full-width card with a thumbnail, a circular remove
 * button and an optional video indicator with a duration label. The constructor inflates the
 * layout before any view lookup, then styles the remove button and builds the duration text style.
 * A caller binds it through the base-class overrides: showThumbnail loads the picture, the two
 * listener setters wire taps, and setAccessibilityProperties labels it by position.
 * setVideoIndicator is not part of the base contract, so a caller must call it separately for
 * video media.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.circle
import com.dorralio.nxtenterprise.customviews.descendants
import com.dorralio.nxtenterprise.customviews.baseui.LsTextView
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import com.dorralio.nxtenterprise.lsstyles.TextStyleSpec
import com.dorralio.nxtenterprise.lsstyles.applyStyle

/**
 * Custom view used for showing images that have been attached to a message.
 */
class LsAttachmentViewLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LsAbstractAttachmentView(context, attrs, defStyleAttr) {

    /**
     * Assigned in init because building it needs the context for the typeface; applied to the
     * duration label only when setVideoIndicator runs.
     */
    private val videoDurationTextStyle: TextStyleSpec

    init {
        // attachToRoot is true, so the layout's children become children of this view; every
        // findViewById below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.ls_attachment_view_large, this, true)

        // set X
        findViewById<FrameLayout>(R.id.remove_image_icon_circle).apply {
            // Fills the remove button's frame with a circle in the shared fullscreen-button
            // colour.
            background = circle(LsStyles.colors.fullscreenAttachmentViewButtonColor)
        }
        findViewById<AppCompatImageView>(R.id.remove_image_icon_cross).setImageResource(R.drawable.blue_x)
        videoDurationTextStyle = TextStyleSpec(
            typeface = LsStyles.textStyles.avenirBlack(context),
            textSize = LsStyles.textStyles.textSizeLargish,
        )
    }

    /**
     * position is zero-based, so position 0 with itemCount 3 formats the strings with 1 and 3.
     * Focus is first cleared on every view from descendants, and then only the card and the remove
     * button get it back, so a screen reader stops on just those two.
     */
    override fun setAccessibilityProperties(position: Int, itemCount: Int) {
        descendants.forEach { child ->
            child.isFocusable = false
        }
        findViewById<CardView>(R.id.image_card).apply {
            contentDescription = context.getString(R.string.acc_attachment_i_of_n, position + 1, itemCount)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusable = true
            // Inside apply this lookup runs on the card, so it finds the remove button only if it
            // sits in the card's subtree; otherwise nextFocusForwardId is left unchanged.
            findViewById<FrameLayout>(R.id.remove_image_icon_circle)?.id?.let {
                nextFocusForwardId = it
            }
        }
        findViewById<FrameLayout>(R.id.remove_image_icon_circle).apply {
            contentDescription = context.getString(R.string.acc_remove_attachment_i_of_n, position + 1, itemCount)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusable = true
        }
    }

    /**
     * After each layout pass the width is reset to MATCH_PARENT, so the view fills its parent
     * however the parent created its layout params.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutParams = layoutParams.apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
        }
    }

    override fun setOnXTappedListener(onXTapped: () -> Unit) {
        findViewById<FrameLayout>(R.id.remove_image_icon_circle).setOnClickListener { onXTapped() }
    }

    override fun setOnImageTappedListener(onImageTapped: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.image_thumbnail).setOnClickListener { onImageTapped() }
    }

    override fun showThumbnail(media: LsMedia, imageLoader: LsImageLoader) {
        val thumbnail = findViewById<AppCompatImageView>(R.id.image_thumbnail)
        // Passes a transparent drawable as the placeholder resource, along with the media's uri.
        imageLoader.loadImageFromUri(thumbnail, media.uri, R.drawable.color_transparent)
    }

    /**
     * Makes the indicator visible and fills in the video icon and the duration label. This is the
     * only code here that sets the indicator's visibility, so nothing here hides it again.
     */
    fun setVideoIndicator(media: LsMedia) {
        findViewById<LinearLayout>(R.id.video_indicator).apply {
            visibility = View.VISIBLE
        }
        findViewById<AppCompatImageView>(R.id.video_icon).setImageResource(R.drawable.ic_video_lg)
        findViewById<LsTextView>(R.id.video_duration_text).apply {
            applyStyle(videoDurationTextStyle)
            // The label text comes from LsMediaManager, given the content resolver and the media's
            // uri.
            text = LsMediaManager.getVideoDurationText(this.context.contentResolver, media.uri)
        }
    }

    companion object {
        /**
         * A (Context) -> view factory using the default attrs and style, so callers can pass this
         * size variant around as a function.
         */
        val constructor = { context: Context -> LsAttachmentViewLarge(context) }
    }
}
