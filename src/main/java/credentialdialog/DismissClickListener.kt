/*
 * Click handler holding one dialog reference; any click on the view it is attached to closes that
 * dialog.
 */
package credentialdialog

import android.view.View
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog

// Every mode dismisses the dialog.
class DismissClickListener(val dialog: CredentialAddedDialog, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode != 0) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
