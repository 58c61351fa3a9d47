/*
 * Dispatches clicks on a forum post screen's buttons by the type given at construction. TYPE_BACK
 * pops the parent fragment manager's back stack, TYPE_EDIT sends the post entity through the
 * presenter's router, and any other value opens a delete confirmation dialog. The dialog's
 * positive button hands the same fragment to DeleteConfirmClickListener with TYPE_DELETE, and its
 * negative button uses DismissDialogListener.
 */
package app.weltelin.click

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.DismissDialogListener
import com.brilatix.R
import com.brilatix.modules.communityforumpost.details.presenter.WelteLinPostPresenter
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment

/**
 * view can be one of the following: back button | edit button | three dots button
 */
class PostOptionsClickListener(val fragment: WelteLinPostFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            when (type) {
                TYPE_BACK ->
                    // back button
                    parentFragmentManager.popBackStack()
                TYPE_EDIT -> {
                    // The fragment's presenter must be a WelteLinPostPresenter, or this cast
                    // throws.
                    val postPresenter = presenter as WelteLinPostPresenter
                    // With no post entity loaded, the edit click does nothing.
                    postEntity?.let { postPresenter.router.navigateToEmail(it) }
                }
                else -> {
                    // three dots button
                    AlertDialog.Builder(fragment.requireContext()).apply {
                        // When localizationTexts is null, the title, the message and both button
                        // labels are passed as null.
                        setTitle(localizationTexts?.get("auth_Are_you_sure"))
                        setIcon(R.drawable.ic_send)
                        setMessage(localizationTexts?.get("community_forum_will_delete"))
                        setPositiveButton(localizationTexts?.get("community_forum_yes_delete"), DeleteConfirmClickListener(this@with, DeleteConfirmClickListener.TYPE_DELETE))
                        setNegativeButton(localizationTexts?.get("constants_Go_Back"), DismissDialogListener(14))
                        setCancelable(true)
                    }.show()
                }
            }
        }
    }

    companion object {
        const val TYPE_BACK = 0
        const val TYPE_EDIT = 1
    }

}
