/*
 * Turns WelteLin navigation requests into fragment navigation on the injected WelteLinFragment. It
 * opens either a post detail fragment or a create-post fragment, and both calls ask for a
 * back-stack entry.
 */
package com.brilatix.modules.weltelin.router

import androidx.core.os.bundleOf
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.modules.weltelin.view.WelteLinFragment
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment
import javax.inject.Inject

class WelteLinRouter @Inject constructor(
    private val fragment: WelteLinFragment
) : WelteLinContract.Router {

    override fun openPostDetails(
        item: WelteLinPostEntity,
        title: String?,
        sharedElements: Map<*, *>?
    ) {
        fragment.navigateTo(
            WelteLinPostFragment().apply {
                // The post and the title travel as fragment arguments under these keys, and a null
                // title is still put in the bundle.
                arguments = bundleOf(
                    "community_post_entity" to item,
                    "title" to title
                )
            },
            addToBackStack = true
        )
    }

    override fun openCreatePost() {
        fragment.navigateToFragment(WelteLinCreatePostFragment(), emptyMap(), true)
    }
}
