/*
 * Handles taps on the About screen's buttons, chosen by action: 0 closes the host activity, 1 and
 * 2 call the presenter's privacy and terms handlers.
 */
package app.about

import android.view.View
import com.brilatix.modules.about.view.AboutThisAppFragment

// action tells which button of the About screen this listener serves
class AboutThisAppClickListener(
    private val fragment: AboutThisAppFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            // Any action other than 0, 1 or 2 falls through to opening the open-source licenses.
            when (action) {
                0 -> requireActivity().finish()
                1 -> presenter.handlePrivacyPolicyClick()
                2 -> presenter.handleTermsOfServiceClick()
                else -> presenter.router.openOpenSourceLicenses()
            }
        }
    }
}
