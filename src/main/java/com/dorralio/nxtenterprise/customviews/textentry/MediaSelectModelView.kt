/*
 * Renders one cell of a media picker grid: a thumbnail, a corner selection decoration and a
 * video-duration badge. Callers configure it through setter-style functions. media() stores the
 * item and loads its thumbnail, selected() toggles the decoration, and video() reads the stored
 * item's uri, so media() should come before video(). The cached _media and _selected let each
 * setter rebuild the spoken description, and onLayout sizes the cell so four fit across the
 * screen.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.zensarix.reactive.invokeIfBothPresent
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.LsViewUtils
import com.dorralio.nxtenterprise.customviews.baseui.RoundedView
import com.dorralio.nxtenterprise.customviews.baseui.ViewWithLayout
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.customviews.showOrHide
import com.dorralio.nxtenterprise.media.LsImageLoader
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.LsMediaManager
import com.dorralio.nxtenterprise.media.showImage
import com.dorralio.nxtenterprise.utils.getThemeColor
import kotlin.math.roundToInt

class MediaSelectModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewWithLayout(R.layout.ls_media_select_frame, context, attrs, defStyleAttr) {
    /**
     * Pixel sizes are converted from dp once, when the companion is first used; two rows of four
     * columns give 8 items per screen.
     */
    companion object {
        const val MEDIA_SELECT_ROWS = 2
        const val MEDIA_SELECT_COLUMNS_PER_SCREEN = 4
        const val MEDIA_SELECT_ITEMS_PER_SCREEN = MEDIA_SELECT_ROWS * MEDIA_SELECT_COLUMNS_PER_SCREEN

        private val MEDIA_SELECT_FRAME_HEIGHT = (120 * LsViewUtils.density).roundToInt()
        private val MARGIN = (2 * LsViewUtils.density).roundToInt()
    }
    /**
     * Builds the spoken label from three strings: the media type description, wrapped in the
     * selected phrase when selected, and the action word, which is deselect when selected and
     * select otherwise.
     */
    private fun getMediaContentDescription(context: Context, media: LsMedia, selected: Boolean) =
        context.getString(R.string.acc_description_tap_to_action,
        if (selected)
            context.getString(R.string.acc_thing_selected, media.mediaType.getContentDescription(context.resources))
        else
            media.mediaType.getContentDescription(context.resources),
        context.getString(if (selected) R.string.acc_deselect else R.string.acc_select))

    /**
     * Cached so selected() and video() act on the item last passed to media(); null until then.
     */
    private var _media: LsMedia? = null
    private var _selected = false

    private var onClicked: (() -> Unit)? = null

    private var imageLoader: LsImageLoader? = null

    fun imageLoader(imageLoader: LsImageLoader) {
        this.imageLoader = imageLoader
    }

    fun media(media: LsMedia?) {
        _media = media
        (imageLoader to media).invokeIfBothPresent() { loader, item ->
            val thumbnail = findViewById<AppCompatImageView>(R.id.ls_media_select_thumbnail_holder)
            thumbnail.showImage(item, loader)
            // Uses the cached selection, so a selection set before the item arrived still shows in
            // the label.
            contentDescription = getMediaContentDescription(context, item, _selected)
        } ?: run {
            // No loader or no media: show a plain surface colour instead of a thumbnail
            findViewById<AppCompatImageView>(R.id.ls_media_select_thumbnail_holder).setImageDrawable(
                ColorDrawable(context.getThemeColor(R.attr.surface1000)))
        }
    }

    fun onClick(onClicked: (() -> Unit)?) {
        this.onClicked = onClicked
        if (onClicked != null)
            setOnClickListener { onClicked() }
    }

    /**
     * Forces the cell size on every layout pass, overriding sizes from XML, and the parent must
     * supply margin params or the cast throws. Example: screenWidth 1080 at density 3 gives MARGIN
     * 6, a width of 270 - 12 = 258 and a height of 360.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = (LsViewUtils.screenWidth / MEDIA_SELECT_COLUMNS_PER_SCREEN) - (2 * MARGIN)
            height = MEDIA_SELECT_FRAME_HEIGHT

            setMargins(MARGIN, MARGIN, MARGIN, MARGIN)

            // Here layoutParams is the view's own property, so the edited params are set back on
            // the view.
            layoutParams = this
        }
    }

    fun selected(selected: Boolean) {
        _selected = selected

        findViewById<RoundedView>(R.id.attached_decoration_frame).showOrHide(selected)
        // With no item yet only the decoration changes; media() applies the label later.
        _media?.let { media ->
            contentDescription = getMediaContentDescription(context, media, selected)
        }
    }

    /**
     * The duration comes from the cached item's uri, so it is null when media() has not been
     * called.
     */
    fun video(isVideo: Boolean) {
        if (isVideo) {
            findViewById<LinearLayout>(R.id.video_indicator).show()

            findViewById<TextView>(R.id.video_length_text)
                .text = LsMediaManager.getVideoDurationText(context.contentResolver, _media?.uri)
        } else {
            findViewById<LinearLayout>(R.id.video_indicator).hide()
        }
    }

    init {
        // Pins the selection decoration to the top-end corner of its frame.
        val frameLayout = findViewById<RoundedView>(R.id.attached_decoration_frame)
        frameLayout.setBackgroundResource(R.drawable.gradient_blastoise)
        val lp = frameLayout.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.TOP or Gravity.END
        frameLayout.layoutParams = lp

        // These children are hidden from accessibility so only the cell's own contentDescription
        // is announced.
        listOf(
            findViewById<AppCompatImageView>(R.id.attached_decoration_icon),
            findViewById<TextView>(R.id.video_length_text),
            findViewById<AppCompatImageView>(R.id.video_icon)
        ).forEach { it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO }
    }
}
