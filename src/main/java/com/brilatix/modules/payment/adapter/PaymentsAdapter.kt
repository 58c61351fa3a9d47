/*
 * Shows a list of payment methods with three row kinds chosen from each entry's brand: a card row
 * with swipe-to-delete, a mobile wallet row and an add-new row. One selected row is tracked by
 * position; each tap redraws the old and new rows and reports the choice through
 * onPaymentSelected, while taps on a card's delete area go to onItemClick. Every submitted list is
 * copied element by element and resets the selection. A pending id set by the caller moves the
 * selection to that entity once its card row is bound.
 */
package com.brilatix.modules.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemPaymentsAddBinding
import com.brilatix.databinding.ItemPaymentsCardBinding
import com.brilatix.databinding.ItemPaymentsMobileBinding
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.modules.payment.AdapterViewType

class PaymentsAdapter(
    private val onPaymentSelected: (PaymentCardEntity?, Boolean) -> Unit,
    internal val onItemClick: (PaymentCardEntity) -> Unit,
    private val fontsProvider: FontsProvider
) : BaseAdapter<PaymentCardEntity>(PAYMENTS_DIFF) {

    /**
     * Tracks swipe-open state per card row, keyed by entity id; the init block limits it to one
     * open row at a time.
     */
    private val viewBinderHelper = ViewBinderHelper()
    /**
     * Adapter position of the row showing the checkmark; it is rewritten by submitList, by taps
     * and by a pending-id match.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Entity id to select once its card row is bound; it is cleared on the match, so it applies at
     * most once.
     */
    var pendingSelectedId: Long? = null

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PaymentCardEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        // isAddNew is later passed to onPaymentClicked, where it decides whether a tap selects the
        // row or reports null.
        val isAddNew = getItemViewType(position) == AdapterViewType.ADD_NEW.type
        val entity = getItem(position)

        if (!isAddNew) {
            if (holder is CardPaymentViewHolder) {
                val isShown = selectedPosition == position
                holder.binding.cardSelectedPaymentCheckmark?.setVisible(isShown)
            } else if (holder is MobilePaymentViewHolder) {
                val isShown = selectedPosition == position
                holder.binding.cardSelectedPaymentCheckmark?.setVisible(isShown)
            }
        }

        // For card rows the checkmark is set again after the pending-id check may have moved
        // selectedPosition, so the row picked by id shows it on this same bind.
        if (holder is CardPaymentViewHolder) {
            val binded = holder.binding
            viewBinderHelper.bind(binded.nestedSwipeLayout, entity.id?.toString())
            pendingSelectedId?.let {
                if (entity.id == it) {
                    selectedPosition = position
                    pendingSelectedId = null
                }
            }
            val isShown = selectedPosition == position
            binded.cardSelectedPaymentCheckmark?.setVisible(isShown)
            // Listeners are reset on every bind so they capture the entity now shown by this
            // holder.
            binded.paymentCardRoot.setOnClickListener { onPaymentClicked(entity, holder, isAddNew) }
            binded.deleteLayout.setOnClickListener { onItemClick(entity) }
        } else {
            holder.itemView.setOnClickListener { onPaymentClicked(entity, holder, isAddNew) }
        }
    }

    /**
     * Drops every entry with the given id and resubmits through the overridden submitList, which
     * copies the list again and resets selectedPosition from the new size.
     */
    fun deleteById(id: Long) {
        val updated = currentList.map { it.copy() }.toMutableList()
        updated.removeIf { it.id == id }
        submitList(updated)
    }

    /**
     * The third argument receives the row's isAddNew flag. A non-add row becomes the selection at
     * the holder's layoutPosition and is reported with false. The add-new row leaves the selection
     * unchanged and reports null with true.
     */
    fun onPaymentClicked(
        entity: PaymentCardEntity,
        holder: BaseViewHolder<PaymentCardEntity>,
        isShown: Boolean
    ) {
        // Redraws the previously selected row first, so its checkmark can clear before the new row
        // is drawn.
        notifyItemChanged(selectedPosition)
        if (isShown.not()) {
            selectedPosition = holder.layoutPosition
            onPaymentSelected(entity, isShown)
            notifyItemChanged(selectedPosition)
        } else {
            onPaymentSelected(null, isShown)
        }
    }

    /**
     * A null brand marks the add-new entry, brands starting with "Apple" are mobile payments, and
     * any other brand is a card.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item.cardBrand == null -> {
                AdapterViewType.ADD_NEW.type
            }
            item.cardBrand.startsWith("Apple") -> {
                AdapterViewType.MOBILE_PAYMENT.type
            }
            else -> AdapterViewType.CARD.type
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : BaseViewHolder<PaymentCardEntity> {
        // Any view type other than card or mobile inflates the add-new row.
        if (viewType == AdapterViewType.CARD.type) {
            return CardPaymentViewHolder(
                ItemPaymentsCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                fontsProvider
            )
        }

        if (viewType == AdapterViewType.MOBILE_PAYMENT.type) {
            return MobilePaymentViewHolder(
                ItemPaymentsMobileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                fontsProvider
            )
        }

        return AddPaymentViewHolder(
            ItemPaymentsAddBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            fontsProvider
        )
    }

    override fun submitList(list: List<PaymentCardEntity>?) {
        // Preselects the second-to-last entry of a non-empty list
        selectedPosition = (list?.takeIf { it.isNotEmpty() }?.size?.minus(2)) ?: 0
        super.submitList(list?.map { it.copy() })
    }

    companion object {
        /**
         * Rows match by id, so a changed entity keeps its row and is only rebound; contents are
         * compared by equality.
         */
        private val PAYMENTS_DIFF = object : DiffUtil.ItemCallback<PaymentCardEntity>() {
            override fun areItemsTheSame(oldItem: PaymentCardEntity, newItem: PaymentCardEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PaymentCardEntity, newItem: PaymentCardEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
