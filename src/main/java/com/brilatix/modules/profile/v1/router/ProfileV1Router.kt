/*
 * Maps the profile screen's navigation actions to destinations. Some overrides start an activity
 * from the fragment's host activity. Others create a new fragment and push it through the
 * fragment's own navigateToFragment.
 */
package com.brilatix.modules.profile.v1.router

import android.content.Intent
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.preferences.view.PreferencesFragment
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import javax.inject.Inject

class ProfileV1Router @Inject constructor(private val fragment: ProfileV1Fragment) : ProfileV1Contract.Router {

    override fun openProfileSettings() {
    }

    override fun openUserInfo() {
        // Does nothing while the fragment has no host activity, because the Intent needs that
        // activity as its context.
        fragment.activity?.let { it.startActivity(Intent(it, PaymentsActivity::class.java)) }
    }

    override fun openCompanyDetails() {
        MainActivity.startMainActivity(fragment.activity, true)
    }

    override fun openPaymentCards() {
        // Each push here builds a fresh fragment instance and passes an empty argument map, so the
        // new screen gets no arguments.
        PreferencesFragment().also { fragment.navigateToFragment(it, emptyMap(), true) }
    }

    override fun openBuildingDetails() {
        UpdatePasswordFragment().also { fragment.navigateToFragment(it, emptyMap(), true) }
    }

    override fun openThemeSettings() {
        BuildingsV1Fragment().also { fragment.navigateToFragment(it, emptyMap(), true) }
    }
}
