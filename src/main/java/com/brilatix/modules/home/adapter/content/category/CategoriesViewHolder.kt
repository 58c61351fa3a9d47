/*
 * Binds one home-screen category section: a translated "see more" label, the category title, and
 * up to four of its articles shown through an ArticleAdapter. See-more clicks report the whole
 * category entity, and article clicks report the article with its shared-element map. Fonts and
 * title color are read from the providers on every bind.
 */
package com.brilatix.modules.home.adapter.content.category

import android.view.View
import com.brilatix.R
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.home.adapter.content.article.ArticleAdapter

class CategoriesViewHolder(
	private val binding: ItemArticlesSectionBinding,
	private val onSeeMoreClick: (CategoryDataEntity) -> Unit,
	private val onArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
	private val displayMode: Int,
	private val fontsProvider: FontsProvider,
	private val translations: Map<String, String>?,
	private val colorsProvider: ColorsProvider,
	private val showArticleImages: Boolean,
) : BaseCategoriesViewHolder(binding.root) {

	override fun bind(entity: CategoryDataEntity, position: Int) {
		binding.apply {
			viewAll.apply {
				// The translated "see more" text is passed as the format argument of the see_more
				// string resource.
				text = itemView.context.getString(
					R.string.see_more,
					translations?.get("Home_Screen_see_more")
				)
				contentDescription = translations?.get("Home_Screen_see_more")
				setTextColor(displayMode)
				// The listener captures the entity of this bind, so rebinding a recycled holder
				// points clicks at the new category.
				setSingleClickListener { onSeeMoreClick.invoke(entity) }
			}

			title.text = entity.name

			// With null contents, any adapter set by an earlier bind of this recycled holder is
			// cleared from the articles list.
			entity.contents?.let { categoryItemInfo ->
				articlesList.apply {
					// The image sizes come from dimension resources in pixels and are handed to
					// the adapter for its article images.
					val imageWidth =
						resources.getDimensionPixelSize(R.dimen.article_item_image_width)
					val imageHeight =
						resources.getDimensionPixelSize(R.dimen.article_item_image_height)

					// A new adapter is built on each bind, so no article state carries over from
					// the holder's previous category.
					adapter = ArticleAdapter(
						onItemClick = { article, sharedElements ->
							onArticleClick.invoke(
								article,
								sharedElements
							)
						},
						fontsProvider = fontsProvider,
						colorsProvider = colorsProvider,
						isLargeLayout = showArticleImages,
						imageWidth = imageWidth,
						imageHeight = imageHeight
					).apply {
						// The list is capped at four articles: seven articles submit indices 0 to
						// 3, and three submit all three.
						if (categoryItemInfo.size > 4) {
							submitList(categoryItemInfo.subList(0, 4))
						} else {
							submitList(categoryItemInfo)
						}
					}
				}
			} ?: run { articlesList.adapter = null }
			// These are reapplied on each bind, so a recycled holder always shows the current
			// provider fonts and color.
			applyFontToViews(fontsProvider.getDuotoneTypeface(), title)
			applyFontToViews(fontsProvider.getSolidTypeface(), viewAll)
			setTextViewColors(colorsProvider.getColor(), title)
		}
	}
}
