/*
 * Maps one click to a single presenter action by caseIndex. Indices 0 to 7 open a screen through
 * the presenter's router, and 8 triggers sharing. Any other index, including a negative one, calls
 * handleLogoutClick.
 */
package app.profile

import android.view.View
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment

// Handles the profile screen's clicks; caseIndex selects the action.
class ProfileClickListener(
    private val fragment: ProfileV2Fragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            // Index 0 opens the logout route, while the fallback branch calls the presenter's
            // handleLogoutClick instead.
            0 -> (fragment.presenter as ProfileV2Presenter).router.openLogout()
            1 -> (fragment.presenter as ProfileV2Presenter).router.openNotifications()
            2 -> (fragment.presenter as ProfileV2Presenter).router.openLanguages()
            3 -> (fragment.presenter as ProfileV2Presenter).router.openUserInfo()
            4 -> (fragment.presenter as ProfileV2Presenter).router.openPaymentCards()
            5 -> (fragment.presenter as ProfileV2Presenter).router.openSettings()
            6 -> (fragment.presenter as ProfileV2Presenter).router.openHelp()
            7 -> (fragment.presenter as ProfileV2Presenter).router.openThemes()
            // Sharing is the only numbered case handled by the presenter itself rather than its
            // router.
            8 -> (fragment.presenter as ProfileV2Presenter).handleShareClick()
            else -> (fragment.presenter as ProfileV2Presenter).handleLogoutClick()
        }
    }
}
