/*
 * Turns a returned activity result into MainMenuPresenter calls, reading presenter, companyEntity
 * and authActivityResultLauncher from the fragment when the result arrives. The callback type is
 * Any? so one class can serve two launchers; kind must match the launcher it is registered with,
 * since each branch casts without checking.
 */
package app.mainmenu.listeners

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment

/**
 * Activity result handler for main menu screens.
 * kind=0: Handles the selected address result (callback = Bundle?).
 * Otherwise: on RESULT_OK reloads vendor and order for the company (callback = ActivityResult).
 */
class MainMenuActivityResultCallback(
    val fragment: MainMenuFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(callback: Any?) {
        when (kind) {
            0 -> with(fragment) {
                // A null bundle, or one without the selected_address key, sends null to
                // onAddressClicked.
                val bundle = callback as Bundle?
                (presenter as MainMenuPresenter).onAddressClicked(
                    bundle?.getSerializableByKey(
                        "selected_address",
                        AddressEntity::class.java
                    ) as AddressEntity?
                )
            }
            else -> (callback as ActivityResult).let { result ->
                with(fragment) {
                    // Any other result code, such as a cancel, leaves vendor and order untouched;
                    // a null companyEntity passes a null uuid to both loads.
                    if (result.resultCode == Activity.RESULT_OK) {
                        (presenter as MainMenuPresenter).loadVendor(
                            companyEntity?.uuid,
                            authActivityResultLauncher
                        )
                        (presenter as MainMenuPresenter).loadOrder(companyEntity?.uuid)
                    }
                }
            }
        }
    }
}
