/*
 * Router for the post profile screen. It receives the fragment through injection and adds no
 * navigation of its own.
 */
package com.brilatix.modules.communityforumpost.profile.router

import com.brilatix.modules.communityforumpost.profile.contract.WelteLinPostProfileContract
import com.brilatix.modules.communityforumpost.profile.view.WelteLinPostProfileFragment
import javax.inject.Inject

class WelteLinPostProfileRouter @Inject constructor(
    fragment: WelteLinPostProfileFragment
) : WelteLinPostProfileContract.Router
