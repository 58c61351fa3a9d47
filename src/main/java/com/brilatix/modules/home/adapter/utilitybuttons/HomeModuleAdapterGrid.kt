/*
 * A grid-layout version of the home module list. Each HomeModuleViewHolderGrid gets the shared
 * image size, fonts, icons and label settings plus the shadow and separator flags. Taps report the
 * TraitEntity at the holder's current position. No items are submitted at construction, so nothing
 * shows until the caller submits a list.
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
import com.brilatix.databinding.ItemHomeModuleGridBinding
import com.brilatix.entities.trait.TraitEntity

open class HomeModuleAdapterGrid(
    private val onClick: (TraitEntity) -> Unit,
    private val backgroundDrawable: Drawable?,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val showLabel: Boolean,
    private val strings: Map<String, String>?,
    private val showShadow: Boolean,
    private val showSeparator: Boolean

) : BaseAdapter<TraitEntity>(ModuleDiff) {


    final override fun getItemId(position: Int): Long {
        // The id is derived from the uuid, so the same item keeps its id across list updates.
        return currentList[position].uuid.hashCode().toLong()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TraitEntity> {
        // attachToParent is false because the RecyclerView attaches the view itself during layout.
        val binding = ItemHomeModuleGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeModuleViewHolderGrid(
            binding,
            backgroundDrawable,
            imageWidth,
            imageHeight,
            fontsProvider,
            gecinaIconsProvider,
            showLabel,
            strings,
            showShadow,
            showSeparator
        )
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setSingleClickListener {
            // The position is read at click time, not captured at bind, so an item that has moved
            // reports correctly. NO_POSITION skips the click.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onClick(getItem(currentPosition))
            }
        }
    }
}
