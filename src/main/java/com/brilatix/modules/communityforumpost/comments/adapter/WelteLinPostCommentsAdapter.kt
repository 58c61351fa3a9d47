/*
 * Shows a post's replies in a RecyclerView list. Each row has the sender name, company, a body
 * with a date, an optional avatar and a delete label. ListAdapter diffs submitted lists with the
 * companion callback, so only rows that are new or whose tracked fields changed are rebound. Each
 * bind rebuilds text, visibility and content constraints from scratch, because rows are recycled
 * between replies. Taps leave through two callbacks: the avatar reports the sender and image view,
 * and the delete label reports the reply.
 */
package com.brilatix.modules.communityforumpost.comments.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemCommunityReplyBinding
import com.brilatix.entities.weltelin.WelteLinPostReplyEntity
import com.brilatix.entities.weltelin.WelteLinPostSenderInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale

class WelteLinPostCommentsAdapter(
    val onSenderClick: (WelteLinPostSenderInfoEntity, View) -> Unit,
    val onReplyClick: (WelteLinPostReplyEntity) -> Unit,
    private val currentUserId: String?,
    private val translations: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val showAvatars: Boolean
) : ListAdapter<WelteLinPostReplyEntity, RecyclerView.ViewHolder>(replyDiffCallback) {

    companion object {
        /**
         * Rows match by uuid. A row is redrawn only when body, sender uuid, postId or updatedAt
         * differ, so a change in any other field, such as the sender's name or avatar, leaves the
         * old row on screen.
         */
        private val replyDiffCallback: DiffUtil.ItemCallback<WelteLinPostReplyEntity> =
            object : DiffUtil.ItemCallback<WelteLinPostReplyEntity>() {
                override fun areItemsTheSame(
                    oldItem: WelteLinPostReplyEntity,
                    newItem: WelteLinPostReplyEntity
                ): Boolean = oldItem.uuid == newItem.uuid

                override fun areContentsTheSame(
                    oldItem: WelteLinPostReplyEntity,
                    newItem: WelteLinPostReplyEntity
                ): Boolean = oldItem.body == newItem.body
                        && oldItem.senderInfo?.uuid == newItem.senderInfo?.uuid
                        && oldItem.postId == newItem.postId
                        && oldItem.updatedAt == newItem.updatedAt
            }
    }

    /**
     * There is a single row type. The view is inflated unattached because RecyclerView adds it
     * itself, and the holder keeps the font provider and avatar flag for later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_community_reply,
            parent,
            false
        )

        val itemCommunityReplyBinding = ItemCommunityReplyBinding.bind(view)
        return CommunityPostReplyViewHolder(
            binding = itemCommunityReplyBinding,
            fontsProvider = fontsProvider,
            showAvatar = showAvatars
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The reply is looked up by the position argument.
        holder as CommunityPostReplyViewHolder
        val reply = getItem(position)

        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val date = reply.createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        holder.binding.apply {
            // The last name is cut to its first character, and a missing one becomes an empty
            // string, so "Lee" reaches the short-last-name string as "L".
            title.text = holder.itemView.context.getString(
                R.string.community_post_name,
                reply.senderInfo?.firstName,
                holder.itemView.context.getString(
                    R.string.community_post_short_lastname,
                    reply.senderInfo?.lastName?.take(1).orEmpty()
                )
            )
            companyTitle.text = reply.senderInfo?.companyName

            // When createdAt parses, the body is HTML-escaped before it is inserted, and then the
            // whole string is parsed as HTML, so a body such as "a<b" still shows literally as
            // "a<b". When parsing fails, the raw body is shown with no date.
            val bodyText = if (date != null) {
                HtmlCompat.fromHtml(
                    holder.itemView.context.getString(
                        R.string.community_reply_body,
                        dateFormat.format(date),
                        TextUtils.htmlEncode(reply.body.orEmpty())
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                reply.body
            }

            body.text = bodyText
            // The delete label shows only when the current user id equals the reply's sender uuid.
            deleteReply?.setVisible(currentUserId == reply.senderUuid)

            // Building the name from the reply uuid gives each row's avatar its own shared-element
            // transition name.
            val transitionName = "transition_community_post_image_%s".format(reply.uuid)
            image.transitionName = transitionName

            holder.binding.image.setVisible(holder.showAvatar)
            // Anchor the reply content next to the avatar, or to the parent start when avatars are hidden
            val layoutParams = holder.binding.replyContentLayout?.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.startToEnd = if (holder.showAvatar) holder.binding.image.id
            else ConstraintLayout.LayoutParams.UNSET
            layoutParams?.topToTop = if (holder.showAvatar) holder.binding.image.id
            else ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams?.startToStart = if (holder.showAvatar) ConstraintLayout.LayoutParams.UNSET
            else ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams?.marginStart =
                if (holder.showAvatar) holder.binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.default_margin)
                else holder.binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin)

            layoutParams?.topMargin = if (holder.showAvatar)
                holder.binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin)
            else holder.binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.community_post_create_reply_avatar_margin)
            // Assigning the params back is what applies the edited constraints, because changing
            // the object alone requests no new layout.
            holder.binding.replyContentLayout?.layoutParams = layoutParams

            if (holder.showAvatar) {
                // With no sender or no avatar URL, the placeholder replaces any image left over in
                // a recycled row. With avatars off, nothing is loaded and the image stays hidden.
                reply.senderInfo?.avatarUrl?.let { avatarUrl ->
                    holder.binding.image.loadImage(
                        url = "https://images.example/%s".format(avatarUrl),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                } ?: holder.binding.image.setImageResource(R.drawable.ic_user_avatar_placeholder)
            }

            applyFontToViews(holder.fontsProvider.getSolidTypeface(), title, companyTitle, body, deleteReply)
            image.setOnClickListener {
                // A reply with no senderInfo ignores the tap. The row's position is read at the tap:
                // a reply added above moves the row without binding it again.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it).senderInfo }?.let { onSenderClick.invoke(it, image) }
            }
            // The label comes from the translations map, so a null map or a missing key leaves it
            // with null text.
            deleteReply?.text = translations?.get("community_forum_Community_forum_delete")
            // Unlike the avatar listener, this one passes the reply captured at bind time.
            deleteReply.setOnClickListener { onReplyClick(reply) }
        }
    }
}
