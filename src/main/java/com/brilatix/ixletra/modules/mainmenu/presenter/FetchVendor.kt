/*
 * Fetches a vendor from the repository and applies it, or hands its error on, on the main
 * dispatcher.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.withContext

internal suspend fun MainMenuPresenter.fetchVendor(
    vendorId: String,
    launcher: ActivityResultLauncher<Intent>
) {
    try {
        val vendor = repository.getVendor(vendorId)
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            applyVendor(vendor)
        }
    } catch (e: Throwable) {
        // Errors from getVendor or from applyVendor both land here, and the vendor id and launcher
        // are passed on.
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            handleGetVendorError(e, vendorId, launcher)
        }
    }
}
