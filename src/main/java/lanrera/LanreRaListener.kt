/*
 * Handles a dialog button on the email screen. Mode 0 builds an email from the fragment's post and
 * message field and sends it through the presenter, and any other mode leaves the screen. Both
 * branches dismiss the dialog first.
 */
package lanrera

import android.content.DialogInterface
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.databinding.FragmentWelteLinEmailBinding
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment

class LanreRaListener(
    val fragment: WelteLinEmailFragment,
    val mode: Int // 0=send email, else leave the screen
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                val communityPost = fragment.communityPost
                // This is null when there is no post or no sender info, and the null is passed
                // into the body entity as it is.
                val email = communityPost?.senderInfo?.email
                val context = fragment.binding as FragmentWelteLinEmailBinding
                val emailBody = context.messageField.text.trim().toString()
                // The post subject, or null without a post, is the only format argument for the
                // reply-subject string resource; the post uuid sent with the email falls back to
                // an empty string.
                val subjectText = `$InternalALPlugin`.formatString(
                    fragment,
                    arrayOf(fragment.communityPost?.run { subject }),
                    R.string.community_forum_re_subject
                )
                (fragment.presenter as WelteLinEmailPresenter)
                    .sendEmail(
                        WelteLinEmailBodyEntity(email, emailBody, subjectText),
                        fragment.communityPost?.uuid.orEmpty()
                    )
            }
            else -> {
                dialog.dismiss()
                // popBackStack is called twice, so two back-stack entries are requested to be
                // popped from the parent manager.
                fragment.parentFragmentManager.popBackStack()
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
