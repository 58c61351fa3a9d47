/*
 * Presenter for the mobile-access parent screen. Once localized strings arrive, it starts the
 * OpenPath, STID or HID SDK for the host activity, but only if the local logger reports the export
 * log for the current implementation and the hardware is compatible. Sync status from macManager
 * is collected on the IO dispatcher, and each emission is handled on the main dispatcher: it
 * either opens the request-access flow or asks the matching manager for card status. deviceSetup
 * gates the card flow on location or Bluetooth and writes a local log entry when either blocks it.
 * All view calls go through the nullable view field set by bindView.
 */
package com.brilatix.mobileaccess.modules.parent.presenter

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.macmanager.utils.logLocalEvent
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.data.macmanager.manager.OpenpathManager
import com.brilatix.mobileaccess.data.macmanager.manager.StidManager
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.utils.getTrackEventTypeForMac
import com.brilatix.mobileaccess.utils.isSetupOrBluetoothDisabled
import com.brilatix.mobileaccess.utils.getBuildingId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class MobileAccessParentPresenter @Inject constructor(
    val macManager: MACManager,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    contactUsFlowListener: ContactUsFlowListener,
    private val locationManager: LocationManager,
    private val localizationProvider: LocalizedStringsProvider,
    val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val context: Context,
    val hidManager: HidManager,
    val openpathManager: OpenpathManager,
    private val stidManager: StidManager,
    trackRepository: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : MobileAccessParentContract.Presenter, CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository) {

    /**
     * Nullable because unbindView clears it, so every view call is a safe call and does nothing
     * after unbinding.
     */
    var view: MobileAccessParentContract.View? = null
    /**
     * Set through setCheckLocation; deviceSetup lets a non-STID implementation proceed only when
     * this is true and location is enabled.
     */
    var checkLocation = false

    companion object {
        /**
         * Builds a new list holding one placeholder card with an empty id and number in GENERATING
         * state. Managers receive it as the initial card list.
         */
        fun generatingCards(): List<CardEntity> {
            return listOf(CardEntity(id = "", cardNumber = "", state = CardState.GENERATING))
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves view null instead of throwing when the bound view does not
        // implement the contract.
        this.view = view as? MobileAccessParentContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys skip the whole block, so no strings load and no SDK starts.
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { stringsResponseMap ->
                view?.setLocalization(stringsResponseMap)
                // When this check is false, the mock-SDK dialog is shown and a per-implementation
                // "not attached" screen is tracked, and no SDK is started.
                if (localLoggerListener.isLogExported(macManager.implementation.implementation)) {
                    if (!macManager.isHardwareCompatible()) {
                        view?.showErrorState()
                    } else {
                        when (macManager.implementation) {
                            MacImplementation.OPENPATH -> {
                                // checkIsSetup() runs as the argument expression, so the
                                // sync-status observer is launched and the local event logged
                                // before startUpSdk is called.
                                openpathManager.startUpSdk(view?.getHostActivity(), checkIsSetup())
                            }
                            MacImplementation.STID -> {
                                stidManager.startUpSdk(view?.getHostActivity(), checkIsSetup())
                            }
                            MacImplementation.HID -> {
                                hidManager.startUpSdk(view?.getHostActivity(), checkIsSetup())
                            }
                            else -> {}
                        }
                    }
                } else {
                    view?.showDialogUsingMockSdk()
                    when (macManager.implementation) {
                        MacImplementation.OPENPATH -> trackScreen(TrackScreensV2.OP_SDK_NOT_ATTACHED)
                        MacImplementation.STID -> trackScreen(TrackScreensV2.STID_SDK_NOT_ATTACHED)
                        MacImplementation.HID -> trackScreen(TrackScreensV2.HID_SDK_NOT_ATTACHED)
                        else -> {}
                    }
                }
            }
        }

    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    private fun checkIsSetup() {
        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
            try {
                // The collector handles every emission until the scope is cancelled or the flow
                // ends. A throwable from the flow or its handlers is logged at debug level and
                // stops observing.
                macManager.observeSyncStatus().collect {
                    if (isSetupOrBluetoothDisabled(it)) {
                        withContext(defaultDispatchersProvider.mainDispatcher()) {
                            // The setup flag is the second response parameter, read as a string.
                            // For example, "true" goes to the card-status branch, while "false",
                            // null or a non-string goes to request access, provided the card
                            // screen is not displayed and hidManager has no ACS state.
                            val setupStatus = it.params.second
                            if (!CardFragment.sIsCardScreenDisplayed &&
                                !(setupStatus is String && setupStatus.toBoolean()) &&
                                !hidManager.hasAcsState()
                            ) {
                                // For implementations other than OPENPATH, a missing network ends
                                // this emission's handling with no prompt and no navigation.
                                if (macManager.implementation != MacImplementation.OPENPATH && !context.isNetworkAvailable()) return@withContext
                                view?.showRetryPrompt()
                                view?.navigateToRequestAccess()
                            } else {
                                // A missing ACSInitiatedFlow key reads as an empty string, which
                                // counts as a non-manual flow.
                                val isManualFlow = sharedPreferences.getString("ACSInitiatedFlow", "") == "MANUAL_INITIATED"
                                if (isManualFlow) {
                                    hidManager.manualFlowComplete(view, generatingCards())
                                } else {
                                    // The dispatch here uses the stored macImplementation string
                                    // rather than macManager.implementation. An unknown or missing
                                    // value falls through to HID.
                                    val currentImplementation = sharedPreferences.getString("macImplementation", "")
                                    when (currentImplementation) {
                                        MacImplementation.OPENPATH.implementation -> openpathManager.getCardStatus(view, generatingCards())
                                        MacImplementation.STID.implementation -> stidManager.getActiveCredentials(view, generatingCards())
                                        else -> hidManager.getCardStatus(view, generatingCards())
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                Timber.d(t, "Is setup failure")
            }
        })

        // This three-argument logLocalEvent from the macmanager utils runs right after the
        // coroutine is launched, not after collection. toString turns a null preference into
        // "null".
        logLocalEvent(localLoggerListener, sharedPreferences, sharedPreferences.getString("macImplementation", "").toString())
    }

    // Another JVM name: the checkLocation property's setter already takes setCheckLocation.
    @JvmName("updateCheckLocation")
    fun setCheckLocation(check: Boolean) {
        checkLocation = check
    }

    fun deviceSetup() {
        view?.setLoadingVisible(false)
        // STID skips the location check. For example, with checkLocation false under HID, the else
        // branch hides the error state, sets loading to true and logs "Location".
        if ((checkLocation && locationManager.isLocationEnabled) || macManager.implementation == MacImplementation.STID) {
            if (macManager.implementation == MacImplementation.STID) {
                stidManager.getActiveCredentials(view, generatingCards())
            } else {
                launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
                    try {
                        // Every emission is handled separately, so each one that is not the
                        // Bluetooth error starts sdkFlow or startFlow again.
                        macManager.observeSyncStatus().collect {
                            withContext(defaultDispatchersProvider.mainDispatcher()) {
                                // Bluetooth counts as off only for a FATAL_ERROR whose params are
                                // exactly ("error", "Bluetooth not enabled").
                                if (it.type == MACResponseType.FATAL_ERROR &&
                                    it.params.second == "Bluetooth not enabled" &&
                                    it.params.first == "error"
                                ) {
                                    view?.showEmptyState()
                                    view?.setLoadingVisible(true)
                                    logLocalEvent("Bluetooth")
                                } else {
                                    if (macManager.implementation == MacImplementation.OPENPATH) {
                                        openpathManager.sdkFlow(view, generatingCards())
                                    } else {
                                        hidManager.startFlow(view, generatingCards())
                                    }
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        // On failure the error is logged, and the loading flag is set back to true
                        // on the main thread, matching the Bluetooth and location branches.
                        Timber.e(t)
                        withContext(defaultDispatchersProvider.mainDispatcher()) {
                            view?.setLoadingVisible(true)
                        }
                    }
                })
            }
        } else {
            view?.hideErrorState()
            view?.setLoadingVisible(true)
            logLocalEvent("Location")
        }
    }

    /**
     * Writes an exported log entry in which item serves both as the message and as a property key
     * mapped to false, with bleStatus fixed to false.
     */
    private fun logLocalEvent(item: String) {
        // The SDK name comes from the track event's display name and is empty when no event type
        // maps to the current implementation.
        val trackEvent = getTrackEventTypeForMac(macManager)
        getBuildingId(defaultBuildingUuidProvider, sharedPreferences, defaultCoroutinesScope, defaultDispatchersProvider)
        // The building id is read from the Building preference right after getBuildingId is
        // called, defaulting to an empty string.
        val buildingId = sharedPreferences.getString("Building", "") ?: ""
        localLoggerListener.saveLog(
            LocalLoggerDataEntity(
                sdkName = trackEvent?.displayName.orEmpty(),
                message = item,
                buildingUuid = buildingId,
                bleStatus = false,
                time = Date(),
                error = null,
                properties = mapOf(
                    item to false,
                    "Building" to buildingId
                ),
                eventType = trackEvent
            ), isExportLog = true
        )
    }

    /**
     * Coroutines already launched keep running after this. Their view calls then do nothing, and
     * the managers receive a null view.
     */
    override fun unbindView() {
        view = null
    }
}
