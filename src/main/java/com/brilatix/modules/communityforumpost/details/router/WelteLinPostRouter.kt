/*
 * Handles navigation for the details screen by building the target fragment and putting the post
 * into its arguments bundle. It then passes that fragment to navigateTo on the injected
 * WelteLinPostFragment with addToBackStack set.
 */
package com.brilatix.modules.communityforumpost.details.router

import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment
import com.brilatix.modules.communityforumpost.details.contract.WelteLinPostContract
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment
import javax.inject.Inject

class WelteLinPostRouter @Inject constructor(val fragment: WelteLinPostFragment)
    : WelteLinPostContract.Router {

    override fun navigateToComments(postEntity: WelteLinPostEntity, userUuid: String) {
        fragment.navigateTo(
                fragment = WelteLinPostCommentsFragment().apply {
                    // bundleOf accepts the entity only if its type can be stored in a Bundle, such
                    // as Parcelable or Serializable; otherwise it throws IllegalArgumentException.
                    arguments = bundleOf("community_post_entity" to postEntity,
                            "user_uuid" to userUuid)
                },
                addToBackStack = true
        )
    }

    override fun navigateToEmail(entity: WelteLinPostEntity?) {
        fragment.navigateTo(
            fragment = WelteLinEmailFragment().apply {
                // This uses the same key as the comments screen, and a null entity is stored as a
                // null value rather than left out.
                arguments = bundleOf("community_post_entity" to entity)
            },
            addToBackStack = true
        )
    }
}
