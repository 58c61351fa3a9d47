/*
 * Draws one community post row: subject, body, and a date line formatted in the device locale.
 * When showSenderInfo is true, it also shows the sender's avatar with the text block constrained
 * to the avatar's end. Otherwise the text block is pinned to the parent with double top and bottom
 * margins. Fonts and the title colour are applied from the injected providers on every bind.
 */
package com.brilatix.modules.weltelin.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemCommunityPostBinding
import com.brilatix.entities.weltelin.WelteLinPostEntity
import java.text.SimpleDateFormat
import java.util.Locale

class CommunityPostViewHolder(
    val binding: ItemCommunityPostBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val showSenderInfo: Boolean
) : BaseViewHolder<WelteLinPostEntity>(binding.root) {

    override fun bind(item: WelteLinPostEntity) {
        // The weekday and month names come from the default locale at the time of each bind.
        val formatter = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
        // createdAt must match this pattern, with milliseconds and a literal Z suffix.
        val date = item.createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val formattedDate = formatter.format(date)

        binding.title.text = item.subject
        binding.body.text = item.body
        binding.subtitle.text = formattedDate
        // The name is unique per post: uuid "abc" gives transition_community_post_image_abc, and a
        // null uuid is formatted as the text null.
        binding.image.transitionName = "transition_community_post_image_%s".format(item.uuid)
        binding.image.setVisible(showSenderInfo)
        // Place the content next to the image when sender info is shown
        binding.contentLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToTop = if (!showSenderInfo) ConstraintLayout.LayoutParams.PARENT_ID else binding.image.id
            bottomToBottom = if (!showSenderInfo) ConstraintLayout.LayoutParams.PARENT_ID else binding.image.id
            // Exactly one of startToEnd and startToStart is set, with the other UNSET, so the
            // start edge never carries two constraints.
            startToEnd = if (!showSenderInfo) ConstraintLayout.LayoutParams.UNSET else binding.image.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = if (!showSenderInfo) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            topMargin = if (!showSenderInfo)
                binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_double_margin)
            else
                binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin)
            bottomMargin = if (!showSenderInfo)
                binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_double_margin)
            else
                binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin)
            // The margins swap with the mode. Without sender info there are double top and bottom
            // margins and no start gap. With sender info there is no vertical gap and a double
            // start gap from the image.
            marginStart = if (!showSenderInfo)
                binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin)
            else
                binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_double_margin)
        }
        if (showSenderInfo) {
            // The avatar path is appended to a fixed host. A null sender or avatarUrl shows the
            // placeholder avatar instead.
            item.senderInfo?.avatarUrl?.let {
                binding.image.loadImage("https://images.example/%s".format(it), placeholder = R.drawable.loading_image_progress_medium)
            } ?: run {
                binding.image.setImageResource(R.drawable.ic_user_avatar_placeholder)
            }
        }
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.title, binding.body, binding.subtitle)
        setTextViewColors(colorsProvider.getColor(), binding.title)
    }
}
