/*
 * Lists addresses in a RecyclerView and marks one as selected with a check icon. Selection is kept
 * as a position. A caller can instead set pendingAddressId, and the first bound row whose
 * addressId matches becomes the selected position. Row clicks only report the address to
 * onAddressClick; the adapter does not change the selection itself.
 */
package com.brilatix.ixletra.modules.deliverydetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.databinding.ItemAddressBinding
import com.brilatix.ixletra.entities.address.AddressEntity

class AddressesAdapter(
    val colorsProvider: ColorsProvider,
    val fontsProvider: FontsProvider,
    val onAddressClick: (AddressEntity) -> Unit
) : BaseAdapter<AddressEntity>(ADDRESS_DIFF) {

    /**
     * NO_POSITION (-1) never equals a bound position, so no row shows the check until this is set.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    // Id of the address to select once its item is bound
    var pendingAddressId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AddressEntity> {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressesViewHolder(binding, fontsProvider, colorsProvider)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AddressEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = getItem(position) as AddressEntity
        val addressHolder = holder as AddressesViewHolder

        // For example, with pendingAddressId "a2", binding position 3 whose addressId is "a2" sets
        // selectedPosition to 3 and clears the pending id, so later binds compare only positions.
        if (pendingAddressId != null && data.addressId == pendingAddressId) {
            selectedPosition = position
            pendingAddressId = null
        }

        val isSelected = selectedPosition == position
        addressHolder.binding.checkIcon.setVisible(isSelected)

        holder.itemView.setOnClickListener {
            onAddressClick(data)
        }
    }

    /**
     * Derived from the addressId hash; a null addressId gives 0.
     */
    override fun getItemId(position: Int): Long = (getItem(position) as AddressEntity).addressId?.hashCode()?.toLong() ?: 0L

    companion object {
        val ADDRESS_DIFF = object : DiffUtil.ItemCallback<AddressEntity>() {
            // Rows are matched by id, while content changes are detected through AddressEntity
            // equality.
            override fun areItemsTheSame(oldItem: AddressEntity, newItem: AddressEntity): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: AddressEntity, newItem: AddressEntity): Boolean = oldItem == newItem
        }
    }
}
