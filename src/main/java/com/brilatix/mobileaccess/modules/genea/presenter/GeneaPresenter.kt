/*
 * Drives the screen that sets up an NFC mobile-access key through the HID controller. When the
 * view is created, the screen hides the card and loads localized strings. The string callback then
 * checks log export for the Genea tag and NFC hardware, and either shows an incompatibility
 * message or starts HID scanning. When scanning reports back, the setup status is observed:
 * credentials are cleared or an invitation code is fetched and stored. The view is held only
 * between bindView and unbindView.
 */
package com.brilatix.mobileaccess.modules.genea.presenter

import android.content.Context
import android.content.SharedPreferences
import android.nfc.NfcAdapter
import android.provider.Settings
import com.selbevia.hidcontroller.hid.HidController
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.mobileaccess.modules.genea.contract.GeneaContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.isSetupOrBluetoothDisabled
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class GeneaPresenter @Inject constructor(
    private val context: Context,
    val router: GeneaContract.Router,
    private val localLoggerListener: LocalLoggerListener,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val mobileAccessRepository: MobileAccessRepository,
    private val hidController: HidController,
    trackRepository: TrackRepositoryV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), GeneaContract.Presenter {

    /**
     * Null before bindView and after unbindView; every call goes through ?., so late callbacks
     * with no view do nothing.
     */
    private var view: GeneaContract.View? = null

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list skips everything below, including the compatibility checks and the start
        // of scanning.
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { localizationStrings ->
                view?.setLocalization(localizationStrings)

                // These checks run only inside the strings callback, so the messages they show are
                // already localized.
                if (!localLoggerListener.isLogExported(GENEA_LOG_TAG)) {
                    view?.showNotCompatible()
                } else {
                    // Treat any failure while querying the NFC adapter as missing hardware
                    val isNfcAvailable = try {
                        NfcAdapter.getDefaultAdapter(context) != null
                    } catch (exception: Throwable) {
                        Timber.d(exception, "Unable to check hardware compatibility")
                        false
                    }

                    if (!isNfcAvailable) {
                        view?.showDeviceNotSupported()
                    } else {
                        // The host activity is null if the view was unbound. The callback runs
                        // checkIsSetup in a coroutine because it is a suspend function.
                        hidController.startScanning(view?.getHostActivity(), callback = {
                            launchCoroutine {
                                checkIsSetup()
                            }
                        }, macListener = object : MACResponseListener {}, isUserInteracted = false)
                    }
                }
            }
        }
    }

    override fun onViewCreated() {
        view?.hideCard()
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type is stored as null, so the presenter then has no view.
        this.view = view as? GeneaContract.View
    }

    override fun unbindView() {
        view = null
    }

    fun addDigitalKey() {
        view?.showCard()
        // With no stored invitation code, setupUser receives an empty string.
        launchCoroutine { hidController.setupUser(sharedPreferences.getString(GENEA_INVITATION_CODE, "")) }
    }

    private suspend fun checkIsSetup() {
        try {
            // The block runs for each emitted status; an exception ends the observation and is
            // only logged.
            hidController.observeSetupStatus().collect { isReadyToNFC ->
                if (isSetupOrBluetoothDisabled(isReadyToNFC)) {
                    hidController.clearActiveCredentials()
                } else {
                    // Only an empty stored string triggers a fetch: a null value makes
                    // null?.isEmpty() == true false, so it goes to hideKeyLoading.
                    if (sharedPreferences.getString(GENEA_INVITATION_CODE, "")?.isEmpty() == true) {
                        // Runs as a separate coroutine so the network call does not hold up
                        // collection of later statuses.
                        launchCoroutine { getInvitationCode() }
                    } else {
                        view?.hideKeyLoading()
                    }

                    withMainContext { view?.hideCard() }
                }
            }
        } catch (error: Throwable) {
            Timber.d(error, "Unable to check setup status")
        }
    }

    private suspend fun getInvitationCode() {
        try {
            val macInstanceUuid = sharedPreferences.getString(MAC_INSTANCE_UUID, "").orEmpty()
            val floorId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val response = mobileAccessRepository.getAccessToken(macInstanceUuid, floorId)
            // Once stored, the next status emission finds a non-empty code and only hides the
            // loading state.
            sharedPreferences.edit().putString(GENEA_INVITATION_CODE, response.value).apply()
            withMainContext { view?.hideKeyLoading() }
        } catch (error: Throwable) {
            Timber.d(error, "Unable to get invitation code")
        }
    }

    companion object {
        private const val GENEA_LOG_TAG = "Genea"
        private const val GENEA_INVITATION_CODE = "genea_invitation_code"
        private const val MAC_INSTANCE_UUID = "macInstanceUuid"
    }
}
