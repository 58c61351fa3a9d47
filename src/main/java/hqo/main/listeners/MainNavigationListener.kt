/*
 * Serves both the bottom navigation bar and the navigation drawer menu of the main fragment, with
 * kind picking the role. Kind 0 passes every selected item id to the presenter's selectTab and
 * always reports the item as selected. Any other kind maps four drawer item ids to activities that
 * it starts, and returns false for other ids so those items are not shown as selected.
 */
package hqo.main.listeners

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.brilatix.R
import com.brilatix.modules.locallogger.main.LocalLoggerActivity
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.settings.view.SettingsActivity
import app.helpers.startActivityOf

class MainNavigationListener(private val fragment: MainFragment, private val kind: Int) : BottomNavigationView.OnNavigationItemSelectedListener,
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (kind) {
            0 -> {
                (fragment.presenter as MainPresenter).selectTab(item.itemId)
                true
            }
            else -> {
                when (item.itemId) {
                    R.id.drawer_nav_profile -> {
                        // When the fragment is not attached, activity is null and no activity
                        // starts, yet true is still returned; the three branches below do the
                        // same.
                        fragment.activity?.let { startActivityOf(it, ProfileActivity::class.java) }
                        true
                    }
                    R.id.drawer_nav_notifications -> {
                        fragment.activity?.let {
                            startActivityOf(it, NotificationsSettingsV1Activity::class.java)
                        }
                        true
                    }
                    R.id.drawer_nav_settings -> {
                        fragment.activity?.let { startActivityOf(it, SettingsActivity::class.java) }
                        true
                    }
                    R.id.drawer_nav_local_logger -> {
                        fragment.activity?.let { startActivityOf(it, LocalLoggerActivity::class.java) }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
