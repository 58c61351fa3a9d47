package com.brilatix.modules.officecapacitynative.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemGarvaRelTermBinding
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity

class GarvaRelTermsAdapter(
    private val onCheckedChange: (Boolean) -> Unit,
    private val translations: Map<String, String>?,
    private val onUrlClick: (String) -> Unit,
    private val onPolicyClick: (OfficeAgreementPolicyEntity) -> Unit,
    private val tintColor: Int,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<OfficeAgreementEntity>(TERMS_DIFF) {

    /**
     * When true, each bind tints the checkbox with the error color and shows the row's validation
     * message while that row is unchecked.
     */
    var showValidationError: Boolean = false
    /**
     * Membership uses entity equality, so two equal agreements would toggle together.
     */
    val selectedAgreements: MutableList<OfficeAgreementEntity> = mutableListOf()

    override fun onBindViewHolder(holder: BaseViewHolder<OfficeAgreementEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as TermsViewHolder
        val item = getItem(position) as OfficeAgreementEntity
        // Captured at bind time; the click handler flips this snapshot, which stays correct only
        // because every click rebinds the row.
        val isChecked = selectedAgreements.contains(item)
        viewHolder.binding.checkbox.isChecked = isChecked
        holder.itemView.setOnClickListener {
            // For an unticked row, checkedValue is true and the item is added; a second tap after
            // the rebind yields false and removes it.
            val checkedValue = (!isChecked)
                .also { checked ->
                    if (checked) selectedAgreements.add(item)
                    else selectedAgreements.remove(item)
                }
            viewHolder.updateCheckTint(false)
            // Rebinds the row, so its checkbox and click state follow the new value.
            notifyItemChanged(holder.bindingAdapterPosition)
            onCheckedChange(checkedValue)
        }

        if (showValidationError) {
            viewHolder.binding.validationError?.setVisible(!viewHolder.binding.checkbox.isChecked)
            // Checked rows still show tintColor, because the error color applies only to the
            // unchecked state.
            viewHolder.updateCheckTint(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OfficeAgreementEntity> =
        TermsViewHolder(
            ItemGarvaRelTermBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            translations,
            onUrlClick, onPolicyClick,
            tintColor,
            fontsProvider,
            colorsProvider
        )

    companion object {
        // Rows match by uuid and redraw when their entity is no longer equal.
        private val TERMS_DIFF = object : DiffUtil.ItemCallback<OfficeAgreementEntity>() {
            override fun areItemsTheSame(
                oldItem: OfficeAgreementEntity, newItem: OfficeAgreementEntity
            ): Boolean = oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(
                oldItem: OfficeAgreementEntity, newItem: OfficeAgreementEntity
            ): Boolean = oldItem == newItem
        }
    }
}
