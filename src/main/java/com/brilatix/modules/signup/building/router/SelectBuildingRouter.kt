package com.brilatix.modules.signup.building.router

import android.os.Bundle

import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.view.SelectBuildingFragment

import javax.inject.Inject

class SelectBuildingRouter @Inject constructor(
    fragment: SelectBuildingFragment
) : BaseSignUpRouter(fragment), SelectBuildingContract.Router {
    override fun openEmail(email: String) {
        // The email is sent under the key "signinEmail", which the email screen must read with the
        // same key. As from the verify screen, the back stack is cleared before the email screen opens.
        fragment.clearFragmentsBackStack()
        fragment.navigateTo(
            EmailFragment.newInstance(Bundle().apply { putString("signinEmail", email) })
        )
    }
}
