/*
 * Handles navigation for the comments screen through the injected fragment. One route pushes a
 * sender profile fragment onto the back stack, and the other starts the combined web view
 * activity.
 */
package com.brilatix.modules.communityforumpost.comments.router

import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.weltelin.WelteLinPostSenderInfoEntity
import com.brilatix.modules.communityforumpost.comments.contract.WelteLinPostCommentsContract
import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment
import com.brilatix.modules.communityforumpost.profile.view.WelteLinPostProfileFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class WelteLinPostCommentsRouter @Inject constructor(private val fragment: WelteLinPostCommentsFragment) :
    WelteLinPostCommentsContract.Router {

    override fun openSenderProfile(entity: WelteLinPostSenderInfoEntity, userUuid: String?) {
        // The profile fragment gets the sender entity and userUuid as bundle arguments under fixed
        // keys. userUuid may be null, and in that case it is stored as a null value.
        val profileFragment = WelteLinPostProfileFragment()
        // The navigation step casts the fragment to FragmentNavigator, so the fragment must
        // implement that interface or a ClassCastException is thrown.
        profileFragment.arguments = bundleOf("community_post_sender_entity" to entity, "user_uuid" to userUuid)

        (fragment as FragmentNavigator).navigateTo(profileFragment, addToBackStack = true)
    }

    override fun goBack() {
        // Starts the web view activity from the fragment's activity to load the
        // terms-and-conditions URL, with both the navigation and microfrontend flags off.
        CombinedWebViewActivity.start(
            fragment.activity, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://terms.example/termsandconditions",
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
            )
        )
    }
}
