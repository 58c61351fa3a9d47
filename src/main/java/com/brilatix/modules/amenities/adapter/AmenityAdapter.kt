/*
 * Shows the amenities of one category. A DiffUtil callback matches items by uuid and compares
 * name, description, image URL, weight and user rating to decide on rebinding. Creating and
 * binding holders are final overrides, so subclasses cannot change the layout or the click
 * handling. Each bind runs the base binding and then sets a single-click listener on the whole
 * item. That listener reports the amenity together with its image view.
 */
package com.brilatix.modules.amenities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemAmenityBinding
import com.brilatix.entities.amenities.AmenityEntity

open class AmenityAdapter(
    private val onAmenityClick: (amenity: AmenityEntity, pairImage: View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val adjustedCorners: Boolean,
) : BaseAdapter<AmenityEntity>(AMENITY_DIFF) {

    companion object {
        private val AMENITY_DIFF = object : DiffUtil.ItemCallback<AmenityEntity>() {

            override fun areContentsTheSame(oldItem: AmenityEntity, newItem: AmenityEntity): Boolean =
                oldItem.name == newItem.name &&
                        oldItem.description == newItem.description &&
                        oldItem.imageUrl == newItem.imageUrl &&
                        oldItem.amenityWeight == newItem.amenityWeight &&
                        oldItem.userRating == newItem.userRating

            override fun areItemsTheSame(oldItem: AmenityEntity, newItem: AmenityEntity): Boolean =
                oldItem.uuid == newItem.uuid
        }
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AmenityViewHolder(
        ItemAmenityBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        fontsProvider, colorsProvider, adjustedCorners)

    final override fun onBindViewHolder(
        holder: BaseViewHolder<AmenityEntity>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates AmenityViewHolder.
        val viewHolder = holder as AmenityViewHolder
        viewHolder.itemView.setSingleClickListener {
            // The position is read when the click happens, not captured at bind time, because the
            // item may have moved since binding. NO_POSITION means the holder has no current
            // adapter position, so the click is dropped.
            val currentPosition = viewHolder.bindingAdapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setSingleClickListener
            val item = getItem(currentPosition)
            onAmenityClick(item, viewHolder.binding.image) }

    }
}
