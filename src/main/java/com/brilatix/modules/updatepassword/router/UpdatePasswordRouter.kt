/*
 * Handles the update-password back navigation by passing the injected UpdatePasswordFragment to
 * BaseToolbarFragment.tryPopBackStackOf, so the router needs no reference of its own to an
 * activity or fragment manager.
 */
package com.brilatix.modules.updatepassword.router

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UpdatePasswordRouter @Inject constructor(private val fragment: UpdatePasswordFragment) : UpdatePasswordContract.Router {

    override fun navigateBack() {
        BaseToolbarFragment.tryPopBackStackOf(fragment)
    }
}
