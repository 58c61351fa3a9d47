/*
 * Maps clicks on the privacy and security fragment to actions by mode. Mode 0 finishes the
 * activity, 1 goes to password update through the presenter's router, 2 and 3 call the presenter's
 * data-request and cache-clearing handlers, and any other value calls the account-deletion
 * handler. Every presenter branch casts the fragment's presenter to PrivacySecurityPresenter.
 */
package talrovo

import android.view.View
import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment

class TalroVoListener(
    val fragment: PrivacySecurityFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.requireActivity().finish()
            1 -> (fragment.presenter as PrivacySecurityPresenter).router.navigateToUpdatePassword()
            2 -> (fragment.presenter as PrivacySecurityPresenter).handleRequestMyDataClick()
            3 -> (fragment.presenter as PrivacySecurityPresenter).handleClearCacheClick()
            else -> (fragment.presenter as PrivacySecurityPresenter).handleDeleteMyAccountClick()
        }
    }
}
