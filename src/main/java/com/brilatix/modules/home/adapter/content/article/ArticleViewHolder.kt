/*
 * Fills one article row from a CategoryInfoEntity. It sets the title and a description with
 * fallbacks, then sizes and places the image from the constructor values. It either loads the
 * image from a URL or shows a default background. When the item asks for it, a calendar badge
 * shows the month, the day and a day suffix. Fonts and colors are applied last. Description
 * visibility, image content and calendar visibility are set on every bind, so a recycled row does
 * not keep the previous item's state.
 */
package com.brilatix.modules.home.adapter.content.article

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.formatWithOffset
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemArticleBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale

class ArticleViewHolder(
    internal val binding: ItemArticleBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isLargeLayout: Boolean,
    private val imageWidth: Int,
    private val imageHeight: Int
) : BaseViewHolder<CategoryInfoEntity>(binding.root) {

    override fun bind(item: CategoryInfoEntity) {
        with(item as CategoryInfoEntity) {
            binding.title.text = title
            // subTitle is used only when it is non-null and non-empty, otherwise descriptionTitle,
            // or an empty string when that is null. For example, subTitle "" and descriptionTitle
            // "News" shows "News".
            binding.description.text = subTitle?.takeIf { it.isNotEmpty() } ?: descriptionTitle.orEmpty()
            binding.description.setVisible(!binding.description.text.isNullOrEmpty())

            binding.image.apply {
                // Width and height come from the adapter's values, and the top margin uses the
                // adjusted dimension only for the large layout.
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = imageWidth
                    height = imageHeight
                    topMargin =
                        if (isLargeLayout)
                            resources.getDimensionPixelSize(R.dimen.article_item_image_top_margin_adjusted)
                        else
                            resources.getDimensionPixelSize(R.dimen.default_margin)
                }
                // Built from the uuid so it is unique per item, for example uuid "abc" gives
                // "transition_article_image_abc". The adapter puts this name into its click map.
                transitionName = String.format("transition_article_image_%s", uuid)
            }

            imageUrl?.run {
                // The item's imageUrl is inserted into a fixed image host address.
                val url = String.format("https://images.example/%s", imageUrl)
                val defaultCornerRadius = itemView.resources.getDimension(R.dimen.module_radius_v1).toInt()
                val adjustedCornerRadius =
                    itemView.resources.getDimension(com.brilatix.core.R.dimen.image_corners_radius).toInt()

                binding.image.loadImage(
                    url,
                    radius = if (isLargeLayout) defaultCornerRadius else adjustedCornerRadius,
                    placeholder = R.drawable.loading_image_progress_medium
                )
            } ?: run {
                // Without a URL no image load starts; any previous image is cleared and a background
                // drawable matching the layout's corners is set.
                val backgroundId =
                    if (isLargeLayout) R.drawable.bg_default_image_adjusted_corners else R.drawable.bg_default_image
                binding.image.setImageDrawable(null)
                binding.image.setBackgroundResource(backgroundId)
            }

            // A null flag is treated as false, so the calendar stays hidden.
            val isCalendarIconVisible = displayCalendarIcon ?: false

            if (isCalendarIconVisible) {
                // displayStartAt is parsed only when startAt gives no date. Both are expected as
                // UTC timestamps with milliseconds and a trailing Z.
                val startDate = startAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    ?: displayStartAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                // Without a parsable date the calendar is hidden
                if (startDate != null) {
                    binding.calendar?.run {
                        setVisible(true)
                    }
                    val formattedMonth =
                        startDate.formatWithOffset(SimpleDateFormat("MMM", Locale.getDefault()))
                    binding.calendarMonth.text = formattedMonth
                    val dateInMonth =
                        startDate.formatWithOffset(SimpleDateFormat("dd", Locale.getDefault()))
                    // "dd" gives a two-digit day such as "07", which becomes index 7 into the
                    // suffixes array. The array therefore needs entries up to index 31.
                    val dateSuffix =
                        itemView.context.resources.getStringArray(R.array.suffixes)[dateInMonth.toInt()]

                    // The date text combines the two-digit day string with its suffix.
                    binding.calendarDate.text = itemView.context.getString(
                        R.string.home_content_date,
                        dateInMonth,
                        dateSuffix
                    )
                } else {
                    binding.calendar?.run {
                        setVisible(false)
                    }
                }
            } else {
                binding.calendar?.run {
                    setVisible(false)
                }
            }

            // Description, title and calendar text each get a typeface on every bind.
            applyFontToViews(fontsProvider.getBoldTypeface(), binding.description)
            applyFontToViews(fontsProvider.getDuotoneTypeface(), binding.title, binding.calendarMonth)
            applyFontToViews(fontsProvider.getLightTypeface(), binding.calendarDate)

            // Only the title and calendar date get the provider's color. The description and month
            // keep their layout colors.
            setTextViewColors(
                colorsProvider.getColor(),
                binding.title,
                binding.calendarDate
            )
        }
    }
}
