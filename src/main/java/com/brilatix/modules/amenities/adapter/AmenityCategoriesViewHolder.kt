/*
 * Binds one category row. It sets the title, builds a new inner AmenityAdapter for the category's
 * amenities and styles the title with the duotone typeface and the provider colour. Each holder
 * creates one spacing decoration from default_margin. The decoration is added to the nested list
 * only once, because holders are reused across binds.
 */
package com.brilatix.modules.amenities.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemAmenitySectionBinding
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity

class AmenityCategoriesViewHolder(private val binding: ItemAmenitySectionBinding,
                                  private val onAmenityClick: (amenity: AmenityEntity, pairImage: View) -> Unit,
                                  private val fontProvider: FontsProvider,
                                  private val colorsProvider: ColorsProvider,
                                  private val adjustedCorners: Boolean,
) : BaseViewHolder<AmenityCategoryEntity>(binding.root) {

    private val gridSpacingDecoration = GridSpacingItemDecoration(itemView.context.resources.getDimensionPixelSize(R.dimen.default_margin))

    override fun bind(item: AmenityCategoryEntity) = with(binding) {
        title.setText(item.name)

        // When amenities is null, the inner adapter is cleared, but title font and colour are still
        // applied.
        item.amenities?.apply {
            // A fresh adapter on every bind means a reused holder never keeps the previous
            // category's items.
            val adapter = AmenityAdapter({ amenity, pairImage -> onAmenityClick(amenity, pairImage) }, fontProvider, colorsProvider, adjustedCorners)
            adapter.submitList(this)
            amenitiesList.adapter = adapter
            // Without this guard, each rebind would add another decoration and the offsets would
            // stack.
            if (amenitiesList.itemDecorationCount == 0) {
                amenitiesList.addItemDecoration(gridSpacingDecoration)
            }
        } ?: run { amenitiesList.adapter = null }
        applyFontToViews(fontProvider.getDuotoneTypeface(), title)
        setTextViewColors(colorsProvider.getColor(), title)
    }


    inner class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        /**
         * Fixed at two columns; the value is not read from the list's layout manager.
         */
        private val spanCount = 2

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)

            if(pos >= 0) {
                val column = pos % spanCount // item column

                // Integer division happens before the 1.5 factor. With spacing 16, column 0 gets
                // left (16-0)*1.5=24 and right 8*1.5=12. Column 1 gets left (16-8)*1.5=12 and
                // right 16*1.5=24.
                outRect.left = ((spacing - column * spacing / spanCount) * 1.5f).toInt()
                outRect.right = ((column + 1) * spacing / spanCount * 1.5).toInt()

                // any item in the first row must have top padding
                if (pos < spanCount) {
                    outRect.top = spacing
                }

                // all items must have bottom padding
                outRect.bottom = spacing
            }
            else {
                // getChildAdapterPosition gives a negative value when the view has no adapter
                // position, and such views get no offsets.
                outRect.left = 0f.toInt()
                outRect.right = 0f.toInt()
                outRect.top = 0f.toInt()
                outRect.bottom = 0f.toInt()
            }
        }

    }
}
