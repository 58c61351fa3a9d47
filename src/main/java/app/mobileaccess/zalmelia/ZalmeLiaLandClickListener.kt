/*
 * Dispatches landing-page clicks by the action index: a forced refresh without token validation, a
 * help request followed by a support e-mail, or card generation.
 */
package app.mobileaccess.zalmelia

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.sendEmail
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment

// The action index picks what a click does: 0 refreshes, 1 e-mails support, anything else generates a card.
class ZalmeLiaLandClickListener(private val fragment: ZalmeLiaLandFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        with(fragment) {
            when (action) {
                0 -> presenter.forceRefreshWithoutTokenValidation(true)
                1 -> {
                    val activity = requireActivity()
                    presenter.onHelpRequested()
                    sendEmail(activity, arrayOf("contact@helpdesk.example"))
                }
                else -> {
                    // A placeholder card in GENERATING state is shown first. Credentials are then
                    // requested with the token stored under swift_connect_token, which is empty
                    // when the key is missing.
                    presenter.view?.showCards(listOf(CardEntity("", "", CardState.GENERATING)), true)
                    val mobileAccessToken = presenter.sharedPreferences.getString("swift_connect_token", "").toString()
                    presenter.zalmeLiaSdk.createCredentials(mobileAccessToken)
                    presenter.trackEvent(title = "activate_digital_key", eventType = TrackEventType.SWIFT_CONNECT_LOG)
                    // The card_generating flag is written with apply, so it is saved
                    // asynchronously and the click handler is not blocked.
                    sharedPreferences.edit().putBoolean("card_generating", true).apply()
                }
            }
        }
    }
}
