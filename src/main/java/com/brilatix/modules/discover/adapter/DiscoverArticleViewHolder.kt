/*
 * Fills one article card from a CategoryInfoEntity: title, description, image transition name, a
 * remote image or a default background, and an optional calendar badge with the month and the day
 * plus its suffix. Every view is set, cleared or hidden on each bind, so a recycled holder carries
 * nothing over from its previous item. Fonts and text colors from the injected providers are
 * applied after the content.
 */
package com.brilatix.modules.discover.adapter

import androidx.core.view.isInvisible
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
import com.brilatix.databinding.ItemArticleDiscoveryBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale

class DiscoverArticleViewHolder(
    val binding: ItemArticleDiscoveryBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val roundedCorners: Boolean
) :
    BaseViewHolder<CategoryInfoEntity>(binding.root) {

    override fun bind(entity: CategoryInfoEntity) {
        binding.run {

            title.text = entity.title
            description.run {
                // Uses subTitle when it has text, otherwise descriptionTitle, with null treated as
                // empty; isInvisible keeps the view's space in the layout when both are empty.
                text = entity.subTitle.takeIf { !it.isNullOrEmpty() } ?: entity.descriptionTitle.orEmpty()
                isInvisible = text.isNullOrEmpty()
            }

            // The uuid makes the name unique per card, so a shared-element transition targets only
            // this item's image.
            val transitionName = "transition_article_image_%s".format(entity.uuid)
            image.transitionName = transitionName

            entity.imageUrl?.let { imageId ->
                val imageUrl = "https://hqo.imgix.net/%s".format(imageId)
                // The v1 radius is used when roundedCorners is set, otherwise the core radius;
                // loadImage receives it truncated to whole pixels.
                val roundedRadiusV1 = itemView.resources.getDimension(R.dimen.module_radius_v1)
                val roundedRadiusV2 =
                    itemView.resources.getDimension(com.brilatix.core.R.dimen.image_corners_radius)
                val imageRadius = if (roundedCorners) roundedRadiusV1 else roundedRadiusV2

                image.loadImage(
                    imageUrl,
                    imageRadius.toInt(),
                    placeholder = R.drawable.loading_image_progress_medium
                )
            } ?: run {
                val imageResource =
                    if (roundedCorners.not()) R.drawable.bg_default_image else com.brilatix.R.drawable.bg_default_image_adjusted_corners
                // Clearing the drawable stops an image loaded for a previous item from covering
                // the default background.
                image.setImageDrawable(null)
                image.setBackgroundResource(imageResource)
            }

            // Calendar
            val hasCalendar = entity.displayCalendarIcon == true

            // The badge appears only when displayCalendarIcon is exactly true, with null treated
            // as false. startAt is parsed first, and displayStartAt only when startAt gives no
            // date; if neither gives a date, the badge is hidden.
            if (hasCalendar) {
                (entity.startAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    ?: entity.displayStartAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                    ?.let { date ->
                        calendar?.setVisible(true)

                        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
                        val dateFormat = SimpleDateFormat("dd", Locale.getDefault())

                        calendarMonth.text = date.formatWithOffset(monthFormat)

                        val datePrefix =
                            itemView.context.resources.getStringArray(R.array.suffixes)
                                .let { array ->
                                    val day = date.formatWithOffset(dateFormat)
                                    // The two-digit day becomes the index into the suffixes array,
                                    // for example "07" gives 7, so the array needs an entry for
                                    // every day up to 31.
                                    itemView.context.getString(
                                        R.string.home_content_date, day,
                                        array[day.toInt()]
                                    )
                                }
                        calendarDate.text = datePrefix
                    } ?: calendar?.setVisible(false)
            } else {
                // Hidden here so that a badge shown for a previous item does not remain.
                calendar?.setVisible(false)
            }
            applyFontToViews(fontsProvider.getBoldTypeface(), description)
            applyFontToViews(fontsProvider.getDuotoneTypeface(), title, calendarMonth)
            applyFontToViews(fontsProvider.getLightTypeface(), calendarDate)
            setTextViewColors(colorsProvider.getColor(), title, calendarDate)
        }
    }
}
