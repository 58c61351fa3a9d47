/*
 * Maps profile actions to navigation. Each open method starts an activity from the activity
 * hosting the injected fragment, and shareProfileLink builds a short link and passes it to the
 * system share chooser. The router keeps no state other than the fragment, so calls can come in
 * any order, but the fragment must be attached: every open method except openBuildings does
 * nothing when the fragment has no activity.
 */
package com.brilatix.modules.profile.v2.router

import android.content.Intent
import app.helpers.Helpers
import com.brilatix.modules.about.view.AboutThisAppActivity
import com.brilatix.modules.buildings.v2.view.BuildingsV2Activity
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Activity
import com.brilatix.modules.locallogger.main.LocalLoggerActivity
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Activity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.preferences.view.PreferencesActivity
import com.brilatix.modules.privacysecurity.view.PrivacySecurityActivity
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import javax.inject.Inject

class ProfileV2Router @Inject constructor(
    val fragment: ProfileV2Fragment
) : ProfileV2Contract.Router {

    override fun openSettings() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, AboutThisAppActivity::class.java)
        }
    }

    override fun openPaymentCards() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, PrivacySecurityActivity::class.java)
        }
    }

    override fun openThemes() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, PreferencesActivity::class.java)
        }
    }

    override fun openBuildings() {
        // The host activity goes to startMainActivity unguarded, even when it is null, so a
        // detached fragment is left for that method to handle.
        MainActivity.startMainActivity(fragment.activity, true)
    }

    override fun openUserInfo() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, LanguagesV2Activity::class.java)
        }
    }

    override fun openLanguages() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, NotificationsSettingsV2Activity::class.java)
        }
    }

    override fun openLogout() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, BuildingsV2Activity::class.java)
        }
    }

    override fun openHelp() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, PaymentsActivity::class.java)
        }
    }

    override fun openNotifications() {
        fragment.activity?.let {
            Helpers.startActivityOf(it, LocalLoggerActivity::class.java)
        }
    }

    /**
     * requireContext throws if the fragment is detached when this is called, and generateShortUrl
     * reports its result later through the callback. If the callback gets a non-null error,
     * nothing is shown.
     */
    override fun shareProfileLink(
        branchObject: BranchUniversalObject,
        properties: LinkProperties,
        style: ShareSheetStyle
    ) {
        // Shares the generated link once it is ready
        branchObject.generateShortUrl(fragment.requireContext(), properties) { url, error ->
            if (error == null) {
                // A plain-text ACTION_SEND with the link in EXTRA_TEXT can be received by any app
                // that accepts shared text.
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, url)
                // createChooser makes the system show its picker every time.
                // Fragment.startActivity needs the fragment to still be attached when the callback
                // arrives.
                fragment.startActivity(Intent.createChooser(intent, null))
            }
        }
    }

}
