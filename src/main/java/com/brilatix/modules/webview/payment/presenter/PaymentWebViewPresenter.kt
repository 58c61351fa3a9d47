/*
 * Payment web view presenter built on BaseWebViewPresenter. It decides whether to load a page or
 * show an offline notice, builds the parameter map given to the page, and saves a card sent by the
 * page before closing the view. Background work runs through safeLaunch, and UI calls go through
 * view and withMainContext. Token, building and locale are read from the injected providers on
 * every call, so each map reflects their current values.
 */
package com.brilatix.modules.webview.payment.presenter

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.data.payments.entities.PaymentCardScript
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class PaymentWebViewPresenter @Inject constructor(
        private val context: Context,
        private val paymentsRepository: PaymentsRepository,
        private val buildingsPublicRepository: BuildingsPublicRepository,
        private val tokenProvider: TokenProvider,
        private val sharedPreferences: SharedPreferences,
        trackRepository: TrackRepository,
        private val defaultCoroutinesScope: CoroutineScope,
        private val defaultDispatchersProvider: DispatchersProvider
) : BaseWebViewPresenter(context, sharedPreferences, trackRepository, defaultCoroutinesScope, defaultDispatchersProvider), PaymentWebViewContract.Presenter {

    override fun loadWithConnectionCheck(webView: WebView?, url: String, onConnected: () -> Unit) {
        if (!context.isNetworkAvailable()) {
            // When offline, an HTML notice is loaded in place of the page, with no base URL. The
            // notice is formatted from webview_no_connection with the URL as both arguments. The
            // loading indicator is then hidden, and onConnected is never called.
            webView?.loadDataWithBaseURL(null, `$InternalALPlugin`.formatString(context, arrayOf<Any>(url, url), R.string.webview_no_connection), "text/html", "UTF-8", null)
            view?.hideLoading()
        } else {
            onConnected.invoke()
        }
    }

    override fun buildWebViewParams(apiUrl: String?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("authToken", tokenProvider.getToken())
            put("appBrand", "examplebrand")
            // buildingUuid and apiUrl are left out when null.
            buildingsPublicRepository.getBuildingUuid()?.let { put("buildingUuid", it) }
            // locale always gets a value: the saved language code, or the device locale tag such
            // as "en-US" when no language is saved.
            put("locale", sharedPreferences.getSavedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag())
            apiUrl?.let { put("apiUrl", it) }
        }
    }

    fun savePaymentCard(card: PaymentCardScript) {
        safeLaunch {
            try {
                paymentsRepository.addPaymentCard(card.toEntity())
                // The view closes on the main context, and only after addPaymentCard returns
                // without throwing.
                withMainContext {
                    view?.close()
                }
            } catch (e: Throwable) {
                // Any failure, including one from toEntity, is only logged, so the view stays open
                // and no error is shown.
                Timber.d(e, "Unable to add payment card")
            }
        }
    }
}
