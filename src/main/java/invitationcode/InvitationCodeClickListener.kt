/*
 * Routes a click on the invitation code screen either to closing the fragment or, in mode 0, to
 * checking the entered code on the view and passing it to the presenter.
 */
package invitationcode

import android.view.View
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.views.InvitationCodeView

// 0: validate and submit the entered code, otherwise dismiss the dialog.
class InvitationCodeClickListener(
    val fragment: InvitationCodeFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode != 0) {
            fragment.dismiss()
        } else {
            // A null binding or view yields false here, so the submit branch below still runs.
            val validationCode: Boolean = fragment.binding
                ?.invitationCodeView
                ?.validationCode(fragment.fontsProvider.getSolidTypeface()) ?: false
            if (!validationCode) {
                val presenter: InvitationCodePresenter = fragment.presenter
                val invitationCodeView: InvitationCodeView? = fragment.binding
                    ?.invitationCodeView
                // With no view present, submitCode receives null rather than a code.
                presenter.submitCode(if (invitationCodeView != null) invitationCodeView.invitationCode() else null)
            }
        }
    }
}
