/*
 * Closes the screen by finishing the fragment's host activity; the presenter also reaches the
 * fragment through it to set the result.
 */
package com.brilatix.ixletra.modules.ssoauth.router

import com.brilatix.ixletra.modules.ssoauth.contract.SsoAuthContract
import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthFragment
import javax.inject.Inject

class SsoAuthRouter @Inject constructor(val fragment: SsoAuthFragment) : SsoAuthContract.Router {
    override fun finish() {
        // Does nothing when the fragment is detached and its activity is null.
        fragment.activity?.finish()
    }
}
