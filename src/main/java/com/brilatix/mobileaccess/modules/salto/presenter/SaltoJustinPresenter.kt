package com.brilatix.mobileaccess.modules.salto.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.Fragment
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.listui.ui.CircleKeyComponentCellState
import com.brilatix.mobileaccess.entities.shared.WarningAlertType
import com.brilatix.mobileaccess.modules.salto.contract.SaltoJustinContract
import com.brilatix.mobileaccess.utils.extentions.openAppSettings
import com.brilatix.mobileaccess.utils.openBluetoothSettings
import com.evradex.saltocontroller.SaltoSdkResponseType
import com.evradex.saltocontroller.repositories.SaltoHqoService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Presenter of the Salto key screen: the onboarding key cell until a key is received, then the card
 * screen with its unlock button. Answers of the Salto service arrive through onSaltoResponse.
 */
class SaltoJustinPresenter @Inject constructor(
    val context: Context,
    private val router: SaltoJustinContract.Router,
    val localizationProvider: LocalizedStringsProvider,
    val sharedPreferences: SharedPreferences,
    private val hqoService: SaltoHqoService,
    trackRepository: TrackRepositoryV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), SaltoJustinContract.Presenter, SaltoResponseListener {

    var view: SaltoJustinContract.View? = null

    /**
     * True while the onboarding screen is the one shown; viewing the key clears it.
     */
    var showOnboarding = true

    private var mockSdkDialogShown = false

    /**
     * Feature flags as the flag listener stores them in the preferences: one boolean a flag key,
     * false when the flag never arrived.
     */
    val featureToggles = FeatureToggles()

    /**
     * The in-tree Salto controller is a mock that throws on every call but release. Each call goes
     * through this guard, which answers false or nothing instead; the first refused call shows the
     * mock-SDK dialog, the ones after it add none over it.
     */
    val saltoService: SaltoHqoService = object : SaltoHqoService by hqoService {
        override fun connect() = guarded(Unit) { hqoService.connect() }
        override fun disconnect() = guarded(Unit) { hqoService.disconnect() }
        override fun isConnected() = guarded(false) { hqoService.isConnected() }
        override fun renewKey(data: String?) = guarded(Unit) { hqoService.renewKey(data) }
        override fun startScanning() = guarded(Unit) { hqoService.startScanning() }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of another type binds as null, which turns every view call into a no-op.
        this.view = view as? SaltoJustinContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { localizationStrings ->
                view?.setLocalization(localizationStrings)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        guarded(Unit) { hqoService.setResponseListener(this) }
    }

    override fun onViewDestroyed() {
        hqoService.release()
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Leaves the onboarding for the card screen.
     */
    fun showKey() {
        showOnboarding = false
        displayCardScren()
    }

    /**
     * "Add digital key" on the onboarding screen: the key cell turns to processing while the
     * service connects and fetches the key.
     */
    fun onOnboardingLinkClicked() {
        view?.showKeyCell(false, CircleKeyComponentCellState.PROCESSING, false, view?.getWarningMessages(WarningAlertType.NO_ERROR), null)
        saltoService.connect()
    }

    /**
     * The card's connection-warning link asks support by e-mail.
     */
    fun onCardLinkClicked() {
        view?.launchIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
    }

    /**
     * The alert or card button: with no alert it unlocks the door, otherwise it does what the
     * alert offers (settings, e-mail to support, or another try).
     */
    fun onWarningActionClicked(warningAlertType: WarningAlertType?, fragment: Fragment) {
        when (warningAlertType) {
            WarningAlertType.NO_ERROR -> {
                view?.showCardState(true, false, false)
                saltoService.startScanning()
            }
            WarningAlertType.NO_BLUETOOTH -> openBluetoothSettings(fragment)
            WarningAlertType.NO_LOCATION -> context.openAppSettings(fragment)
            WarningAlertType.CONTACT_SUPPORT,
            WarningAlertType.CONNECT_ERROR_CONTACT_US,
            WarningAlertType.MISSING_CREDENTIALS,
            null -> onCardLinkClicked()
            WarningAlertType.NO_INTERNET_CONNECTION,
            WarningAlertType.NO_INTERNET_CONNECTION_CARD -> view?.showCardState(false, false, true)
            else -> {
                view?.showCardState(false, false, true)
                saltoService.startScanning()
            }
        }
    }

    override fun onSaltoResponse(type: SaltoSdkResponseType, message: String?) {
        when (type) {
            SaltoSdkResponseType.KEY_RECEIVED ->
                view?.showKeyCell(false, CircleKeyComponentCellState.COMPLETE, true, view?.getWarningMessages(WarningAlertType.NO_ERROR), null)
            SaltoSdkResponseType.CONNECT_SUCCESS, SaltoSdkResponseType.DEVICE_FOUND -> view?.showCardState(false, false, true)
            SaltoSdkResponseType.CONNECT_TIMEOUT -> showAlert(WarningAlertType.CONNECT_TIMEOUT)
            SaltoSdkResponseType.CONNECT_ERROR -> showAlert(WarningAlertType.CONNECT_ERROR_TRY_AGAIN)
            SaltoSdkResponseType.UNLOCK_ERROR -> showAlert(WarningAlertType.UNLOCK_FAILED)
            SaltoSdkResponseType.FORBIDDEN_ERROR, SaltoSdkResponseType.KEY_NOT_FOUND -> showAlert(WarningAlertType.MISSING_CREDENTIALS)
            SaltoSdkResponseType.ERROR -> showAlert(WarningAlertType.CONTACT_SUPPORT)
            SaltoSdkResponseType.CLEAR_USER -> {
                showOnboarding = true
                view?.hideContent()
            }
        }
    }

    private fun showAlert(warningAlertType: WarningAlertType) {
        view?.let {
            if (showOnboarding) {
                it.showKeyCell(true, CircleKeyComponentCellState.NORMAL, false, it.getWarningMessages(warningAlertType), null)
            } else {
                it.showWarning(warningAlertType, it.getWarningMessages(warningAlertType).orEmpty(), true, null)
            }
        }
    }

    private fun <T> guarded(fallback: T, call: () -> T): T =
        try {
            call()
        } catch (exception: UnsupportedOperationException) {
            if (!mockSdkDialogShown) {
                view?.showDialogUsingMockSdk()
                mockSdkDialogShown = view != null
            }
            fallback
        }

    inner class FeatureToggles {
        fun isEnabled(flag: String): Boolean = sharedPreferences.getBoolean(flag, false)
    }
}
