/*
 * Handles clicks on the WelteLin fragment: mode 0 finishes the hosting activity, and every other
 * mode asks the fragment's presenter to start creating a post.
 */
package jalvavan

import android.view.View
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter
import com.brilatix.modules.weltelin.view.WelteLinFragment

class JalvaVanListener(
    val fragment: WelteLinFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.requireActivity().finish()
            1 -> (fragment.presenter as WelteLinPresenter).startCreatePost()
            else -> (fragment.presenter as WelteLinPresenter).startCreatePost()
        }
    }
}
