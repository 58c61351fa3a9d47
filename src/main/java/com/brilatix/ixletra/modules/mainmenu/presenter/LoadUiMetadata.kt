/*
 * Fetches UI metadata for a vendor, then uses its auth link and success URL to request a provider
 * auth URL, and hands the result, metadata and launcher to loadProviderAuthUrlSuccess on the main
 * dispatcher. Failures in either request are logged on the main dispatcher under their own tags.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.data.repositories.IxleTraRepositoryImpl
import com.brilatix.ixletra.entities.vendor.ProviderAuthUrlRequestEntity
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun MainMenuPresenter.loadUiMetadata(vendorId: String, activityResultLauncher: ActivityResultLauncher<Intent>) {
    try {
        // If repository is not an IxleTraRepositoryImpl, this cast throws; the outer catch then
        // logs it and hides loading.
        val metadata = (repository as IxleTraRepositoryImpl).getUiMetadata(vendorId)
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            launchInScope(defaultDispatchersProvider.ioDispatcher(), {
                try {

                    // Null metadata or uiMetadata sends a null link and a null success URL to the
                    // request.
                    val authUrlEntity = (repository as IxleTraRepositoryImpl).getProviderAuthUrl(metadata?.uiMetadata?.helixAuthLink, ProviderAuthUrlRequestEntity("ORDER_AHEAD", "COMPANY", vendorId, metadata?.uiMetadata?.successAuthUrl))
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        loadProviderAuthUrlSuccess(authUrlEntity, metadata, activityResultLauncher)
                    }

                } catch (e: Throwable) {
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        Timber.d(e, "loadProviderAuthUrl")
                    }
                }
            }, defaultCoroutinesScope)
            view?.hideLoading()
        }
    } catch (e: Throwable) {
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            Timber.d(e, "loadUiMetadata")
            view?.hideLoading()
        }
    }
}
