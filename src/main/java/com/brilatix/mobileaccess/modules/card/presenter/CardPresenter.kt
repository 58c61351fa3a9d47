/*
 * Runs a card screen for a MAC manager. Once a view is bound, onViewCreated loads localized
 * strings and then starts scanning. onResume watches the sync status: for OPENPATH and STID it
 * streams readers in range, and OPENPATH turns them into a card state and card list; for any other
 * implementation it polls the building card status and starts credential observation. openDoor
 * connects to a reader, reports the outcome to the view and logs a building event. The nullable
 * view field, set by bindView and cleared by unbindView, and the two Job fields are the shared
 * state. Every view call goes through a safe call, so calls made while no view is bound do
 * nothing.
 */
package com.brilatix.mobileaccess.modules.card.presenter

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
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
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.getBuildingCardStatus
import com.brilatix.mobileaccess.utils.getTrackEventTypeForMac
import com.brilatix.mobileaccess.utils.isSetupOrBluetoothDisabled
import com.brilatix.mobileaccess.utils.logBuildingEvent
import com.brilatix.mobileaccess.utils.extentions.hasBackgroundLocationPermission
import com.brilatix.mobileaccess.utils.extentions.hasFineLocationPermission
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Built by injection; the scope, dispatchers and tracker are handed to CommonPresenter as well as
 * kept here for launching coroutines and logging.
 */
@StabilityInferred(parameters = 0)
class CardPresenter @Inject constructor(
    val macManager: MACManager,
    val context: Context,
    private val mobileAccessRepository: MobileAccessRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    private val locationManager: LocationManager,
    private val localLoggerListener: LocalLoggerListener,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    trackRepository: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), CardContract.Presenter {

    /**
     * Null before bindView, after unbindView, or when the bound view is not a CardContract.View.
     */
    private var view: CardContract.View? = null

    // The sync status collector of the last resume, and the readers collector it launched last.
    private var syncStatusJob: Job? = null
    private var readersInRangeJob: Job? = null

    /**
     * It declares no members, so it compiles only if every member of MACResponseListener has a
     * default body; it is the listener passed to startScanning.
     */
    private val macListener = object : MACResponseListener {

    }

    companion object {
        const val defaultInt = 0
    }

    // Logs the result of a door open attempt for the current building
    private fun handleMacResponse(isSuccess: Boolean, macResponse: MACResponse) {
        // params.second must be a String, or the cast throws ClassCastException; openDoor only
        // calls this where params.second has just been compared equal to a String literal.
        logBuildingEvent(
            isSuccess,
            macResponse.params.second as String,
            defaultBuildingUuidProvider,
            sharedPreferences,
            localLoggerListener,
            getTrackEventTypeForMac(macManager),
            true,
            defaultCoroutinesScope,
            defaultDispatchersProvider
        )
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast means a view of another type leaves the presenter unbound (null) instead
        // of throwing.
        this.view = view as? CardContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list does nothing at all, so neither the localization nor the scanning below
        // starts.
        localizationKeys?.let { localizationKeysForCardActivation ->
            localizationProvider.loadStrings(localizationKeysForCardActivation) { locale ->
                this.view?.setLocalization(locale)
                // A missing "macImplementation" preference falls back to the HID implementation
                // string; this stored value, not macManager.implementation, is what showWarning
                // receives.
                val cloudServiceProvider = sharedPreferences.getString(
                    "macImplementation", null
                ) ?: MacImplementation.HID.implementation
                this.view?.showWarning(cloudServiceProvider)
                // The empty state is shown for OPENPATH and HID and hidden for every other
                // implementation.
                this.view?.setEmptyStateVisible(
                    macManager.implementation == MacImplementation.OPENPATH || macManager.implementation == MacImplementation.HID
                )
                // Scanning starts only after the strings have loaded. It passes a possibly null
                // host activity, an empty callback, the member listener and false.
                this.macManager.startScanning(this.view?.getHostActivity(), {

                }, macListener, false)
            }
        }
    }

    override fun onViewCreated() {
        // If no view is bound, the keys are null and loadLocalization returns without doing
        // anything.
        loadLocalization(this.view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() = Unit

    fun checkPermissions() {
        // For STID, NFC is checked first; a null adapter (device without NFC) counts the same as a
        // disabled one.
        if (this.macManager.implementation == MacImplementation.STID) {
            val adapter = NfcAdapter.getDefaultAdapter(context)
            // Example: STID with NFC off and Bluetooth on shows only [enableNfc]; with both off it
            // shows both entries in one list.
            if (adapter?.isEnabled != true) {
                if (!isBluetoothEnabled()) {
                    this.view?.showPermissions(
                        listOf(
                            PermissionEntity(permission = "mobile_access_screen_MobileAccessError_enableBluetooth"),
                            PermissionEntity(permission = "mobile_access_screen_MobileAccessError_enableNfc"),
                        )
                    )
                } else {
                    this.view?.showPermissions(listOf(PermissionEntity(permission = "mobile_access_screen_MobileAccessError_enableNfc")))
                }
                // The early return keeps the generic Bluetooth check below from showing a second
                // list after the STID list.
                return
            }
        }
        // Non-STID, or STID with NFC on: the Bluetooth entry appears only when Bluetooth is off,
        // and nothing is shown otherwise.
        if (isBluetoothEnabled().not()) {
            this.view?.showPermissions(listOf(PermissionEntity(permission = "mobile_access_screen_MobileAccessError_enableBluetooth")))
        }
    }

    fun isOpenPath(): Boolean =
        macManager.implementation == MacImplementation.OPENPATH

    fun onResume() {
        // Once setup completes, refresh credentials or card status depending on the MAC implementation
        syncStatusJob?.cancel()
        // The collector runs on the IO dispatcher, and the location checks below run at once,
        // without waiting for any emission.
        syncStatusJob = launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
                try {
                    // Each onResume cancels the collector of the one before, with the readers
                    // collector it launched; each qualifying emission replaces that readers
                    // collector, while a card status request runs to its end.
                    macManager.observeSyncStatus().collect { response ->
                        if (isSetupOrBluetoothDisabled(response)) {
                            // Only a String param that reads "true", ignoring case, passes; null,
                            // a non-String or any other text leaves the emission without effect.
                            if ((response.params.second as? String)?.toBoolean() == true) {
                                // OPENPATH and STID stream readers in range; every other
                                // implementation goes through the building card status instead.
                                if (macManager.implementation == MacImplementation.OPENPATH || macManager.implementation == MacImplementation.STID) {
                                    readersInRangeJob?.cancel()
                                    readersInRangeJob = launchInScope(this, defaultDispatchersProvider.ioDispatcher(), block = {
                                            try {
                                                macManager.observeReadersInRange().collect { macResponse ->
                                                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                                                        // STID emissions reach this point but change nothing
                                                        // on the view; only OPENPATH updates the card state
                                                        // and list.
                                                        if (macManager.implementation == MacImplementation.OPENPATH) {
                                                            // Each param that is not a CardEntity is cast to
                                                            // String. Any other type throws, and the catch below
                                                            // ends this readers collector.
                                                            val items = macResponse.map {
                                                                if (it.params.second is CardEntity) it.params.second as CardEntity else it.params.second as String
                                                            }
                                                            // An empty emission fails the first check and shows
                                                            // the GENERATING placeholder. READY needs both
                                                            // the first response's type and first param to match
                                                            // and at least one item.
                                                            if (macResponse.firstOrNull()?.type == MACResponseType.ACTIVE_CREDENTIALS
                                                                && (macResponse[0].params.first == "cardObject"
                                                                        || macResponse[0].params.first == "Readers not found") && items.isNotEmpty()
                                                            ) {
                                                                this@CardPresenter.view?.showCardState(CardState.READY)
                                                                // The unchecked cast relies on the "cardObject" case
                                                                // carrying CardEntity params. Example: one
                                                                // ACTIVE_CREDENTIALS response with first param
                                                                // "Readers not found" gives READY with an empty card
                                                                // list plus an out-of-range screen event.
                                                                this@CardPresenter.view?.showCards(if (macResponse[0].params.first == "Readers not found") listOf() else items as List<CardEntity>)
                                                                if (macResponse[0].params.first == "Readers not found") {
                                                                    trackScreen(
                                                                        TrackScreensV2.OPENPATH_OUT_OF_RANGE
                                                                    )
                                                                }
                                                            } else {
                                                                this@CardPresenter.view?.showCardState(
                                                                    CardState.GENERATING
                                                                )
                                                                // The placeholder is a single card with empty text
                                                                // fields in the GENERATING state, so the list is
                                                                // never blank while waiting.
                                                                this@CardPresenter.view?.showCards(listOf(CardEntity("", "", CardState.GENERATING)))
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (e: Throwable) {
                                                // Any throwable, including cancellation when the
                                                // next emission or resume replaces this job, is only
                                                // logged and stops this readers stream.
                                                Timber.d(e, "Unable to get active credentials")
                                            }
                                        })
                                } else {
                                    // Launched on the presenter's scope and not stored in a field,
                                    // so cancelling syncStatusJob does not reach it.
                                    launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
                                            try {
                                                getBuildingCardStatus(
                                                    defaultBuildingUuidProvider,
                                                    mobileAccessRepository
                                                ).collect { card ->
                                                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                                                        // Only an ACTIVE card starts credential observation;
                                                        // a null card or any other state does nothing. Each
                                                        // ACTIVE emission calls it again.
                                                        if (card?.dataEntity?.state == CardStatus.ACTIVE) {
                                                            macManager.observeActiveCredentials()
                                                        }
                                                    }
                                                }
                                            } catch (t: Throwable) {
                                                Timber.d(t, "unable to get card status")
                                                // When the throwable has no message, toString()
                                                // turns the null into the text "null", so the map
                                                // always has an "error" value.
                                                val localBundle = mapOf("error" to t.message.toString())
                                                // The failure is recorded under the HID SDK name and
                                                // HID_LOG event type whatever implementation is
                                                // active, with the Bluetooth state read at the time
                                                // of the failure.
                                                logLocalMessage(
                                                    localLoggerListener = localLoggerListener,
                                                    sharedPreferences = sharedPreferences,
                                                    sdkName = MacImplementation.HID.implementation,
                                                    message = "get card status api /acs-state",
                                                    bleStatus = isBluetoothEnabled(),
                                                    error = t,
                                                    eventType = TrackEventType.HID_LOG,
                                                    properties = localBundle
                                                )
                                            }
                                        })
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Reached also when the next onResume cancels this collector, so a
                    // cancellation is logged here like a real failure.
                    Timber.d(e, "Is setup failure")
                }
            })
        // Progress shows only if fine location is granted, background location is not, and the
        // "cf-concierge-uuid" preference does not contain "true"; a missing preference reads as ""
        // and so does not hide it.
        this.view?.setProgressVisible(
            context.hasFineLocationPermission() &&
                    !context.hasBackgroundLocationPermission() &&
                    !(sharedPreferences?.getString(
                        "cf-concierge-uuid",
                        ""
                    )?.contains("true") ?: false)
        )
        // Without fine location permission, or with location services off, the button is enabled
        // and the Bluetooth and NFC checks are skipped.
        if (!(context.hasFineLocationPermission() && locationManager.isLocationEnabled)) {
            this.view?.setButtonEnabled(true)
            return
        }

        // With fine location granted and location on, the button is disabled and checkPermissions
        // decides what to ask for.
        this.view?.setButtonEnabled(false)
        this.checkPermissions()
    }

    override fun unbindView() {
        this.view = null
    }

    fun openDoor(cardId: String, cardNumber: String) {
        // cardNumber picks the reader connection, while cardId is only passed to the view; every
        // view call switches to the main dispatcher.
        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
                try {
                    macManager.connectReader(cardNumber).collect { macResponse ->
                        withContext(defaultDispatchersProvider.mainDispatcher()) {
                            // A READERS_IN_RANGE response whose params are ("complete", "true") is
                            // the success case and is logged as a success.
                            if (macResponse.type == MACResponseType.READERS_IN_RANGE && macResponse.params.first == "complete" && macResponse.params.second == "true") {
                                this@CardPresenter.view?.showError(cardId)
                                handleMacResponse(true, macResponse)
                            } else if (macResponse.type == MACResponseType.ERROR && macResponse.params.first == "error" && macResponse.params.second == "No readers in range. Try moving closer.") {
                                this@CardPresenter.view?.showMessage(cardId)
                                handleMacResponse(false, macResponse)
                            } else {
                                // Among the other responses only "Bluetooth not enabled" is logged
                                // as a failure; all of them still reach showMessage.
                                if (macResponse.params.second == "Bluetooth not enabled") {
                                    handleMacResponse(false, macResponse)
                                }
                                this@CardPresenter.view?.showMessage(cardId)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // A thrown connection error gives the same view message as a failed response
                    // but writes no building event.
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        this@CardPresenter.view?.showMessage(cardId)
                    }
                    Timber.d(t, "Unable to open door")
                }
            })
    }

    /** Stores a local log line of the card screen under the HID module, with the Bluetooth state given. */
    fun writeLocalLog(bleStatus: Boolean, message: String) {
        // No error object is passed, so the entry carries just the message and the given Bluetooth
        // state.
        logLocalMessage(
            localLoggerListener = localLoggerListener,
            sharedPreferences = sharedPreferences,
            sdkName = MacImplementation.HID.implementation,
            message = message,
            bleStatus = bleStatus,
            eventType = TrackEventType.HID_LOG
        )
    }

    fun sendMailToSupport(activity: FragmentActivity) {
        // From API 33 the customizations are applied and setup runs at once with the given
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.defaultModuleCustomizationsProvider.applyCustomizations()
            macManager.setupWithCredentials(
                supportEmail = "help@mailbox.example",
                supportPhone = context.getString(R.string.email_subject),
                currentActivity = activity
            )
        } else {
            // Below API 33 nothing runs now; the same customization and setup steps are stored as
            // the view's retry action and run only when the view triggers it. Without a bound view
            // nothing is stored.
            this.view?.setRetryAction {
                this.defaultModuleCustomizationsProvider.applyCustomizations()
                macManager.setupWithCredentials(
                    supportEmail = "help@mailbox.example",
                    supportPhone = context.getString(R.string.email_subject),
                    currentActivity = activity
                )
            }
        }
    }

}
