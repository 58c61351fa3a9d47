/*
 * Confirms the create-post dialog by closing it, then hands the detail string and post body stored
 * at construction to the presenter's updateWelteLinAcceptances.
 */
package app.forum

import android.content.DialogInterface
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.modules.communityforumpost.create.presenter.WelteLinCreatePostPresenter
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment

class CreatePostDialogConfirmListener(
    private val fragment: WelteLinCreatePostFragment,
    private val detail: String?,
    private val body: WelteLinCreatePostBodyEntity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog closes before the presenter call runs, and the which argument is ignored.
        dialog.dismiss()
        (fragment.presenter as WelteLinCreatePostPresenter).updateWelteLinAcceptances(detail, body)
    }
}
