package app.weltelin.click

import android.content.DialogInterface
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.modules.communityforumpost.details.presenter.WelteLinPostPresenter
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment
import io.embrace.android.embracesdk.Embrace

/**
 * Dialog button listener of a community forum post: deletes the post, or closes the dialog and leaves the post screen
 */
class DeleteConfirmClickListener(val fragment: WelteLinPostFragment, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(fragment) {
            when (type) {
                TYPE_DELETE -> {
                    // delete confirm in dialog
                    dialog.dismiss()

                    // Without a post entity or uuid nothing is deleted. An
                    // IllegalArgumentException with the localized message is logged to Embrace
                    // instead.
                    postEntity?.uuid?.let { uuid ->
                        (presenter as WelteLinPostPresenter).deletePost(uuid)
                    } ?: Embrace.getInstance()
                        .logException(IllegalArgumentException(`$InternalALPlugin`.getFormattedString(R.string.community_error_empty_post_uuid, requireContext())))

                }
                else -> {
                    // dismiss and go back
                    dialog.dismiss()
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Any other type closes the dialog and pops the post screen.
     */
    companion object {
        const val TYPE_DELETE = 0
    }

}
