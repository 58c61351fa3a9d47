/*
 * Presenter for the mobile access landing screen that connects a bound view, the mobile access
 * backend and the ZalmeLia SDK. Once the view is created, localized strings load first and then
 * select one of three paths: a mock-SDK dialog, an empty state, or fetching the access token. The
 * SDK reports back through a single response listener, which connects after the client starts and
 * turns credential answers into onboarding, a generating placeholder or the card list. A
 * shared-preferences flag marks a card that is being generated; it changes what "no credentials"
 * shows and is cleared on a connect error.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.zalmelia.swiftconnectcontroller.SCResponceListener
import com.zalmelia.swiftconnectcontroller.SCResponse
import com.zalmelia.swiftconnectcontroller.SCResponseType
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class SCMobileAccessPresenter @Inject constructor(
    context: Context,
    val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    private val mobileAccessRepository: MobileAccessRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    val zalmeLiaSdk: ZalmeLiaSdk,
    private val localLoggerListener: LocalLoggerListener,
    trackRepository: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ZalmeLiaContract.Presenter {

    /**
     * Null while no view is bound, so every view call made in the meantime does nothing.
     */
    var view: ZalmeLiaContract.View? = null

    /**
     * Last card list the SDK delivered through handleResponse.
     */
    private var cards = listOf<CardEntity>()

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement ZalmeLiaContract.View leaves this null, which silences
        // all later view updates.
        this.view = view as? ZalmeLiaContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // With null keys nothing loads, so none of the three branches below runs and no token is
        // requested.
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) { localizationStrings ->
                view?.setLocalization(localizationStrings)
                // for mock or non mock state of swift connect sdk
                if (!localLoggerListener.isLogExported("ZalmeLia")) {
                    view?.showDialogUsingMockSdk()
                    val event = TrackScreensV2.SWIFT_CONNECT_SDK_NOT_ATTACHED
                    trackScreen(event)
                    trackEvent(event.toString(), TrackEventType.SWIFT_CONNECT_LOG)
                } else if (zalmeLiaSdk.isHardwareCompatible()) {
                    // First attempt, so a failure that is not an HTTP error, or an HTTP 501, still
                    // offers a retry screen.
                    getToken(false)
                    trackEvent("get_swift_connect_token", TrackEventType.SWIFT_CONNECT_LOG)
                } else {
                    view?.showEmptyState()
                    trackEvent(
                        TrackScreensV2.SWIFT_CONNECT_SDK_NOT_ATTACHED.toString(),
                        TrackEventType.SWIFT_CONNECT_LOG,
                    )
                }
            }
        }
    }

    override fun onViewCreated() {
        // Localization starts before the listener is registered, but the SDK is only started later
        // through startZalmeLiaClient.
        loadLocalization(view?.localizationKeys)
        zalmeLiaSdk.setSCResponseListener(scResponseListener)
    }

    private val scResponseListener = SCResponceListener {
        // Any response type not listed here is ignored.
        when (it.type) {
            SCResponseType.START_SC_CLIENT -> {
                // Starting the client is answered with a connect request; the CONNECT result then
                // comes back to this same listener.
                zalmeLiaSdk.connect()
            }
            SCResponseType.CONNECT -> {
                handleResponse(this, it)
            }
            SCResponseType.GET_CREDENTIALS -> {
                handleResponse(this, it)
            }
            SCResponseType.CONNECT_ERROR -> {
                view?.hideLoading()
                // Clearing the flag means a later NO_CREDENTIALS answer shows onboarding rather
                // than the generating placeholder.
                sharedPreferences.edit().putBoolean(CARD_GENERATING, false).apply()
                view?.showContent()
                zalmeLiaSdk.unregisterUser()
            }
            else -> {}
        }
    }

    override fun onViewDestroyed() {}

    /**
     * Set by startZalmeLiaClient and never reset, so disconnect only reaches the SDK after at
     * least one start.
     */
    private var isClientStarted = false

    /** Starts the SDK client with the stored SwiftConnect settings; its START answer connects it. */
    fun startZalmeLiaClient(lifecycleOwner: LifecycleOwner) {
        // Set before the SDK call, so disconnect is allowed even if the start itself fails.
        isClientStarted = true
        zalmeLiaSdk.startZalmeLiaClient(
            lifecycleOwner,
            sharedPreferences.getString("zalmeLiaBaseUrl", "").toString(),
            sharedPreferences.getString("zalmeLiaApplicationId", "").toString(),
            sharedPreferences.getString("zalmeLiaOrigoUuid", "").toString(),
            "test app description"
        )
    }

    /** Refreshes the SDK's credentials with the token already stored; no new token is fetched. */
    fun forceRefreshWithoutTokenValidation(showLoading: Boolean) {
        if (showLoading) {
            view?.showLoading()
        }
        zalmeLiaSdk.refreshCredentials()
    }

    /** Records that the user asked for help (contact support) before the e-mail is composed. */
    fun onHelpRequested() {
        trackEvent("contact_support", TrackEventType.SWIFT_CONNECT_LOG)
    }

    /** Disconnects the SDK client, when it was started. */
    fun disconnect() {
        if (isClientStarted) {
            zalmeLiaSdk.disconnect()
        }
    }

    private fun getToken(isRetry: Boolean) {
        view?.showLoading()
        // Loading is shown and earlier state is cleared before the request, so a stale error or
        // content screen is not left behind.
        view?.clearState()
        launchCoroutine {
            try {
                // Every emission of the flow is handled on the main thread, and each one stores
                // its token and navigates home again.
                mobileAccessRepository.getAccessCard(defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()).collect {
                    withMainContext {
                        view?.hideLoading()
                        val card = it.dataEntity
                        // A null token is stored as is, and the log below then records "null" in
                        // place of the masked value.
                        sharedPreferences.edit().putString(SWIFT_CONNECT_TOKEN, card?.token).apply()
                        view?.navigateToHome()
                        trackEvent("swift_connect_token", TrackEventType.SC_CONNECT)
                        trackEvent(
                            title = "get SC token api /user-token",
                            eventType = TrackEventType.SC_CONNECT,
                            logMessage = mapOf("swift_connect_token" to if (card?.token == null) "null" else "***")
                        )
                    }
                }
            } catch (t: Throwable) {
                Timber.d(t, "Unable to receive token")
                trackEvent(
                    title = "get SC token api /user-token",
                    eventType = TrackEventType.SC_CONNECT,
                    logMessage = mapOf("error" to t.message.toString())
                )
                // Error handling also switches to the main thread, because the view is touched
                // there.
                withMainContext {
                    view?.hideLoading()
                    // Retry is offered on the first attempt unless the server answered with an HTTP error other than 501
                    if (isRetry || t is HttpException && t.code() != HTTP_NOT_IMPLEMENTED) {
                        view?.showContent()
                        val event = TrackScreensV2.SWIFT_CONNECT_CONTACT_US
                        trackScreen(event)
                        trackEvent(event.toString(), TrackEventType.SC_ERROR)
                        // Leaves only the lambda, which skips the retry screen below.
                        return@withMainContext
                    }
                    view?.showGenericError()
                    val event = TrackScreensV2.SWIFT_CONNECT_RETRY
                    trackScreen(event)
                    trackEvent(event.toString(), TrackEventType.SC_ERROR)
                }
            }
        }
    }

    override fun unbindView() {
        this.view = null
    }

    private fun handleResponse(
        presenter: SCMobileAccessPresenter,
        it: SCResponse
    ) {
        // The second value of params decides the screen: the NO_CREDENTIALS marker, the string
        // "canceled", or else a card list.
        when (it.params.second) {
            SCResponseType.NO_CREDENTIALS -> {
                // With no generation flag set the user is onboarded; with the flag set a single
                // GENERATING placeholder card is shown, with true passed as the second argument.
                if (!presenter.sharedPreferences.getBoolean(CARD_GENERATING, false)) {
                    presenter.trackScreen(TrackScreensV2.SWIFT_CONNECT_ONBOARDING)
                    presenter.view?.showOnboarding()
                } else {
                    presenter.view?.showCards(listOf(CardEntity("", "", CardState.GENERATING)), true)
                }
            }
            "canceled" -> {
                presenter.view?.showContent()
                presenter.trackScreen(TrackScreensV2.SWIFT_CONNECT_CONTACT_US)
            }
            else -> {
                // Any answer that is neither marker is taken as the card list.
                presenter.cards = it.params.second as List<CardEntity>
                if (presenter.cards.isEmpty()) {
                    // An empty list shows the placeholder and asks the SDK for fresh credentials,
                    // so a later GET_CREDENTIALS answer can replace it.
                    presenter.view?.showCards(listOf(CardEntity("", "", CardState.GENERATING)), true)
                    presenter.zalmeLiaSdk.refreshCredentials()
                } else {
                    // Real cards are passed with false, unlike the placeholder cases, which pass
                    // true.
                    presenter.view?.showCards(presenter.cards, false)
                }
            }
        }
    }

    /**
     * logMessage is null by default; callers use it for extra properties such as the masked token
     * or an error message.
     */
    fun trackEvent(
        title: String,
        eventType: TrackEventType,
        logMessage: Map<String, Any>? = null,
    ) {
        // Events go only to the local logger, tagged "ZalmeLia" and carrying the current
        // Bluetooth state.
        logLocalMessage(
            localLoggerListener,
            sharedPreferences,
            "ZalmeLia",
            title,
            isBluetoothEnabled(),
            null,
            eventType = eventType,
            properties = logMessage,
        )
    }

    companion object {
        /**
         * Used by getToken: an HTTP error with this code still offers a retry rather than
         * contact-us.
         */
        private const val HTTP_NOT_IMPLEMENTED: Int = 501
        /**
         * Preference key for the card-generating flag, read by handleResponse and set to false on
         * CONNECT_ERROR.
         */
        private const val CARD_GENERATING = "card_generating"
        /**
         * Preference key under which getToken stores the token returned by the access card API.
         */
        private const val SWIFT_CONNECT_TOKEN = "swift_connect_token"
    }
}
