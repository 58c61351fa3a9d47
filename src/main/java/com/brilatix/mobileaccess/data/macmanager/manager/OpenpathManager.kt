/*
 * Drives Openpath mobile-access setup and card display for the parent screen view. sdkFlow shows
 * the given access cards first. Then, for each device the repository emits, it registers the user
 * with the MAC manager using that device's invitation code, marks the device as set up for the
 * default building, and hands off to getCardStatus. getCardStatus clears active credentials, then
 * watches readers in range and picks either real cards or the generating-card list on each
 * emission. When a step fails, the screen falls back to cards cached in shared preferences
 * (showCachedCards) or to the contact-us flow, with view calls inside coroutines moved to the main
 * dispatcher.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import android.bluetooth.BluetoothAdapter
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.lorrerix.ProviderApiHelper
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.macmanager.utils.logLocalEvent
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.logDeviceEvent
import com.brilatix.mobileaccess.utils.trackScreenImpression
import com.norvevik.openpathcontroller.OPItemsCache
import com.norvevik.openpathcontroller.OpenpathCardsCache
import com.norvevik.openpathcontroller.entities.OPCacheItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

/**
 * Besides deviceSetupRequest this class keeps no state of its own, and every coroutine it starts
 * goes into the one injected scope with the injected dispatchers.
 */
class OpenpathManager @Inject constructor(
    private val macManager: MACManager,
    private val mobileAccessRepository: MobileAccessRepository,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    private val contactUsFlowListener: ContactUsFlowListener,
    private val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val itemsCache: OPItemsCache,
    private val trackRepositoryV2: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
    ) {

    /**
     * One request object is shared by every sdkFlow call; each device emitted by getDevices
     * overwrites its credentialId, and each setup call sends its own request with that id.
     */
    private val deviceSetupRequest = DeviceAsSetupRequestEntity()

    // Initialize openpath sdk chain
    fun startUpSdk(activity: FragmentActivity?, action: Unit) {
        // Scanning starts with an empty MACResponseListener, so no response callbacks are handled
        // here, and with the trailing flag set to true.
        macManager.startScanning(activity, callback = { action }, object : MACResponseListener {}, true)
    }

    // Init sdk and get setup id & mark device as set up
    fun sdkFlow(view: MobileAccessParentContract.View?, accessCards: List<CardEntity>) {
        // The caller's list is shown at once, before any network call, so the screen has content
        // while setup runs; this call runs on the caller's thread.
        view?.showAccessCards(accessCards)
        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
            try {
                mobileAccessRepository.getDevices().collect {
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        // The shared field only ever holds the id of the most recently emitted
                        // device.
                        deviceSetupRequest.credentialId = it.id
                        // Each device gets its own request object, because the nested coroutine
                        // may run after a later emission has already overwritten the shared field.
                        val setupRequest = DeviceAsSetupRequestEntity().apply { credentialId = it.id }
                        val invitationCode = it.invitationCode
                        // This work runs in its own launch, so its failures land in its own catch
                        // below, not in the outer catch at the end of the method.
                        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
                            try {
                                // Each value setupUser emits starts one setupDevice call; the
                                // emitted value itself is not used.
                                macManager.setupUser(invitationCode).collect {
                                    launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
                                        try {
                                            // The building UUID goes through a string template, so
                                            // a null result would be sent as the text null.
                                            mobileAccessRepository.setupDevice(
                                                setupRequest,
                                                "${defaultBuildingUuidProvider.getDefaultBuildingUuid()}"
                                            )
                                            // Card sync starts only if setupDevice returns
                                            // normally; if it throws, the catch below only logs,
                                            // and the screen keeps the initial access cards.
                                            withContext(defaultDispatchersProvider.mainDispatcher()) {
                                                getCardStatus(view, accessCards)
                                            }
                                            logOpenpath(
                                                "mark device as setup api /setup-completed", mapOf(
                                                    "complete" to "true",

                                                    )
                                            )

                                        } catch (throwable: Throwable) {
                                            Timber.d(throwable, "Unable to submit setup code")
                                        }
                                    })
                                }
                            } catch (throwable: Throwable) {
                                Timber.d(throwable, "Unable to submit setup code")
                                withContext(defaultDispatchersProvider.mainDispatcher()) {
                                // When setupUser fails, the cache decides the screen. If cards are
                                // cached, showCachedCards picks a view by their stored status;
                                // otherwise the contact-us listener is set and loading stays
                                // visible.
                                if ((itemsCache as OpenpathCardsCache).hasCachedCards()) {
                                    // when cached cards exist but setting up the user fails
                                    showCachedCards(view, accessCards)
                                    logError("Saved open path cards are displayed")
                                } else {
                                    view?.setContactUsFlowListener(contactUsFlowListener)
                                    view?.setLoadingVisible(true)
                                    logError("${throwable.message}", throwable)
                                }
                                }
                            }
                        })
                    }
                    // This runs for each emitted device right after the setup chain is launched,
                    // so it can appear in logs before setup finishes; the invitation code is
                    // logged only as present or null.
                    logOpenpath(
                        "device setup api /device-setups",
                        mapOf(
                            "id" to "${it.id}",
                            "invitationCode" to if (it.invitationCode != null) "<redacted>" else "null",
                            "status" to "${it.status}",
                            "createdDate" to "${it.createdDate}",
                            "expirationDate" to "${it.expirationDate}",
                            "credentialId" to "${it.credential?.id}",
                            "partNumber" to "${it.credential?.partNumber}",
                            "partNumberFriendlyName" to "${it.credential?.partNumberFriendlyName}",
                            "cardNumber" to "${it.credential?.cardNumber}",
                            "credentialStatus" to "${it.credential?.status}",
                            "credentialType" to "${it.credential?.credentialType}",
                            "isSuspend" to "${it.credential?.isSuspend}"
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // Reached when getDevices fails or its collector throws; the user is offered the
                // contact-us flow.
                Timber.d(throwable, "unable to setup device")
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    view?.setContactUsFlowListener(contactUsFlowListener)
                    view?.setLoadingVisible(true)
                    logError("${throwable.message}", throwable)
                }
            }
        })
    }

    // Sync device
    fun getCardStatus(view: MobileAccessParentContract.View?, generatingCard: List<CardEntity>) {
        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
            try {
                // The two stages run in order: readers are observed only after
                // clearActiveCredentials emits, and each of its emissions starts a new
                // observation.
                macManager.clearActiveCredentials().collect {
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
                            try {
                                // Every emission redraws the screen, so the view follows the
                                // latest reader list.
                                macManager.observeReadersInRange().collect { responseList ->
                                    val cards = responseList.map { it.params.second }
                                    // Only the first response is checked for its marker text and
                                    // type, while cards are taken from the second param of every
                                    // response.
                                    val readerNotFound =
                                        responseList.firstOrNull()?.params?.first == "Readers not found"
                                    val hasCardsActionType =
                                        responseList.firstOrNull()?.type == MACResponseType.ACTIVE_CREDENTIALS
                                    val hasCardObjectParams =
                                        responseList.firstOrNull()?.params?.first == "cardObject"
                                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                                        // Example: a first response of type ACTIVE_CREDENTIALS
                                        // whose first param is "cardObject" shows the mapped
                                        // cards. The same type with "Readers not found" shows an
                                        // empty list. An empty response list, or any other type or
                                        // marker, falls back to the generating-card list.
                                        if ((cards.isNotEmpty()) && (hasCardObjectParams || readerNotFound) && hasCardsActionType)
                                        {
                                            if (readerNotFound) {
                                                view?.showCards(listOf())
                                            } else {
                                                // The list is cast as it is to List<CardEntity>, not
                                                // converted.
                                                view?.showCards(cards as List<CardEntity>)
                                            }
                                            // An impression is tracked on every emission that
                                            // reaches either branch, not once per screen.
                                            trackScreenImpression(trackRepositoryV2, TrackScreensV2.OPENPATH_CARD_VIEW, defaultCoroutinesScope, defaultDispatchersProvider)
                                        } else
                                        {
                                            view?.showAccessCards(generatingCard)

                                            trackScreenImpression(trackRepositoryV2, TrackScreensV2.OPENPATH_GENERATING_CARD_VIEW, defaultCoroutinesScope, defaultDispatchersProvider)
                                        }
                                    }
                                }
                            } catch (throwable: Throwable) {
                                // An observation failure is only logged, so whatever list was
                                // shown last stays on screen.
                                Timber.d(throwable, "Unable to get active credentials")
                            }
                        })
                        // Logged once for each clearActiveCredentials emission, right after the
                        // observer is launched, with no error attached.
                        logError("Openpath")
                    }
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to sync device")
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // If clearing credentials fails, cached cards are shown instead, and the given
                    // generating cards are used when the cached status is pending.
                    showCachedCards(view, generatingCard)
                    logError("${throwable.message}", throwable)
                }
            }
        })
    }
    /**
     * The status is read from a preferences key made of the stored Building value followed by
     * _CARDS_CACHE. ACTIVE shows the cached active entry cards, PENDING shows the given access
     * cards, and any other status, or no cache at all, shows the retry prompt.
     */
    private fun showCachedCards(view: MobileAccessParentContract.View?, accessCards: List<CardEntity>) {
        val cardsCache = itemsCache as OpenpathCardsCache
        when {
            cardsCache.hasCachedCards() -> {
                val cachedStatus = if (cardsCache.hasCachedCards()) {
                    cardsCache.sharedPreferences.getString(
                        "${cardsCache.sharedPreferences.getString("Building", "").orEmpty()}_CARDS_CACHE",
                        ""
                    ).orEmpty()
                } else ""
                if (cachedStatus == CardStatus.ACTIVE.toString()) {
                    val cards = if (cardsCache.hasCachedCards()) {
                        // A missing OPENPATH_CARDS entry gives an empty list; when present, the
                        // entry is parsed as JSON into OPCacheItemList.
                        cardsCache.sharedPreferences.getString("OPENPATH_CARDS", null)
                            ?.let { ProviderApiHelper.parseJson(it, OPCacheItemList::class.java) }
                            ?: OPCacheItemList(ArrayList())
                    } else OPCacheItemList(ArrayList())

                    // Only items with type entry and active exactly true are kept, so a null
                    // active is dropped. Example: items entry/true, entry/false and exit/true
                    // leave one card.
                    cards.itemsList =
                        cards.itemsList?.filter { it.type == "entry" && it.active == true }?.toCollection(ArrayList())
                    // A null itemsList shows an empty list; a null id or card number becomes an
                    // empty string, and every cached card is shown as READY.
                    view?.showCards(cards.itemsList?.map { opItem ->
                        CardEntity(
                            id = opItem.id.orEmpty(),
                            cardNumber = opItem.cardNumber.orEmpty(),
                            state = CardState.READY
                        )
                    }.orEmpty())
                } else if (cachedStatus == CardStatus.PENDING.toString()) {
                    view?.showAccessCards(accessCards)
                } else {
                    view?.showRetryPrompt()
                }
            }
            else -> {
                view?.showRetryPrompt()
            }
        }
    }

    /**
     * The local error log is tagged with the current MAC implementation, whereas logOpenpath
     * always tags Openpath.
     */
    private fun logError(message: String, error: Throwable? = null) {
        logLocalEvent(
            localLoggerListener,
            sharedPreferences,
            message,
            macManager.implementation.implementation,
            error
        )
    }

    /**
     * Bluetooth state is read at the moment of logging, and a device with no adapter counts as
     * disabled.
     */
    private fun logOpenpath(methodName: String, paramsMap: Map<String, String>) =
        logDeviceEvent(
            localLoggerListener = localLoggerListener,
            sharedPreferences = sharedPreferences,
            sdkName = MacImplementation.OPENPATH.implementation,
            message = methodName,
            isBluetoothEnabled = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false,
            throwable = null,
            trackEvent = TrackEventType.OPENPATH_LOG,
            properties = paramsMap
        )
}
