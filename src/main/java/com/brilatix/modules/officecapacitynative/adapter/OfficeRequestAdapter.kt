/*
 * Shows office requests in a list, each row bound by an OfficeRequestViewHolder. Each holder
 * receives the shared priorities, approval statuses, labels, date and providers when it is
 * created. A tap on a row passes its request to onClick, while onAction reaches the holder as
 * onTermsClick. Rows are matched by uuid and redrawn when the request's equals reports a change.
 */
package com.brilatix.modules.officecapacitynative.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemGarvaRelRequestBinding
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import java.util.Date

class OfficeRequestAdapter(
    internal val onClick: (OfficeRequestEntity) -> Unit,
    private val onAction: () -> Unit,
    private val priorities: List<OfficePriorityEntity>,
    private val approvalStatuses: List<OfficeApprovalStatusEntity>,
    private val labels: Map<String, String>?,
    private val date: Date,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
) : BaseAdapter<OfficeRequestEntity>(OFFICE_REQUEST_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<OfficeRequestEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val role = getItem(position) as OfficeRequestEntity
        with((holder as OfficeRequestViewHolder)) {
            // Set on every bind, so a recycled row reports the request now at its position, not
            // the one it first showed.
            itemView.setOnClickListener {
                onClick(role)
            }
        }
    }

    /**
     * Every holder gets the same lists, labels, date and providers that were given to this
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficeRequestViewHolder {
        return OfficeRequestViewHolder(
            ItemGarvaRelRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTermsClick = onAction,
            priorities = priorities,
            approvalStatuses = approvalStatuses,
            labels = labels,
            date = date,
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider
        )
    }

    companion object {

        @JvmStatic
        private val OFFICE_REQUEST_DIFF = object : DiffUtil.ItemCallback<OfficeRequestEntity>() {
            // uuid identifies a request across updates. A request with the same uuid but unequal
            // content is redrawn in place rather than removed and added.
            override fun areItemsTheSame(oldItem: OfficeRequestEntity, newItem: OfficeRequestEntity): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: OfficeRequestEntity, newItem: OfficeRequestEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
