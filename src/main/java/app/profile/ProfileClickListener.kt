package app.profile

import android.view.View
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment

// Handles the profile screen's clicks; caseIndex selects the action.
class ProfileClickListener(
    private val fragment: ProfileV2Fragment,
    private val caseIndex: Int
) : View.OnClickListener {
    /**
     * Any caseIndex outside 0..8, negatives included, falls through to logout, so a new action
     * needs its own branch. A presenter of another type throws ClassCastException on click.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> (fragment.presenter as ProfileV2Presenter).router.openEditProfile()
            1 -> (fragment.presenter as ProfileV2Presenter).router.openSettings()
            2 -> (fragment.presenter as ProfileV2Presenter).router.openNotifications()
            3 -> (fragment.presenter as ProfileV2Presenter).router.openHelp()
            4 -> (fragment.presenter as ProfileV2Presenter).router.openPrivacyPolicy()
            5 -> (fragment.presenter as ProfileV2Presenter).router.openTermsOfUse()
            6 -> (fragment.presenter as ProfileV2Presenter).router.openAbout()
            7 -> (fragment.presenter as ProfileV2Presenter).router.openFeedback()
            8 -> (fragment.presenter as ProfileV2Presenter).handleShareClick()
            else -> (fragment.presenter as ProfileV2Presenter).handleLogoutClick()
        }
    }
}
