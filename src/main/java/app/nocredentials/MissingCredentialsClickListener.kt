/*
 * Closes the missing-credentials dialog when either button is tapped, then asks the router to
 * navigate back if the dialog still has a host activity that is not the root of its task.
 */
package app.nocredentials

import android.view.View
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment

class MissingCredentialsClickListener(
    private val dialog: MissingCredentialsDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.run {
            when (action) {
                0 -> {
                    dismiss()
                    val hostActivity = activity
                    // activity is read after dismiss; when it is null or the task root, only the
                    // dialog closes.
                    if (hostActivity != null && !hostActivity.isTaskRoot) {
                        presenter.router.navigateBack()
                    }
                }
                else -> {
                    // Any action other than 0 runs exactly the same steps as action 0.
                    dismiss()
                    val hostActivity = activity
                    if (hostActivity != null && !hostActivity.isTaskRoot) {
                        presenter.router.navigateBack()
                    }
                }
            }
        }
    }
}
