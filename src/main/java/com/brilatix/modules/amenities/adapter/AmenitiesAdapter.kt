/*
 * Lists amenity categories, one row per category, and builds each row as an
 * AmenityCategoriesViewHolder that receives the click callback, the font and colour providers and
 * the corner flag unchanged. Across list updates, rows are matched by uuid. A matched row counts
 * as changed when its name, weight or amenity list differs.
 */
package com.brilatix.modules.amenities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemAmenitySectionBinding
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity

/**
 * onAmenityClick is never called here; it is passed to each category row, which gives it to that
 * row's inner amenity adapter.
 */
class AmenitiesAdapter(
    private val onAmenityClick: (amenity: AmenityEntity, pairImage: View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val adjustedCorners: Boolean,
) : BaseAdapter<AmenityCategoryEntity>(AMENITY_DIFF) {

    companion object {
        private val AMENITY_DIFF = object : DiffUtil.ItemCallback<AmenityCategoryEntity>() {

            // The amenities themselves are compared, so a category whose amenities change is
            // treated as changed and its row is rebound.
            override fun areContentsTheSame(oldItem: AmenityCategoryEntity, newItem: AmenityCategoryEntity): Boolean =
                (oldItem.name == newItem.name) &&
                        (oldItem.categoryWeight == newItem.categoryWeight) &&
                        (oldItem.amenities == newItem.amenities)

            // Matching by uuid lets a renamed or reweighted category update in place instead of
            // being removed and inserted.
            override fun areItemsTheSame(oldItem: AmenityCategoryEntity, newItem: AmenityCategoryEntity): Boolean =
                oldItem.uuid == newItem.uuid
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AmenityCategoriesViewHolder(
        ItemAmenitySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onAmenityClick, fontsProvider, colorsProvider, adjustedCorners)
}
