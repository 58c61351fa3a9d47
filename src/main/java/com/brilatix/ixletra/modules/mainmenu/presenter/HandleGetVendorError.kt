/*
 * Decides how the main menu reacts when fetching a vendor fails. An HTTP 403 whose JSON error body
 * carries the code EXTERNAL_AUTH_TOKEN_NOT_FOUND shows loading and starts loadUiMetadata on the IO
 * dispatcher. Any other error shows loading, starts loadDefaultBuilding, logs the exception and
 * shows the empty state. After either branch the error is logged and the loading indicator hidden.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.data.entities.ExternalAuthTokenNotFoundError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

internal suspend fun MainMenuPresenter.handleGetVendorError(
    e: Throwable,
    vendorId: String,
    launcher: ActivityResultLauncher<Intent>
) {
    // A 403 whose body reports a missing external auth token triggers a reload of the UI metadata
    if (e is HttpException && e.code() == 403) {
        try {
            // A missing response or error body skips the check, and a 403 with another error code
            // does nothing more here.
            e.response()?.errorBody()?.source()?.let { responseBodySource ->
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<ExternalAuthTokenNotFoundError> =
                    moshi.adapter(ExternalAuthTokenNotFoundError::class.java)
                val exception = adapter.fromJson(responseBodySource)
                exception?.let {
                    if (it.errorData?.code == "EXTERNAL_AUTH_TOKEN_NOT_FOUND") {
                        view?.showLoading()
                        launchInScope(defaultDispatchersProvider.ioDispatcher(),
                            {
                                loadUiMetadata(vendorId, launcher)
                            }, defaultCoroutinesScope)
                    }
                }
            }
        } catch (ex: IOException) {
            // Malformed JSON or a failed body read ends here, and the HTTP error e is what gets
            // logged.
            Timber.d(e, "handleGetVendorError.IOException")
        }
    } else {
        view?.showLoading()
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            loadDefaultBuilding()
        }, defaultCoroutinesScope)
        embraceEventsListener.logException("Load vendor failure", e)
        view?.showEmptyState()
    }

    Timber.d(e, "handleGetVendorError")
    view?.hideLoading()
}
