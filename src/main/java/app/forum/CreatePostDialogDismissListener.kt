/*
 * Closes a dialog, then pops the fragment's back stack to leave the create-post screen.
 */
package app.forum

import android.content.DialogInterface
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment

class CreatePostDialogDismissListener(
    private val fragment: WelteLinCreatePostFragment,
    private val caseIndex: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Both branches run the same two steps, so caseIndex and which currently make no
        // difference.
        when (caseIndex) {
            0 -> {
                dialog.dismiss()
                fragment.parentFragmentManager.popBackStack()
            }
            else -> {
                dialog.dismiss()
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
