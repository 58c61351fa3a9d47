/*
 * Fills one list row for an office request. It looks up the request's priority and approval status
 * in the supplied lookup lists, maps each to an enum, and builds the row's text from the label
 * map, keyed by the companion constants. The priority and reason rows are shown or hidden
 * depending on whether a value resolves. The status picks the icon, title and description, and for
 * approved requests it adds a clickable terms link. Fonts and colors are applied at the end of
 * every bind.
 */
package com.brilatix.modules.officecapacitynative.adapter

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemGarvaRelRequestBinding
import com.brilatix.entities.garvarel.ApprovalStatus
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.entities.garvarel.Priority
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The lookup lists, label map and reference date are shared by every bind. When labels is null,
 * each label lookup yields null.
 */
class OfficeRequestViewHolder(
    private val binding: ItemGarvaRelRequestBinding,
    private val onTermsClick: () -> Unit,
    private val priorities: List<OfficePriorityEntity>,
    private val approvalStatuses: List<OfficeApprovalStatusEntity>,
    private val labels: Map<String, String>?,
    private val date: Date,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<OfficeRequestEntity>(binding.root) {

    override fun bind(item: OfficeRequestEntity) {
        with(binding) {
            val requestEntity = item as OfficeRequestEntity
            // If no entity has a matching id, priorityEntity is null, both whens fall through to
            // null, and the priority row is hidden.
            val priorityEntity = priorities.firstOrNull { it.id == requestEntity.priorityId }
            // Resolved by name first, then by id
            val priority = when (priorityEntity?.name) {
                Priority.Low.priorityName -> Priority.Low
                Priority.Medium.priorityName -> Priority.Medium
                Priority.High.priorityName -> Priority.High
                else -> when (priorityEntity?.id) {
                    Priority.Low.priorityId -> Priority.Low
                    Priority.Medium.priorityId -> Priority.Medium
                    Priority.High.priorityId -> Priority.High
                    else -> null
                }
            }
            // also returns its non-null receiver, so the elvis branch that hides the row runs only
            // when priority is null.
            priority?.also { priorityValue ->
                val priorityLabelRes = when (priorityValue) {
                    Priority.Low -> labels?.get(OFFICE_CAPACITY_LABEL_LOW)
                    Priority.Medium -> labels?.get(OFFICE_CAPACITY_LABEL_MEDIUM)
                    Priority.High -> labels?.get(OFFICE_CAPACITY_LABEL_HIGH)
                }

                priorityText.setVisible(true)
                // The format string combines the priority heading label with the label for the
                // resolved level.
                priorityText.text = itemView.context.getString(
                    R.string.office_request_priority_format,
                    labels?.get(OFFICE_CAPACITY_LABEL_PRIORITY),
                    priorityLabelRes
                )
            } ?: priorityText.setVisible(false)

            // Only a null reason hides the row; an empty reason still shows it through the format
            // string.
            requestEntity.reason?.also { reason ->
                reasonText.setVisible(true)
                reasonText.text = itemView.context.getString(R.string.office_request_reason_format, reason)
            } ?: reasonText.setVisible(false)

            val approvalStatusEntity =
                approvalStatuses.firstOrNull { it.id == requestEntity.approvalStatusId }
            // Resolved by name first, then by id
            val approvalStatus = when (approvalStatusEntity?.name) {
                ApprovalStatus.Pending.statusName -> ApprovalStatus.Pending
                ApprovalStatus.Approved.statusName -> ApprovalStatus.Approved
                ApprovalStatus.Denied.statusName -> ApprovalStatus.Denied
                else -> when (approvalStatusEntity?.id) {
                    ApprovalStatus.Pending.statusId -> ApprovalStatus.Pending
                    ApprovalStatus.Approved.statusId -> ApprovalStatus.Approved
                    ApprovalStatus.Denied.statusId -> ApprovalStatus.Denied
                    else -> null
                }
            }
            approvalStatus?.also { approvalEntity ->
                statusIcon.setVisible(true)
                val iconRes = when (approvalEntity) {
                    ApprovalStatus.Denied -> R.drawable.ic_office_request_denied
                    // This overrides the setVisible(true) just above, so it must come after it. 0
                    // is passed as the resource because no icon applies to pending requests.
                    ApprovalStatus.Pending -> {
                        statusIcon.setVisible(false)
                        0
                    }
                    ApprovalStatus.Approved -> R.drawable.ic_office_request_approved
                }
                statusIcon.setImageResource(iconRes)

                val approvalStatusLabel = when (approvalEntity) {
                    ApprovalStatus.Denied -> labels?.get(OFFICE_CAPACITY_LABEL_DENIED)
                    ApprovalStatus.Pending -> labels?.get(OFFICE_CAPACITY_LABEL_PENDING)
                    ApprovalStatus.Approved -> labels?.get(OFFICE_CAPACITY_LABEL_APPROVED)
                }
                // If labels is null or the key is missing, the title is set to null text.
                title.text = approvalStatusLabel

                val descriptionText = when (approvalEntity) {
                    ApprovalStatus.Denied -> labels?.get(OFFICE_CAPACITY_LABEL_DESCRIPTION_DENIED)
                    ApprovalStatus.Pending -> labels?.get(OFFICE_CAPACITY_LABEL_DESCRIPTION_PENDING)
                        ?.let {
                            // The date is moved back one calendar day. Calendar.add rolls across
                            // boundaries, so the 1st of a month becomes the last day of the
                            // previous month.
                            val calendar = Calendar.getInstance().apply {
                                time = date
                                add(Calendar.DATE, -1)
                            }
                            val oneDayBeforeDate = SimpleDateFormat(
                                "MM-dd-yyyy",
                                Locale.getDefault()
                            ).format(calendar.time)

                            // This replaces the {date} and {time} placeholders; a label without
                            // them is left unchanged. If the pending label is missing, let is
                            // skipped and the description is null.
                            it.replace("{date}", oneDayBeforeDate, false)
                                .replace("{time}", "5:00 PM EST")
                        }
                    // orEmpty keeps the text non-null. The trailing space separates it from the
                    // link text appended below.
                    ApprovalStatus.Approved -> labels?.get(
                        OFFICE_CAPACITY_LABEL_DESCRIPTION_APPROVED
                    ).orEmpty() + " "
                }
                description.text = descriptionText

                // The link is appended after description.text is set, so it lands after the
                // approved text; setting text afterwards would drop it. For other statuses,
                // nothing is appended.
                if (approvalEntity == ApprovalStatus.Approved) {
                    val desText = labels?.get(OFFICE_CAPACITY_LABEL_DESCRIPTION_FOLLOW_LINK).orEmpty()
                    val spannableDescText = SpannableString(desText)
                    // setSpannableText is given onTermsClick as the action for the link text.
                    spannableDescText.setSpannableText(desText, onTermsClick)
                    description.append(spannableDescText)
                    // LinkMovementMethod lets clickable spans in the TextView receive taps.
                    description.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // This runs on every bind, whether or not a priority or status resolved.
            applyFontToViews(
                fontsProvider.getSolidTypeface(),
                title, priorityText, reasonText, description
            )

            setTextViewColors(
                colorsProvider.getColor(),
                title, description
            )
        }
    }

    /**
     * The keys index into the labels map. A key absent from the map yields null text for its slot.
     */
    companion object {
        private const val OFFICE_CAPACITY_LABEL_LOW = "Office_Requests_Low"
        private const val OFFICE_CAPACITY_LABEL_MEDIUM = "Office_Requests_Medium"
        private const val OFFICE_CAPACITY_LABEL_HIGH = "Office_Requests_High"
        private const val OFFICE_CAPACITY_LABEL_PRIORITY = "Office_Requests_Priority"
        private const val OFFICE_CAPACITY_LABEL_DENIED = "Office_Requests_Request_denied"
        private const val OFFICE_CAPACITY_LABEL_PENDING = "Office_Requests_Request_pending"
        private const val OFFICE_CAPACITY_LABEL_APPROVED = "Office_Requests_Request_approved"
        private const val OFFICE_CAPACITY_LABEL_DESCRIPTION_DENIED = "Office_Requests_request_cannot_be"
        private const val OFFICE_CAPACITY_LABEL_DESCRIPTION_PENDING = "Office_Requests_will_notify"
        private const val OFFICE_CAPACITY_LABEL_DESCRIPTION_APPROVED = "Office_Requests_looking_forward"
        private const val OFFICE_CAPACITY_LABEL_DESCRIPTION_FOLLOW_LINK = "Office_Requests_here_link"
    }
}
