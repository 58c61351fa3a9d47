/*
 * Shows one promotional article as a card with a title, subtitle, image and optional calendar
 * badge, and passes taps to a listener along with the shown article. setPromotedArticle is the
 * entry point. It stores the article, fills each part through the private setters, then applies
 * one of two spacing profiles chosen by isSpacingAdjustmentsEnabled, which also picks the image
 * corner style. The article and listener are kept in fields that the click handler set up at
 * construction reads.
 */
package com.brilatix.modules.home.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.R
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.formatWithOffset
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ViewPromoTileBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale

class PromoTileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CardView(context, attrs, defStyleAttr)  {

    /**
     * The article currently shown. The click handler reads it, so a null here makes taps do
     * nothing.
     */
    private var articleEntity : CategoryInfoEntity? = null
    private var onClickListener: ((CategoryInfoEntity) -> Unit)? = null
    /**
     * Inflated with this view as parent, so the tile's children are attached once, at
     * construction.
     */
    private val binding: ViewPromoTileBinding = ViewPromoTileBinding.inflate(LayoutInflater.from(context), this)

    init {

        isClickable = true

        // Taps are ignored until both an article and a listener have been set through
        // setPromotedArticle.
        setSingleClickListener {
            articleEntity?.let { onClickListener?.invoke(it) }
        }
    }

    /**
     * Enabled gives a raised, rounded card with an inset title and bottom padding. Disabled
     * flattens the card and drops those insets, leaving the title flush with the card edges.
     */
    private fun adjustSpacings(isSpacingAdjustmentsEnabled: Boolean) {
        elevation = if (isSpacingAdjustmentsEnabled)
            resources.getDimensionPixelSize(R.dimen.default_corners_radius).toFloat()
        else resources.getDimensionPixelSize(R.dimen.default_none_margin).toFloat()

        radius = if (isSpacingAdjustmentsEnabled)
            resources.getDimensionPixelSize(R.dimen.promo_tile_card_radius).toFloat()
        else resources.getDimensionPixelSize(R.dimen.default_none_margin).toFloat()

        with(binding.promoTileTitle) {
            (layoutParams as ConstraintLayout.LayoutParams).apply {

                bottomMargin = resources.getDimensionPixelSize(R.dimen.default_none_margin)

                if (isSpacingAdjustmentsEnabled) {

                    topMargin = resources.getDimensionPixelSize(R.dimen.default_margin)

                    marginEnd = resources.getDimensionPixelSize(R.dimen.default_margin)

                    marginStart = resources.getDimensionPixelSize(R.dimen.default_margin)
                } else {

                    topMargin = resources.getDimensionPixelSize(R.dimen.default_half_margin)

                    marginEnd = resources.getDimensionPixelSize(R.dimen.default_none_margin)

                    marginStart = resources.getDimensionPixelSize(R.dimen.default_none_margin)
                }

                // Reassigning the params makes the title request a new layout with the changed
                // margins.
                layoutParams = this
            }
        }

        with(binding.promoTileDescription) {
            (layoutParams as ConstraintLayout.LayoutParams).apply {

                topMargin = if (isSpacingAdjustmentsEnabled) resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
                else resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }
            // Setting the same params object again triggers a relayout, so the new top margin
            // takes effect.
            layoutParams = layoutParams
        }

        with(binding.promoTileContainer) {
            val paddingBottom = if (isSpacingAdjustmentsEnabled) resources.getDimensionPixelSize(
                R.dimen.default_padding
            ) else resources.getDimensionPixelSize(R.dimen.default_none_margin)
            // Only the bottom padding changes. Start, top and end keep their current values.
            val paddingStartDimension = paddingStart
            val paddingTopDimension = paddingTop
            val paddingEndDimension = paddingEnd
            setPaddingRelative(paddingStartDimension, paddingTopDimension, paddingEndDimension, paddingBottom)
        }
    }

    /**
     * A relative path gets the image host prepended. If the result is still not a valid URL, the
     * image view is hidden instead of loaded.
     */
    private fun loadImage(url: String, isSpacingAdjustmentsEnabled: Boolean) {
        // Relative image paths are resolved against the image host
        val imageUrl = if (URLUtil.isValidUrl(url)) url else "https://image-cdn.example/%s".format(url)

        if (imageUrl.isNotEmpty() &&  URLUtil.isValidUrl(imageUrl)) {

            // Enabled means no corner radius, with rounding limited to the bottom area. Disabled
            // uses the module tile radius with the default rounded area. A progress drawable shows
            // while the image loads.
            binding.promoTileImage.loadImage(imageUrl,
                if (isSpacingAdjustmentsEnabled) resources.getDimension(R.dimen.default_none_margin).toInt()
                else resources.getDimension(R.dimen.module_tile_image_corners_radius).toInt(),
                if (isSpacingAdjustmentsEnabled) CustomViewOutlineProvider.RoundedArea.BOTTOM else CustomViewOutlineProvider.RoundedArea.DEFAULT,
                R.drawable.loading_image_progress_medium
            )

            binding.promoTileImage.setVisible(true)
        } else {
            binding.promoTileImage.setVisible(false)
        }
    }

    private fun setArticleClickListener(listener: (CategoryInfoEntity) -> Unit) {
        onClickListener = listener
    }

    private fun setDate(item: CategoryInfoEntity) {
        // A null flag counts as false and hides the badge.
        if (item.displayCalendarIcon == true) {
            // Prefers startAt and falls back to displayStartAt. If neither parses with this UTC
            // timestamp pattern, the badge is hidden.
            val dateObject = item.startAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: item.displayStartAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            dateObject?.let {
                binding.promoTileCalendar.setVisible(true)

                val monthDateFormat = SimpleDateFormat("MMM", Locale.getDefault())

                val dayOfMonthDateFormat = SimpleDateFormat("dd", Locale.getDefault())

                binding.promoTileCalendarMonth.text = it.formatWithOffset(monthDateFormat)

                // The day text indexes the suffix array by its own numeric value, for example "07"
                // gives index 7. So the array needs an entry at every index up to 31.
                val suffixes = context.resources.getStringArray(R.array.suffixes)
                val monthDay = it.formatWithOffset(dayOfMonthDateFormat)
                binding.promoTileCalendarDate.text =
                    context.getString(R.string.home_content_date, monthDay, suffixes[Integer.parseInt(monthDay)])
            } ?: binding.promoTileCalendar.setVisible(false)
        } else {
            binding.promoTileCalendar.setVisible(false)
        }
    }

    /**
     * Null or blank text hides the subtitle view. The same rule applies to the title below.
     */
    private fun setSubTitle(value: String?) {
        binding.promoTileDescription.text = value
        binding.promoTileDescription.setVisible(!value.isNullOrBlank())
    }

    private fun setTitle(value: String?) {
        binding.promoTileTitle.text = value
        binding.promoTileTitle.setVisible(!value.isNullOrBlank())
    }

    /**
     * Only the title and subtitle get the font. The calendar texts keep theirs.
     */
    fun setFont(font: Typeface) {
        binding.promoTileTitle.applyFont(font)
        binding.promoTileDescription.applyFont(font)
    }

    fun setPromotedArticle(article: CategoryInfoEntity?, isSpacingAdjustmentsEnabled: Boolean, listener: (CategoryInfoEntity) -> Unit) {
        articleEntity = article
        // A null article leaves the previous content on screen but disables taps, because
        // articleEntity is now null.
        article?.let { item ->
            setTitle(item.title)
            setSubTitle(item.subTitle)
            // The host is already prepended here, so loadImage receives a full URL and only
            // re-checks it. A null imageUrl hides the image.
            item.imageUrl?.run {
                val imageUrl =
                    if (URLUtil.isValidUrl(this)) this else "https://image-cdn.example/%s".format(this)
                loadImage(imageUrl, isSpacingAdjustmentsEnabled)
            } ?: binding.promoTileImage.setVisible(false)
            setDate(item)

            // Spacing is applied after the content, and only when an article is present.
            adjustSpacings(isSpacingAdjustmentsEnabled)
        }
        // The listener is replaced on every call, even when the article is null.
        setArticleClickListener(listener)
    }
}
