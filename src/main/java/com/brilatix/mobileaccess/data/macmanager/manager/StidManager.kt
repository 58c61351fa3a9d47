/*
 * Loads a user's mobile access cards and passes them to a parent view, preferring the card list
 * saved in shared preferences over cards returned by the reader scan. getActiveCredentials
 * collects the MACManager reader flow on the IO dispatcher and switches to the main dispatcher for
 * every view call. Each emission either shows a retry prompt, the saved list stored under the
 * user's email-prefixed key, or the scanned credentials mapped to card entities. If the flow
 * throws, saved or caller-supplied cards are shown only when the email-keyed onboarding flag is
 * set. Every log line goes through logMessage, which adds the implementation tag and Bluetooth
 * state.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.lorrerix.ProviderApiHelper
import com.google.gson.Gson
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.utils.trackScreenImpression
import com.stidmobileid.developmentkit.Vcard
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import timber.log.Timber

class StidManager @Inject constructor(
    val macManager: MACManager,
    val sharedPreferences: SharedPreferences,
    val localLoggerListener: LocalLoggerListener,
    val trackRepositoryV2: TrackRepositoryV2,
    val defaultCoroutinesScope: CoroutineScope,
    val defaultDispatchersProvider: DispatchersProvider,
) {

    /**
     * Every view call uses a safe call, so a null view only skips the UI work while logging and
     * tracking still run; accessCardList is used only on the failure path.
     */
    fun getActiveCredentials(view: MobileAccessParentContract.View?, accessCardList: List<CardEntity>) {
        view?.showLoading()
        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher(), block = {
            try {
                macManager.observeReadersInRange()
                    .onCompletion {
                        withContext(defaultDispatchersProvider.mainDispatcher()) {
                            view?.hideLoading()
                            view?.setLoadingVisible(true)
                        }
                    }
                    .collect { responses ->
                        val credsActive = responses.map { it.params.second }
                        withContext(defaultDispatchersProvider.mainDispatcher()) {
                            // A retry prompt needs both an empty scan and no saved cards; for
                            // example, an empty scan with a saved list falls through to the else
                            // branch and shows the saved cards.
                            if (credsActive.isEmpty() && !hasStoredCards()) {
                                view?.showRetryPrompt()
                                logMessage("There was an error getting your mobile keys.")
                            } else {
                                macManager.resetState()
                                // Saved cards win even when the scan returned credentials, so
                                // scanned cards are shown only while nothing is saved.
                                if (hasStoredCards()) {
                                    showStoredCards(view)
                                } else {
                                    showCards(
                                        view,
                                        credsActive.toCardEntities(sharedPreferences.getBoolean("GECINA_APP", false))
                                    )
                                }
                            }
                        }
                    }
            } catch (ex: Throwable) {
                // Any Throwable raised inside the try ends here, including one thrown by the view
                // calls made inside collect.
                Timber.d(ex, "Unable to get active credentials")
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    view?.hideLoading()
                    // When this email-keyed onboarding flag is false, the catch only hides loading
                    // and shows no cards.
                    if (sharedPreferences.getBoolean("${sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase(
                            Locale.ROOT)}_isStidOnboardingCompleted", false)
                    ) {
                        if (hasStoredCards()) {
                            showStoredCards(view)
                        } else {
                            // The caller's fallback list is shown and logged as the generating
                            // state, with a generating-card impression tracked.
                            view?.showAccessCards(accessCardList)
                            logMessage(CardState.GENERATING.toString())
                            trackScreenImpression(
                                trackRepositoryV2,
                                TrackScreensV2.STID_CARD_GENERATING_CARD_VIEW,
                                defaultCoroutinesScope,
                                defaultDispatchersProvider
                            )
                        }
                    }
                }
            }
        })
    }

    fun logMessage(message: String) {
        logLocalMessage(
            localLoggerListener,
            sharedPreferences,
            MacImplementation.STID.implementation,
            message,
            isBluetoothEnabled()
        )
    }

    /**
     * Keeps size and order: each Vcard keeps its uuid and data, and any other element, null
     * included, gets the empty placeholder constants. For example, [vcard, null] with the flag
     * false gives two READY entities, the second with empty uuid and data.
     */
    private fun List<Any?>.toCardEntities(isThirdPartyApp: Boolean): ArrayList<CardEntity> =
        ArrayList(this.map { card ->
            if (card is Vcard) {
                CardEntity(
                    card.uuid,
                    card.data,
                    if (isThirdPartyApp) CardState.GECINA else CardState.READY
                )
            } else {
                CardEntity(
                    EMPTY_CARD_UUID,
                    EMPTY_CARD_DATA,
                    if (isThirdPartyApp) CardState.GECINA else CardState.READY
                )
            }
        })

    /**
     * With the partner-app flag set, cards go to the access card list with no screen tracking;
     * otherwise they go to showCards, are logged as ACTIVE and a card-view impression is tracked.
     */
    private fun showCards(view: MobileAccessParentContract.View?, cards: List<CardEntity>) {
        if (sharedPreferences.getBoolean("GECINA_APP", false)) {
            view?.showAccessCardList(cards)
            logMessage("PARTNER_APP")
        } else {
            view?.showCards(cards)
            logMessage(CardState.ACTIVE.toString())
            trackScreenImpression(
                trackRepositoryV2,
                TrackScreensV2.STID_CARD_VIEW,
                defaultCoroutinesScope,
                defaultDispatchersProvider
            )
        }
    }

    // Stored cards are kept under a key prefixed with the lowercased user email
    private fun hasStoredCards(): Boolean =
        try {
            // A missing key gives a null string, which Gson turns into null, so the chain yields
            // false; malformed JSON throws and is also reported as false.
            Gson().fromJson(
                sharedPreferences.getString("${sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase(
                    Locale.ROOT)}_STID_CARDS", null),
                CardList::class.java
            )?.cardList.isNullOrEmpty().not()
        } catch (_: Exception) {
            false
        }

    /**
     * Reads the same email-prefixed key checked by hasStoredCards, so both agree on which user's
     * list is used; a missing key or null cardList shows nothing.
     */
    private fun showStoredCards(view: MobileAccessParentContract.View?) {
        val cardModel = sharedPreferences.getString(
            "${sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase(Locale.ROOT)}_STID_CARDS",
            null
        )?.let { ProviderApiHelper.parseJson(it, CardList::class.java) as CardList? }
        cardModel?.cardList?.let { showCards(view, it) }
    }

    /**
     * Passes the activity to MACManager.startScanning with a lambda returning action, a listener
     * that overrides no members, and false.
     */
    fun startUpSdk(fragmentActivity: FragmentActivity?, action: Unit) {
        macManager.startScanning(fragmentActivity, { action }, object : MACResponseListener {

        }, false)
    }

    companion object {
        /**
         * Both placeholders fill entities built from elements that are not Vcard instances.
         */
        const val EMPTY_CARD_DATA = ""
        const val EMPTY_CARD_UUID = ""
    }
}
