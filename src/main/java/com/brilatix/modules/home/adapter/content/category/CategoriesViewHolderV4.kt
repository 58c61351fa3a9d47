/*
 * Fills one home-screen section row from a CategoryDataEntity. The thumbnail becomes a see-more
 * button, and the container and title get fixed styling. The section's articles go into a nested
 * ArticleAdapter that is built fresh on each bind, with image sizes that alternate by the row's
 * position. Article clicks from the nested list are passed unchanged to onArticleClick, and the
 * title's font and color are applied last.
 */
package com.brilatix.modules.home.adapter.content.category

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemArticlesSectionV4Binding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.home.adapter.content.article.ArticleAdapter

class CategoriesViewHolderV4(
    private val binding: ItemArticlesSectionV4Binding,
    private val onSeeMoreClick: (CategoryDataEntity) -> Unit,
    private val onArticleClick: (article: CategoryInfoEntity, sharedElements: Map<View, String>) -> Unit,
    private val fontsProvider: FontsProvider,
    private val strings: Map<String, String>?,
    private val colorsProvider: ColorsProvider,
    private val isHighlighted: Boolean
) : BaseCategoriesViewHolder(binding.root) {

    override fun bind(item: CategoryDataEntity, position: Int) {
        binding.thumbnailImage.run {
            // A null strings map or a missing key leaves the content description null.
            contentDescription = strings?.get("Home_Screen_see_more")
            // The listener captures the item of this bind, so a see-more click reports the section
            // currently shown in this row.
            setSingleClickListener {
                onSeeMoreClick(item)
            }
        }
        binding.articlesCategoryContainer.run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            val bottomPadding = resources.getDimensionPixelSize(R.dimen.default_padding)
            // Only the bottom padding is replaced and the other three sides keep their current
            // values, so repeated binds give the same result.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
        binding.title.run {

            (layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.default_margin)
                }
                .also {
                    // Assigning the params back makes the view request a new layout that uses the
                    // changed top margin.
                    layoutParams = it
                }

            text = item.name
        }
        // When contents is null, any adapter set by an earlier bind is cleared.
        item.contents?.let { list ->
            binding.recyclerView.run {
                // Even rows use the big image size, odd rows the small one
                val (optimalImageWidth, optimalImageHeight) = resources.run {
                    // For example, position 0 or 2 gives the big size and position 3 gives the
                    // small one.
                    val isEven = position % 2 == 0
                    // The value returned by resolveBranch is cast to Int before it is used as a
                    // pixel size.
                    val width = (resolveBranch(
                        { getDimensionPixelSize(R.dimen.home_screen_v4_article_item_image_width_big) },
                        { getDimensionPixelSize(R.dimen.home_screen_v4_article_item_image_width_small) },
                        isEven
                    ) as Int)
                    val height = (resolveBranch(
                        { getDimensionPixelSize(R.dimen.home_screen_v4_article_item_image_height_big) },
                        { getDimensionPixelSize(R.dimen.home_screen_v4_article_item_image_height_small) },
                        isEven
                    ) as Int)

                    Pair(width, height)
                }

                // A new adapter is made on every bind, so no article list carries over from a
                // section this row showed before.
                val adapter =
                    ArticleAdapter({ article, sharedElements ->
                        onArticleClick(
                            article,
                            sharedElements
                        )
                    }, fontsProvider, colorsProvider, isHighlighted, optimalImageWidth, optimalImageHeight)

                // At most four articles are shown: a list of six yields items 0 to 3, as a view
                // backed by the original list.
                if (list.size > 4) {
                    adapter.submitList(list.subList(0, 4))
                } else {
                    adapter.submitList(list)
                }

                // The "this." is needed because the local adapter hides the RecyclerView's adapter
                // property.
                this.adapter = adapter
            }
        } ?: run { binding.recyclerView.adapter = null }

        binding.title.run {
            // The font and color are reapplied on every bind, after the title text and margin have
            // been set.
            applyFontToViews(fontsProvider.getDuotoneTypeface(), this)
            setTextViewColors(colorsProvider.getColor(), this)
        }
    }

}
