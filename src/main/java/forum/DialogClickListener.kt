/*
 * Handles the two buttons of a dialog, and the index passed in at construction picks what the
 * button does. Index 0 closes the dialog and asks the post-comments presenter to update
 * acceptances for the email, reply payload and domain. Any other index opens an email draft
 * addressed to the email, with subject and body text taken from a string map.
 */
package forum

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.modules.communityforumpost.comments.presenter.WelteLinPostCommentsPresenter
import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment
import com.brilatix.modules.email.view.EmailFragment

class DialogClickListener(
    val fragment: BaseFragment<*, *, *>,
    val email: String,
    val payload: Any,
    val domain: String,
    val index: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (index) {
            0 -> {
                // The fragment and payload casts throw ClassCastException if the values passed in
                // do not match the chosen index.
                val commentsFragment = fragment as WelteLinPostCommentsFragment
                val item = payload as WelteLinCreatePostReplyBodyEntity
                dialogInterface.dismiss()
                (commentsFragment.presenter as WelteLinPostCommentsPresenter)
                    .updateWelteLinAcceptances(email, item, domain)
            }
            else -> {
                val emailFragment: Fragment = fragment as EmailFragment
                // Unchecked cast: a key missing from the map leaves that extra null instead of
                // failing.
                val strings = payload as Map<String, String>
                dialogInterface.dismiss()
                val intent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a bare "mailto:" URI limits the matching apps to those that
                // handle the mailto scheme.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                intent.putExtra(Intent.EXTRA_SUBJECT, strings["auth_Company_Email_Not_Found"])
                val body = strings["auth_email_not_registered_to_buildings"]
                // Every "{domain}" in the body is replaced, so "Sign up at {domain}" with domain
                // "x.com" becomes "Sign up at x.com".
                intent.putExtra(Intent.EXTRA_TEXT, body?.replace("{domain}", domain))
                // When no app can take the intent, nothing starts and the dialog just stays
                // closed.
                if (intent.resolveActivity(emailFragment.requireActivity().packageManager) != null) {
                    emailFragment.startActivity(intent)
                }
            }
        }
    }
}
