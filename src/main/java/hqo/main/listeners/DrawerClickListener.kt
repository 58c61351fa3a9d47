/*
 * Handles clicks in the main fragment's drawer UI, with kind picking the action: 0 toggles the
 * start drawer, 1 asks the presenter for a referral link, and any other value closes the drawer.
 */
package hqo.main.listeners

import android.view.View
import androidx.core.view.GravityCompat
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.main.view.MainFragment

class DrawerClickListener(private val fragment: MainFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A partly open drawer counts as visible and is closed; a null viewHolder or
                // drawerLayout makes this check false, so the tracking call below still runs even
                // though nothing opens.
                if (fragment.viewHolder?.drawerLayout?.isDrawerVisible(GravityCompat.START) ==
                    true) {
                    fragment.viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
                } else {
                    fragment.viewHolder?.drawerLayout?.openDrawer(GravityCompat.START)
                    (fragment.presenter as MainPresenter).trackScreen(TrackScreensV2.HAMBURGER_MENU)
                }
            }
            1 -> {
                (fragment.presenter as MainPresenter).createReferralLink()
            }
            else -> {
                fragment.viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
            }
        }
    }
}
