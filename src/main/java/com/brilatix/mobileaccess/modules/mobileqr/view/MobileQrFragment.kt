/*
 * Hosts a Compose QR-code screen inside a view-binding layout and relays what the user does to the
 * presenter. The screen's state holders are built inside setContent and kept in lateinit fields,
 * so the presenter's showQrCode call only works after the content has composed. Localized texts
 * arrive through setLocalization and are read by getWarningMessages. That method turns an alert
 * type into a title, message and button text, which feed the bottom alert. The callbacks for
 * expiry, retry and support cast the presenter to MobileQrPresenter and call it directly.
 */
package com.brilatix.mobileaccess.modules.mobileqr.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.AnnotatedString
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.listui.R
import com.brilatix.listui.qr.CountdownComponentState
import com.brilatix.listui.qr.LoadedImageComponentState
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.ui.BottomAlertViewState
import com.brilatix.macmanager.utils.sendEmail
import com.brilatix.mobileaccess.databinding.FragmentMobileQrBinding
import com.brilatix.mobileaccess.entities.shared.WarningAlertType
import com.brilatix.mobileaccess.modules.mobileqr.contract.MobileQrContract
import com.brilatix.mobileaccess.modules.mobileqr.di.MobileQrComponent
import com.brilatix.mobileaccess.modules.mobileqr.di.MobileQrComponentProvider
import com.brilatix.mobileaccess.modules.mobileqr.presenter.MobileQrPresenter
import com.brilatix.mobileaccess.modules.mobileqr.view.compose.MobileQrCodeScreen
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MobileQrFragment : BaseFragment<MobileQrContract.Presenter, MobileQrContract.View, FragmentMobileQrBinding>(), MobileQrContract.View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileQrBinding
        get() = FragmentMobileQrBinding::inflate

    /**
     * Component created lazily from the application context.
     */
    private val component: MobileQrComponent by lazy {
        (requireActivity().applicationContext as MobileQrComponentProvider).createComponent(this)
    }
    /**
     * Touching component here triggers its lazy creation, so injection builds it on first use.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override val viewForBind: MobileQrContract.View get() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            // rememberSaveable keeps these values across recomposition and configuration change,
            // and each composition stores the remembered instance back into the fields.
            isLoading = rememberSaveable { mutableStateOf(true) }
            // A missing preference falls back to an empty title, and the trailing toString turns
            // the nullable result into a String.
            toolbarTitle = rememberSaveable { mutableStateOf(sharedPreferences.getString("UTILITY_BUTTON_NAME", "").toString()) }
            alertTypeState =  rememberSaveable { mutableStateOf(WarningAlertType.NO_ERROR) }
            loadedImageComponentState = LoadedImageComponentState.newInstance(isLoading, spacing8)
            countdownComponentState = CountdownComponentState.newInstance(isLoading)
            // The alert starts hidden but is primed with the TRY_AGAIN texts: index 0 is the
            // title, 1 the message and 2 the button.
            bottomAlertViewState = BottomAlertViewState.newInstance(
                visible = false,
                image = R.drawable.ic_bottom_alert_view_error,
                title = getWarningMessages(WarningAlertType.TRY_AGAIN)[0],
                message = AnnotatedString.Builder().apply { append(getWarningMessages(WarningAlertType.TRY_AGAIN)[1]) }
                    .toAnnotatedString(),
                buttonText = getWarningMessages(WarningAlertType.TRY_AGAIN)[2]
            )

            MobileQrCodeScreen(
                isLoading = isLoading,
                loadedImageComponentState = loadedImageComponentState,
                countdownComponentState = countdownComponentState,
                bottomAlertViewState = bottomAlertViewState,
                alertType = alertTypeState,
                qrText = localization?.get("mobile_your_qr_code").toString(),
                toolbarTitle = toolbarTitle,
                onToolbarHomeIconClick = { requireActivity().finish() },
                onQrCodeExpired = { (presenter as MobileQrPresenter).generateNewQrCode(false) },
                onDismissAlert = { requireActivity().finish() },
                onAlertButtonClick = { warningAlertType ->
                    val presenter = presenter as MobileQrPresenter
                    val activity = requireActivity()
                    when (warningAlertType) {
                        WarningAlertType.TRY_AGAIN -> presenter.generateNewQrCode(false)
                        WarningAlertType.CONTACT_SUPPORT -> {
                            presenter.onContactSupportClicked()
                            // The contact-support event goes to the presenter first, and then an
                            // email composer opens for the support address.
                            sendEmail(activity, arrayOf("contact@helpdesk.example"))
                        }
                        else -> Unit
                    }
                },
            )
        }
    }

    override fun applyColors() {}

    override fun applyFonts() {}

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
    }

    /**
     * All the lateinit state fields below are assigned during composition, so reading them before
     * setContent has run throws UninitializedPropertyAccessException.
     */
    private lateinit var isLoading: MutableState<Boolean>

    private lateinit var  loadedImageComponentState: LoadedImageComponentState

    private lateinit var countdownComponentState: CountdownComponentState

    private lateinit var bottomAlertViewState: BottomAlertViewState

    private lateinit var alertTypeState: MutableState<WarningAlertType>

    private lateinit var toolbarTitle: MutableState<String>

    /**
     * These are the keys this screen reads from the localization map.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            KEY_YOUR_QR_CODE,
            KEY_SOMETHING_WENT_WRONG,
            KEY_GENERAL_ERROR_TRY_AGAIN,
            KEY_TRY_AGAIN,
            KEY_CONTACT_SUPPORT_TITLE,
            KEY_CONTACT_SUPPORT
        )
    }

    /**
     * This pushes the presenter's result into the Compose state holders, and the UI recomposes
     * from those writes.
     */
    override fun showQrCode(qrCode: Any, remainingTime: Long, warningAlertType: WarningAlertType, canGenerateNewQrCode: Boolean) {
        isLoading.value = false
        loadedImageComponentState.imageData.value = qrCode
        countdownComponentState.remainingMillis.value = remainingTime
        countdownComponentState.isCancelled.value = false
        // toLong(HOURS) truncates, so 5,400,000 ms gives 1 and "HH:mm:ss", while 3,599,999 ms
        // gives 0 and "mm:ss".
        countdownComponentState.formatPattern.value = with(remainingTime.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.HOURS)) {
            if (this >= 1) "HH:mm:ss" else "mm:ss"
        }
        alertTypeState.value = warningAlertType
        // The alert is shown exactly when canGenerateNewQrCode is true, and its texts follow the
        // given alert type.
        bottomAlertViewState.visible.value = canGenerateNewQrCode
        bottomAlertViewState.title.value = getWarningMessages(warningAlertType)[0]
        bottomAlertViewState.message.value = AnnotatedString.Builder().apply { append(getWarningMessages(warningAlertType)[1]) }
            .toAnnotatedString()
        bottomAlertViewState.buttonText.value = getWarningMessages(warningAlertType)[2]
    }

    /**
     * This drives the activity-level progress indicator, separately from the isLoading Compose
     * state.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * This stays null until setLocalization runs. Until then, every lookup through
     * ?.get(...).toString() yields the text "null".
     */
    private var localization: Map<String, String>? = null

    /**
     * Returns a three-item list of title, message and button text. NO_ERROR and any other type
     * fall into the else branch and give three empty strings.
     */
    private fun getWarningMessages(warningAlertType: WarningAlertType) = when (warningAlertType) {
        WarningAlertType.TRY_AGAIN -> listOf(
            localization?.get(KEY_SOMETHING_WENT_WRONG).toString(),
            localization?.get(KEY_GENERAL_ERROR_TRY_AGAIN).toString(),
            localization?.get(KEY_TRY_AGAIN).toString()
        )
        WarningAlertType.CONTACT_SUPPORT -> listOf(
            localization?.get(KEY_SOMETHING_WENT_WRONG).toString(),
            localization?.get(KEY_CONTACT_SUPPORT_TITLE).toString(),
            localization?.get(KEY_CONTACT_SUPPORT).toString()
        )
        else  -> listOf("", "", "")
    }

    /**
     * Localization keys, where KEY_YOUR_QR_CODE matches the literal key used for qrText in
     * onViewCreated.
     */
    companion object {
        const val KEY_YOUR_QR_CODE = "mobile_your_qr_code"
        const val KEY_SOMETHING_WENT_WRONG = "mobile_access_sc_something_went_wrong"
        const val KEY_GENERAL_ERROR_TRY_AGAIN = "salto_justin_general_error_content"
        const val KEY_TRY_AGAIN = "mobile_access_try_again"
        const val KEY_CONTACT_SUPPORT_TITLE = "salto_justin_general_error_content_contact_support"
        const val KEY_CONTACT_SUPPORT = "mobile_access_contact_support"
    }
}
