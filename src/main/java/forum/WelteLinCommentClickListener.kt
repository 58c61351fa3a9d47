/*
 * Handles clicks on the post-comments screen, and the index picks the action. Index 0 goes back by
 * popping the back stack. Any other index trims the reply input and sends it to the presenter as a
 * new reply to the current post.
 */
package forum

import android.view.View
import com.brilatix.databinding.FragmentWelteLinPostCommentsBinding
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.modules.communityforumpost.comments.presenter.WelteLinPostCommentsPresenter
import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment

class WelteLinCommentClickListener(
    val fragment: WelteLinPostCommentsFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> {
                val trimmedText = (fragment.binding as FragmentWelteLinPostCommentsBinding)
                    .createReplyInput?.text?.toString()?.trim()
                // Input made only of whitespace trims to empty and is ignored.
                if (!trimmedText.isNullOrEmpty()) {
                    val postUuid = fragment.getPost()?.uuid
                    // If there is no post or it has no uuid, the click does nothing and the typed
                    // text stays.
                    if (postUuid != null) {
                        val presenter = fragment.presenter as WelteLinPostCommentsPresenter
                        // The input is read and trimmed again in the same way, so the reply body
                        // matches the text that passed the check.
                        val commentText = (fragment.binding as FragmentWelteLinPostCommentsBinding)
                            .createReplyInput?.text?.toString()?.trim()
                        presenter.handleCreateReplyClick(WelteLinCreatePostReplyBodyEntity(commentText), postUuid)
                    }
                }
            }
        }
    }
}
