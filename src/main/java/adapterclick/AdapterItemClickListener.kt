/*
 * Routes a click on a RecyclerView row to the click callback of one of three list adapters, chosen
 * by mode. The adapter, holder and position are fixed when the listener is built, so the item
 * handed on is whatever sits at that position in the adapter's current list at click time. Each
 * branch casts the adapter and holder to the types for its mode and passes the item, or part of
 * it, together with the holder's image view.
 */
package adapterclick

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.entities.weltelin.WelteLinPostReplyEntity
import com.brilatix.modules.weltelin.adapter.CommunityPostAdapter
import com.brilatix.modules.weltelin.adapter.CommunityPostViewHolder
import com.brilatix.modules.communityforumpost.comments.adapter.WelteLinPostCommentsAdapter
import com.brilatix.modules.communityforumpost.comments.adapter.CommunityPostReplyViewHolder
import com.brilatix.modules.companies.adapter.CompaniesAdapter
import com.brilatix.modules.companies.adapter.CompanyViewHolder

class AdapterItemClickListener(
    val adapter: ListAdapter<*,*>,
    val position: Int,
    val holder: RecyclerView.ViewHolder,
    val mode: Int // 0=community post, 1=post reply, else company
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A mode that does not match the adapter's real type throws ClassCastException
                // here, and a position outside currentList makes the lookup throw.
                val communityAdapter = adapter as CommunityPostAdapter
                val baseHolder = holder as CommunityPostViewHolder
                communityAdapter.onPostClick(
                    communityAdapter.currentList[position],
                    baseHolder.binding.image
                )
            }
            1 -> {
                val replyAdapter = adapter as WelteLinPostCommentsAdapter
                val replyHolder = holder as CommunityPostReplyViewHolder
                // The cast assumes every item in this adapter is a reply entity. Only its sender
                // info and the avatar view are passed on; a reply without sender info is ignored.
                (replyAdapter.currentList[position] as WelteLinPostReplyEntity).senderInfo?.let {
                    replyAdapter.onSenderClick(it, replyHolder.binding.image)
                }
            }
            else -> {
                // Every mode other than 0 or 1 lands here, so an unexpected value is handled as a
                // company click.
                val companyAdapter = adapter as CompaniesAdapter
                val baseHolder = holder as CompanyViewHolder
                companyAdapter.onItemClick(
                    companyAdapter.currentList[position],
                    baseHolder.binding.image
                )
            }
        }
    }
}
