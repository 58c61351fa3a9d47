/*
 * Holds one reply row's view binding, together with the font provider and avatar flag that the
 * comments adapter reads while binding.
 */
package com.brilatix.modules.communityforumpost.comments.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityReplyBinding

class CommunityPostReplyViewHolder(
    val binding: ItemCommunityReplyBinding,
    val fontsProvider: FontsProvider,
    val showAvatar: Boolean
) : RecyclerView.ViewHolder(binding.root)
