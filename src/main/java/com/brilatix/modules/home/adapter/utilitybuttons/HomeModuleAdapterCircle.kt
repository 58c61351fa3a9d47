/*
 * A circle-layout version of the home module list, with the same uuid-based ids and tap handling.
 * No items are submitted at construction, so the caller fills the list with submitList. Each
 * HomeModuleViewHolderCircle also receives showShadow and a background drawable that may be null.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemHomeModuleCicleBinding
import com.brilatix.entities.trait.TraitEntity

open class HomeModuleAdapterCircle(
    private val onClick: (TraitEntity) -> Unit,
    private val backgroundDrawable: Drawable?,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val showLabel: Boolean,
    private val strings: Map<String, String>?,
    showBorder: Boolean,
    private val showShadow: Boolean
) : BaseAdapter<TraitEntity>(ModuleDiff) {

    final override fun getItemId(position: Int): Long {
        // The id comes from the uuid alone, never from the position, so an item keeps its id after
        // reordering.
        return currentList[position].uuid.hashCode().toLong()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TraitEntity> {
        // A fresh binding is inflated for each holder, and the shared settings are passed to each
        // holder unchanged.
        val binding = ItemHomeModuleCicleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeModuleViewHolderCircle(
            binding,
            backgroundDrawable,
            imageWidth,
            imageHeight,
            fontsProvider,
            gecinaIconsProvider,
            showLabel,
            strings,
            showShadow
        )
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setSingleClickListener {
            val currentPosition = holder.bindingAdapterPosition
            // Looking up the position at click time keeps the callback on the item now in that
            // row. Clicks on a holder at NO_POSITION are ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onClick(getItem(currentPosition))
            }
        }
    }
}
