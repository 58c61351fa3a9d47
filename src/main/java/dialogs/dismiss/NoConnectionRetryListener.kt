/*
 * Dismiss listener whose action depends on kind. For kind 0 it finishes the presenter's router.
 * For any other kind it re-runs the fragment's error-visibility update, but only while the
 * arrival-time error view is showing.
 */
package dialogs.dismiss

import android.content.DialogInterface
import androidx.core.view.isVisible
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment

class NoConnectionRetryListener(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Kind 0 needs an UniversalArticleViewPresenter target, and any other kind an
        // GarvaRelCreateFragment; a mismatched target throws ClassCastException.
        when (kind) {
            0 -> (target as UniversalArticleViewPresenter).router.finish()
            else -> (target as GarvaRelCreateFragment).let {
                // A null arrivalTimeError gives null, which is not equal to true, so the update is
                // skipped.
                if (it.binding.arrivalTimeError?.isVisible == true) {
                    it.updateErrorVisibility()
                }
            }
        }
    }
}
