/*
 * Drives the HID mobile-access card setup and decides which screen the view shows. startFlow
 * chooses a path from the stored "ACSInitiatedFlow" value. Repository and SDK work runs on the IO
 * dispatcher through launchInScope, and view updates are switched back to the main dispatcher. The
 * instance holds two pieces of mutable state: cardsLoaded and deviceAsSetupRequest. Card state for
 * each building is stored in SharedPreferences under keys prefixed with the stored "Building"
 * value; saveCardState writes those keys, and hasAcsState and applyCardStatus read them back.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.lorrerix.ProviderApiHelper
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.core.utils.extensions.putJson
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalEvent
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class HidManager @Inject constructor(
    internal val macManager: MACManager,
    internal val mobileAccessRepository: MobileAccessRepository,
    internal val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    internal val contactUsFlowListener: ContactUsFlowListener,
    internal val sharedPreferences: SharedPreferences,
    internal val localLoggerListener: LocalLoggerListener,
    internal val trackRepositoryV2: TrackRepositoryV2,
    internal val defaultCoroutinesScope: CoroutineScope,
    internal val defaultDispatchersProvider: DispatchersProvider,
) {
    /**
     * Shared setup request; the ACS-initiated branch of startFlow fills credentialId with the id
     * of the chosen invitation before the code is submitted.
     */
    internal val deviceAsSetupRequest = DeviceAsSetupRequestEntity()

    /**
     * In the code shown, this is set to true in only one place: applyCardStatus, when an ACTIVE
     * cached card list parses to a non-null list. getCardStatus, the default branch of startFlow
     * and applyCardStatus all reset it to false.
     */
    internal var cardsLoaded = false

    fun getCardStatus(view: MobileAccessParentContract.View?, generatingCard: List<CardEntity>) {
        // Reset before launching, so a true value left from an earlier load does not hold while
        // the new fetch runs.
        cardsLoaded = false

        launchInScope(
            defaultCoroutinesScope,
            defaultDispatchersProvider.ioDispatcher()
        ) { fetchCardStatus(view, generatingCard) }
    }

    /**
     * Builds the key from the building value, for example Building "B1" gives "B1_ACS_STATE"; a
     * missing building gives the key "_ACS_STATE". Returns true only when that entry is non-null
     * and non-empty.
     */
    fun hasAcsState(): Boolean {
        val building = sharedPreferences.getString("Building", "")
        val acsState = sharedPreferences.getString(
            building + "_ACS_STATE",
            ""
        )

        return !acsState.isNullOrEmpty()
    }

    fun manualFlowComplete(view: MobileAccessParentContract.View?, generatingCard: List<CardEntity>) {
        // Shows loading on the caller's thread before the background work starts.
        view?.showLoading()

        launchInScope(
            defaultCoroutinesScope,
            defaultDispatchersProvider.ioDispatcher()
        ) { runManualFlowComplete(this, view, generatingCard) }
    }

    /**
     * A missing or unrecognised flow value falls through to the default user flow.
     */
    fun startFlow(view: MobileAccessParentContract.View?, generatingCard: List<CardEntity>) {
        when (
            sharedPreferences.getString(
                "ACSInitiatedFlow",
                ""
            )
        ) {
            ACS_INITIATED -> {
                logLocalMessage(
                    localLoggerListener,
                    sharedPreferences,
                    MacImplementation.HID.implementation,
                    ACS_INITIATED,
                    isBluetoothEnabled()
                )

                launchInScope(
                    defaultCoroutinesScope,
                    defaultDispatchersProvider.ioDispatcher(),
                    block = {
                        try {
                            // This is a substring test, so any stored value containing "true"
                            // marks the portfolio flag; a null value becomes "null" through
                            // toString and does not match.
                            if (sharedPreferences.getString(CF_CONCIERGE_UUID, "").toString().contains("true")) {
                                sharedPreferences.edit {
                                    putBoolean(IS_CF_PORTFOLIO, true)
                                }
                            }
                            // Each emission's data is treated as the list of invitations, and it
                            // is handled on the main dispatcher because it touches the view.
                            mobileAccessRepository.deleteDevice(defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()).collect {
                                withContext(defaultDispatchersProvider.mainDispatcher()) {
                                    // Submits the setup code of the newest invitation, or asks the user to get in touch when there is none
                                    val invitations = it.data
                                    if (!invitations.isNullOrEmpty()) {
                                        // The invitation with the highest id counts as the newest;
                                        // with ids 3, 7 and 5, the code and id of invitation 7 are
                                        // used.
                                        val invitationCodes = invitations
                                            .sortedByDescending { invitation -> invitation.id }
                                            .first()
                                            .invitationCode

                                        val invitationId = invitations
                                            .sortedByDescending { invitation -> invitation.id }
                                            .first()
                                            .id

                                        // Must be set before submitInvitationCode, because the
                                        // submit flow runs with this shared request.
                                        deviceAsSetupRequest.credentialId = invitationId
                                        submitInvitationCode(invitationCodes, view, generatingCard)
                                        // Tracking runs right after the submit coroutine is
                                        // launched and does not wait for its result; a null code
                                        // is recorded as "null".
                                        trackHidLog(INVITATION_API, null, mapOf(INVITATION_CODE to invitationCodes.toString()))
                                    } else {
                                        view?.setLoadingVisible(true)
                                        view?.showContactUsPrompt()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Catches failures from the preference read, from the deleteDevice
                            // flow and from the main-thread block, then logs and tracks the error
                            // message.
                            Timber.d(e, "Unable to get invitation code")
                            trackHidLog(INVITATION_API, e, mapOf("error" to e.message.toString()))
                            withContext(defaultDispatchersProvider.mainDispatcher()) {
                                view?.setLoadingVisible(true)
                            }
                        }
                    }
                )
            }

            MANUAL_INITIATED -> {
                // The manual branch makes no network call; it only updates the view and logs the
                // flow.
                view?.setLoadingVisible(true)
                view?.showNoCards()

                logLocalMessage(
                    localLoggerListener,
                    sharedPreferences,
                    MacImplementation.HID.implementation,
                    MANUAL_INITIATED,
                    isBluetoothEnabled()
                )
            }

            else -> {
                // Shows the generating cards at once, so the view has content while userFlow runs
                // in the background.
                view?.showAccessCards(generatingCard)
                cardsLoaded = false
                launchInScope(
                    defaultCoroutinesScope,
                    defaultDispatchersProvider.ioDispatcher()
                ) { userFlow(view, generatingCard) }
            }
        }
    }

    /**
     * Tags the event with the implementation currently reported by macManager, whereas trackHidLog
     * always uses the HID implementation.
     */
    internal fun logError(message: String, throwable: Throwable? = null) {
        logLocalEvent(localLoggerListener,
            sharedPreferences,
            message,
            macManager.implementation.implementation,
            throwable)
    }

    /**
     * Sends the message as a HID_LOG tracking event, together with the Bluetooth state and the
     * extra parameters.
     */
    internal fun trackHidLog(message: String, throwable: Throwable?, extraParams: Map<String, Any>) {
        logLocalMessage(localLoggerListener,
            sharedPreferences,
            MacImplementation.HID.implementation,
            message,
            isBluetoothEnabled(),
            throwable,
            TrackEventType.HID_LOG,
            extraParams
        )
    }

    fun startUpSdk(activity: FragmentActivity?, onSuccess: Unit) {
        // Starts scanning with a callback built from onSuccess and a fresh response listener.
        macManager.startScanning(activity, StartUpSdkCallback(onSuccess), StartUpSdkResponseListener(), false)
    }

    fun submitInvitationCode(
        invitationCode: String?,
        view: MobileAccessParentContract.View?,
        generatingCard: List<CardEntity>
    ) {
        launchInScope(
            defaultCoroutinesScope,
            defaultDispatchersProvider.ioDispatcher(),
            block = {
                try {
                    // The collector gets this manager, the view, the cards and the launching
                    // coroutine scope, and handles each setup result emitted for the invitation
                    // code.
                    macManager.setupUser(invitationCode).collect(
                        SubmitInvitationCodeCollector(
                            this@HidManager,
                            view,
                            generatingCard,
                            this
                        )
                    )
                } catch (e: Throwable) {
                    // Failures are handed to handleSubmitInvitationFailure on the main dispatcher,
                    // because it receives the view.
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        handleSubmitInvitationFailure(view, e)
                    }

                    Timber.d(e, "Unable to submit setup code")
                }
            }
        )
    }

    companion object {
        private const val ACS_INITIATED = "ACS_INITIATED"
        private const val MANUAL_INITIATED = "MANUAL_INITIATED"
        private const val CF_CONCIERGE_UUID = "cf-concierge-uuid"
        private const val IS_CF_PORTFOLIO = "IS_CF_PORTFOLIO"
        private const val INVITATION_API = "invitation code api /invitations"
        private const val INVITATION_CODE = "invitationCode"

        @JvmStatic
        fun applyCardStatus(
            hidManager: HidManager,
            view: MobileAccessParentContract.View?,
            generatingCard: List<CardEntity>
        ) {
            // Resets the flag before any early return, so a building with no stored state reports
            // no loaded cards.
            hidManager.cardsLoaded = false

            if (!hidManager.hasAcsState()) {
                return
            }


            val building = hidManager.sharedPreferences.getString("Building", "")
            when (
                hidManager.sharedPreferences.getString(
                    building + "_ACS_STATE",
                    ""
                )
            ) {
                CardStatus.ACTIVE.toString() -> {
                    // If the key is absent, or the JSON yields a null cardList, nothing is shown
                    // and cardsLoaded stays false.
                    val cardListJson = hidManager.sharedPreferences.getString(building + "_HID_CARDS", null)

                    cardListJson
                        ?.let {
                            ProviderApiHelper.parseJson<CardList>(it, CardList::class.java)
                        }?.cardList
                        ?.also {
                            hidManager.cardsLoaded = true

                            view?.showCards(it)
                        }
                }

                CardStatus.PENDING.toString() -> {
                    // A pending state shows the generating cards.
                    view?.showAccessCards(generatingCard)
                }

                else -> {
                    // Any other non-empty state, meaning neither ACTIVE nor PENDING, shows the
                    // retry prompt.
                    view?.showRetryPrompt()
                }
            }
        }

        /**
         * Writes the status and the card-list JSON under the same building prefix that hasAcsState
         * and applyCardStatus read. The building is looked up inside the edit block from the
         * values stored at that moment.
         */
        @JvmStatic
        fun saveCardState(hidManager: HidManager, status: String, cardList: CardList) {
            hidManager.sharedPreferences.edit {
                val building = hidManager.sharedPreferences.getString("Building", "")
                putString(
                    building + "_ACS_STATE",
                    status
                )

                putJson(building + "_HID_CARDS", cardList)
            }
        }
    }
}
