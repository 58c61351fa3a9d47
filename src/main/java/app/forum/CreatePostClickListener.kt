/*
 * A click listener tied to the create-post fragment, whose fixed index chosen at construction
 * picks its action. The submit path reads the category adapter's selection and the two text inputs
 * from the fragment's view binding. It packs them into one request body and hands it to the
 * presenter, so the presenter, adapter and binding must all be set before a click.
 */
package app.forum

import android.view.View
import com.brilatix.databinding.FragmentWelteLinCreatePostBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.modules.communityforumpost.create.adapter.CommunityCreatePostCategoryAdapter
import com.brilatix.modules.communityforumpost.create.presenter.WelteLinCreatePostPresenter
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment

// Handles the create post screen's clicks; caseIndex 0 goes back, others submit the post.
class CreatePostClickListener(
    private val fragment: WelteLinCreatePostFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> {
                // A presenter, adapter or binding of another type, or a null one, makes these
                // casts throw.
                val presenter = fragment.presenter as WelteLinCreatePostPresenter
                val categoryAdapter = fragment.categoryAdapter as CommunityCreatePostCategoryAdapter
                // A selected position other than -1 indexes currentList directly, so it must lie
                // within the list's bounds.
                val selectedPosition = categoryAdapter.selectedPosition
                // -1 means no category is selected
                val category = if (selectedPosition == -1) null else categoryAdapter.currentList[selectedPosition] as WelteLinCategoryEntity?
                presenter.handleCreatePostClick(
                    WelteLinCreatePostBodyEntity(
                        categoryName = category?.name,
                        body = (fragment.binding as FragmentWelteLinCreatePostBinding).createPostTopicInput?.text?.toString()?.trim(),
                        subject = (fragment.binding as FragmentWelteLinCreatePostBinding).createPostSubjectInput?.text?.toString()
                    )
                )
            }
        }
    }
}
