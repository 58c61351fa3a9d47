/*
 * A click listener for the settings screen; the index chosen at construction maps to one action.
 * Indices 0, 3 and 4 call the presenter's router directly, while 1, 2 and 6 go through presenter
 * handlers. Clearing the cache and deleting the account first show a confirmation sheet, whose
 * listener receives the fragment. The sheet's texts and the data-request URL come from the
 * fragment's texts map, with an empty string whenever a key or the map is missing.
 */
package app.settings

import android.view.View
import com.brilatix.modules.settings.presenter.SettingsPresenter
import com.brilatix.modules.settings.view.ClearCacheConfirmListener
import com.brilatix.modules.settings.view.DeleteAccountConfirmListener
import com.brilatix.modules.settings.view.SettingsFragment

// Handles the settings screen's clicks; caseIndex selects the action.
class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index outside 0 to 7, negative ones included, reaches the delete-account
        // confirmation.
        when (caseIndex) {
            // Each branch casts the presenter again, so a presenter of another type throws here.
            0 -> (fragment.presenter as SettingsPresenter).router.openLanguages()
            1 -> (fragment.presenter as SettingsPresenter).handleTermsClick()
            2 -> (fragment.presenter as SettingsPresenter).handlePrivacyPolicyClick()
            3 -> (fragment.presenter as SettingsPresenter).router.openOpenSourceLicenses()
            4 -> (fragment.presenter as SettingsPresenter).router.openUpdatePassword()
            // The confirm listener is given the fragment, so its reaction to the sheet is left to
            // that listener.
            5 -> (fragment.presenter as SettingsPresenter).router.showConfirmationSheet(
                message = fragment.texts?.getOrDefault("sure_clear_cache", "") ?: "",
                positiveButtonText = fragment.texts?.getOrDefault("Clear_cache", "") ?: "",
                negativeButtonText = fragment.texts?.getOrDefault("Cancel", "") ?: "",
                listener = ClearCacheConfirmListener(
                    fragment = fragment
                )
            )
            6 -> (fragment.presenter as SettingsPresenter).handleLogoutClick()
            7 -> {
                val presenter = fragment.presenter as SettingsPresenter
                // The URL is a text entry, so a missing key yields an empty string that is still
                // passed to openWebPage.
                val requestDataUrl = fragment.texts?.getOrDefault("settings_Request_Data", "")
                presenter.router.openWebPage(requestDataUrl ?: "")
            }
            else -> (fragment.presenter as SettingsPresenter).router.showConfirmationSheet(
                message = fragment.texts?.getOrDefault("Settings_delete_account_confirm", "") ?: "",
                positiveButtonText = fragment.texts?.getOrDefault("Sure", "") ?: "",
                negativeButtonText = fragment.texts?.getOrDefault("Cancel", "") ?: "",
                listener = DeleteAccountConfirmListener(
                    fragment = fragment
                )
            )
        }
    }
}
