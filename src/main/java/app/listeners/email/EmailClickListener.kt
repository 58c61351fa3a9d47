/*
 * Handles clicks on the email screen by action code: validate and submit the typed address, start
 * account creation, or open the local logger. Validation runs in the fragment first, and only if
 * its emailValid flag is then set is the subtitle hidden and the trimmed text sent to the
 * presenter.
 */
package app.listeners.email

import android.view.View
import app.helpers.Helpers
import com.brilatix.databinding.FragmentEmailBinding
import com.brilatix.modules.email.presenter.EmailPresenter
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.locallogger.main.LocalLoggerActivity

class EmailClickListener(private val fragment: EmailFragment, private val action: Int) : View.OnClickListener {

    companion object {
        const val VALIDATE_EMAIL_CLICK = 0
        const val CREATE_ACCOUNT_CLICK = 1
    }

    override fun onClick(view: View) {
        when (action) {
            VALIDATE_EMAIL_CLICK -> {
                fragment.validateEmailInput()
                // emailValid is read after validateEmailInput, so the check sees the result of
                // this click's validation.
                if (fragment.emailValid) {
                    (fragment.binding as FragmentEmailBinding).emailSubtitle?.visibility = View.GONE
                    (fragment.presenter as EmailPresenter).validateEmail((fragment.binding as FragmentEmailBinding).inputField.text.trim().toList().joinToString(separator = ""))
                }
            }
            CREATE_ACCOUNT_CLICK -> {
                (fragment.presenter as EmailPresenter).handleCreateAccountClick()
            }
            // Any other action opens the local logger
            else -> {
                // activity?. skips the launch when the fragment has no activity.
                fragment.activity?.apply {
                    Helpers.startActivityOf(this, LocalLoggerActivity::class.java)
                }
            }
        }
    }
}
