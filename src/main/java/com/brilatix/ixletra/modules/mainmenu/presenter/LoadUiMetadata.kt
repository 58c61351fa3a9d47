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
        val metadata = (orderRepository as IxleTraRepositoryImpl).getUiMetadata(vendorId)
        withContext(dispatchersProvider.main()) {
            launchInScope(dispatchersProvider.io(), {
                try {

                    // Null metadata or uiMetadata passes null for both the auth link and the
                    // success URL; the request is still made.
                    val authUrlEntity = (orderRepository as IxleTraRepositoryImpl).getProviderAuthUrl(metadata?.uiMetadata?.helixAuthLink, ProviderAuthUrlRequestEntity("ORDER_AHEAD", "COMPANY", vendorId, metadata?.uiMetadata?.successAuthUrl))
                    withContext(dispatchersProvider.main()) {
                        openAuthUrl(authUrlEntity, metadata, activityResultLauncher)
                    }

                } catch (e: Throwable) {
                    withContext(dispatchersProvider.main()) {
                        Timber.d(e, "loadProviderAuthUrl")
                    }
                }
            }, coroutineScope)
            // Runs right after the launch without waiting for it, so loading is hidden while the
            // auth URL request may still be running.
            view?.hideLoading()
        }
    } catch (e: Throwable) {
        withContext(dispatchersProvider.main()) {
            Timber.d(e, "loadUiMetadata")
            view?.hideLoading()
        }
    }
}
