/*
 * Shows a Salto key screen in Jetpack Compose, either an onboarding flow or an access card screen,
 * and exposes the contract view methods the presenter uses to drive it. onViewCreated picks the
 * path: if the Salto service reports a connection it asks the presenter for the key; otherwise it
 * composes onboarding through hideContent and starts renewKey. The MutableState fields are
 * assigned inside setContent blocks and are later changed by showKeyCell and showCardState. Those
 * calls therefore need the matching screen (onboarding or card) to have been composed first, or
 * the lateinit fields throw. Alert texts come from getWarningMessages, which builds title, body
 * and button triples from the map stored by setLocalization.
 */
package com.brilatix.mobileaccess.modules.salto.view

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.app.ActivityCompat
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.listui.theme.errorBannerColor
import com.brilatix.listui.theme.unlockButtonColor
import com.brilatix.listui.theme.unlockingColor
import com.brilatix.listui.ui.CircleKeyComponentCellState
import com.brilatix.listui.ui.CircleKeyComponentCellState.NORMAL
import com.brilatix.listui.utils.colorSaver
import com.brilatix.macmanager.utils.showAlertDialog
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentSaltoJustinBinding
import com.brilatix.mobileaccess.entities.shared.WarningAlertType
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.CONNECT_ERROR_CONTACT_US
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.CONNECT_ERROR_TRY_AGAIN
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.CONNECT_TIMEOUT
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.CONTACT_SUPPORT
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.MISSING_CREDENTIALS
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.NO_BLUETOOTH
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.NO_ERROR
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.NO_INTERNET_CONNECTION
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.NO_INTERNET_CONNECTION_CARD
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.NO_LOCATION
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.TRY_AGAIN
import com.brilatix.mobileaccess.entities.shared.WarningAlertType.UNLOCK_FAILED
import com.brilatix.mobileaccess.modules.salto.contract.SaltoJustinContract
import com.brilatix.mobileaccess.modules.salto.di.SaltoJustinComponent
import com.brilatix.mobileaccess.modules.salto.di.SaltoJustinComponentProvider
import com.brilatix.mobileaccess.modules.salto.presenter.SaltoJustinPresenter
import com.brilatix.mobileaccess.modules.salto.view.compose.SaltoCardScreen
import com.brilatix.mobileaccess.modules.salto.view.compose.SaltoOnboardingViewController
import com.brilatix.mobileaccess.utils.extentions.hasBluetoothPermissions
import com.brilatix.mobileaccess.utils.extentions.hasFineLocationPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import javax.inject.Inject

/**
 * Fragment acting as the SaltoJustinContract.View for SaltoJustinPresenter, using
 * FragmentSaltoJustinBinding, whose composeView hosts all of its Compose content.
 */
class SaltoJustinFragment :
    BaseFragment<SaltoJustinPresenter, SaltoJustinContract.View, FragmentSaltoJustinBinding>(),
    SaltoJustinContract.View {

    /**
     * Resolved lazily on first use, which happens in injectDependencies. It needs an attached
     * activity whose application context implements SaltoJustinComponentProvider; otherwise
     * requireActivity or the cast throws.
     */
    private val componentLazy: SaltoJustinComponent by lazy {
        (requireActivity().applicationContext as SaltoJustinComponentProvider).provideComponent(this)
    }

    /**
     * Filled in by componentLazy.inject. Reading it before injectDependencies has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var coroutineScope: CoroutineScope
    @Inject lateinit var dispatchersProvider: DispatchersProvider

    /**
     * The fields from here through displayOnboardingAlert, plus warningAlertStrings and
     * warningAlertIcon, are set only while hideContent's onboarding content composes. showKeyCell
     * writes to them.
     */
    private lateinit var isGeneratingKeyReceived: MutableState<Boolean>
    /**
     * Both launchers must be registered in onCreate, before the fragment is started, because
     * registerForActivityResult cannot be called later in the lifecycle.
     */
    private lateinit var locationPermissionResultLauncher: ActivityResultLauncher<String>
    private lateinit var multiPermissionResultLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var onboardingState: MutableState<CircleKeyComponentCellState>
    private lateinit var displayOnboardingAlert: MutableState<Boolean>
    private lateinit var warningAlertStrings: MutableState<List<String>>
    private lateinit var warningAlertIcon: MutableState<Int?>
    /**
     * displayBanner through buttonColor are set only while showWarning's card content composes.
     * showCardState mutates them to switch between the idle, unlocking and error looks.
     */
    private lateinit var displayBanner: MutableState<Boolean>
    private lateinit var displayButtonImage: MutableState<Boolean>
    private lateinit var displayBannerImage: MutableState<Boolean>
    private lateinit var bannerText: MutableState<String>
    private lateinit var bannerColor: MutableState<Color>
    private lateinit var shouldDisplayAlert: MutableState<Boolean>
    private lateinit var buttonText: MutableState<String>
    private lateinit var buttonColor: MutableState<Color>
    /**
     * Holds null until setLocalization runs. Lookups then yield null, which the toString calls and
     * string templates below turn into the text "null".
     */
    private var localizationTexts: Map<String, String>? = null
    private val job = Job()

    /**
     * Registers the permission launchers used by showNfcDisabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                // The grant result is ignored. Any answer recomposes the card screen with the
                // NO_ERROR triple and no alert, and this replaces the onboarding content if it was
                // showing.
                showWarning(NO_ERROR, getWarningMessages(NO_ERROR), false, null)
            }
        multiPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                showWarning(NO_ERROR, getWarningMessages(NO_ERROR), false, null)
            }
    }

    override fun onDestroyView() {
        // Cancels the fragment's Job before the base class tears down the view.
        job.cancel()
        super.onDestroyView()
    }

    /**
     * When the "Salto" feature toggle is off, nothing in this method composes content, so
     * composeView stays as inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(presenter) {
            if (featureToggles.isEnabled("Salto")) {
                presenter.saltoService.apply {
                    // A connected service goes straight to the key via the presenter. A
                    // disconnected one shows onboarding and requests a new key.
                    if (isConnected()) {
                        presenter.showKey()
                    } else {
                        // hideContent composes onboarding, which assigns the onboarding state
                        // fields that later showKeyCell calls depend on.
                        presenter.view?.hideContent()
                        renewKey("salto_onboarding_screen")
                    }
                }
            }
        }
    }

    /**
     * Performs field injection of coroutineScope and dispatchersProvider from the lazily built
     * component.
     */
    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    /**
     * Delegates to the base class progress indicator with the flag set to true, and no second
     * argument.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Stores the map that getWarningMessages, showWarning, showCardState and
     * showDialogUsingMockSdk read. It is not used for hideContent, which receives its own map from
     * loadStrings.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
    }

    /**
     * Every key this screen reads, passed to loadStrings in hideContent so one load covers the
     * onboarding and card texts.
     */
    override fun getLocalizationKeys() = listOf(
        "salto_justin_add_your_key",
        "salto_justin_your_key_allow_use_phone_as_key_fob",
        "salto_justin_connection_warning",
        "salto_justin_add_digital_key",
        "salto_justin_key_is_ready",
        "salto_justin_key_now_can_be_used",
        "salto_justin_view_key",
        "salto_justin_generating_key",
        "salto_justin_please_wait",
        "salto_justin_connection_warning_with_action",
        "salto_justin_connection_warning_with_action_contact_support",
        "salto_justin_screen_title",
        "salto_justin_hold_near_reader",
        "salto_justin_unlock_door",
        "mobile_access_sc_something_went_wrong",
        "mobile_access_try_again",
        "mobile_access_contact_support",
        "liftoff_missing_credentials_alert_title",
        "salto_justin_general_error_content_contact_support",
        "salto_justin_general_error_content",
        "salto_justin_missing_creds_error_subtitle",
        "salto_justin_contact_support_get_key_button",
        "salto_justin_no_internet_connection",
        "salto_justin_no_internet_connection_content",
        "salto_justin_no_internet_connection_card_content",
        "salto_justin_done_button",
        "mobile_access_oops_dialog_title",
        "ProxyController_not_set_up_message",
        "constants_Go_Back",
        "liftoff_enable_bluetooth_alert_title",
        "liftoff_enable_bluetooth_alert_button_text",
        "salto_justin_bluetooth_alert_content",
        "liftoff_enable_location_alert_title",
        "salto_justin_location_alert_content",
        "salto_justin_location_alert_button",
        "salto_justin_unlocking_button",
        "salto_justin_fail_unlock_alert_title",
        "salto_justin_fail_unlock_alert_contents",
        "salto_justin_hold_near_lock",
        "salto_justin_success",
        "salto_justin_access_card",
        "salto_justin_no_door_alert_title",
        "salto_justin_no_door_alert_subtitle",
        "service_provider_Contact_Us",
        "salto_justin_contact_us_subtitle"
    )

    /**
     * Shows a one-button dialog whose positive click finishes the activity. If a key is missing,
     * or setLocalization has not run, the text shown is "null".
     */
    override fun showDialogUsingMockSdk() {
        showAlertDialog(
            context = requireContext(),
            title = localizationTexts?.get("mobile_access_oops_dialog_title").toString(),
            message = localizationTexts?.get("ProxyController_not_set_up_message").toString(),
            positiveText = localizationTexts?.get("constants_Go_Back").toString(),
            intIcon = R.drawable.ic_attention_grey,
            intColor = getPrimaryColor(),
            callbackClickListener = { requireActivity().finish() }
        )
    }

    /**
     * Does nothing: the colors on this screen are passed directly as Compose state in showWarning
     * and showCardState.
     */
    override fun applyColors() {
    }

    override fun applyFonts() {
    }

    /**
     * The base class binds the presenter to this fragment through this property.
     */
    override val viewForBind: SaltoJustinContract.View get() = this

    /**
     * The base class calls this reference to inflate the layout that supplies binding.composeView.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSaltoJustinBinding
        get() = FragmentSaltoJustinBinding::inflate

    /**
     * Loads the localization keys asynchronously, then composes onboarding inside the callback.
     * The onboarding state fields exist only after that callback has run.
     */
    override fun hideContent() {
        presenter.localizationProvider.loadStrings(getLocalizationKeys()) {
            // setContent replaces whatever content composeView held before, such as the card
            // screen from showWarning.
            binding.composeView.setContent {
                // getOrDefault falls back to an empty string, so a missing key renders as blank
                // rather than "null". This differs from the lookups on localizationTexts
                // elsewhere.
                val contactSupportString =
                    it.getOrDefault("salto_justin_connection_warning_with_action_contact_support", "")
                val linkString = buildAnnotatedString {
                    // A trailing space is appended after the warning text. contactSupportString
                    // above is computed but not passed on in this block.
                    append(it.getOrDefault("salto_justin_connection_warning_with_action", "") + " ")
                }

                // rememberSaveable keeps each holder across recompositions and restores it after
                // recreation. The fields are reassigned with the same objects on every
                // recomposition, so showKeyCell always writes into the live state.
                onboardingState = rememberSaveable { mutableStateOf(NORMAL) }
                displayOnboardingAlert = rememberSaveable { mutableStateOf(false) }
                warningAlertStrings = rememberSaveable {
                    // NO_ERROR falls to the else branch of getWarningMessages, so this starts as
                    // three empty strings whether or not localizationTexts has been set.
                    mutableStateOf(getWarningMessages(NO_ERROR))
                }
                warningAlertIcon = rememberSaveable { mutableStateOf<Int?>(null) }
                isGeneratingKeyReceived = rememberSaveable { mutableStateOf(false) }

                val connectionWarning = buildAnnotatedString {
                    append(it.getOrDefault("salto_justin_connection_warning", ""))
                }

                // The inactive-state texts are empty. The remaining arguments are either state
                // holders shared with showKeyCell or callbacks that route back to the presenter or
                // to showKeyCell.
                SaltoOnboardingViewController(
                    state = onboardingState,
                    defaultScreenTitle = it.getOrDefault("salto_justin_screen_title", ""),
                    normalStateTextPairTopText = it.getOrDefault("salto_justin_add_your_key", ""),
                    normalStateTextPairBottomText = it.getOrDefault("salto_justin_your_key_allow_use_phone_as_key_fob", ""),
                    normalStateBottomWarningText = connectionWarning,
                    generatingStateBottomWarningText = linkString,
                    normalStateBottomButtonText = it.getOrDefault("salto_justin_add_digital_key", ""),
                    generatingStateTextPairTopText = it.getOrDefault("salto_justin_generating_key", ""),
                    generatingStateTextPairBottomText = it.getOrDefault("salto_justin_please_wait", ""),
                    inactiveStateTextPairTopText = "",
                    inactiveStateTextPairBottomText = "",
                    inactiveStateBottomButtonText = "",
                    completeStateTextPairTopText = it.getOrDefault("salto_justin_key_is_ready", ""),
                    completeStateTextPairBottomText = it.getOrDefault("salto_justin_key_now_can_be_used", ""),
                    completeStateBottomButtonText = it.getOrDefault("salto_justin_view_key", ""),
                    isGeneratingKeyReceived = isGeneratingKeyReceived,
                    shouldDisplayBottomAlert = displayOnboardingAlert,
                    alertStrings = warningAlertStrings,
                    alertIcon = warningAlertIcon,
                    onToolbarBackClick = { requireActivity().finish() },
                    onContactSupportClick = { _ -> presenter.showKey() },
                    addDigitalClick = { presenter.onOnboardingLinkClicked() },
                    onViewCardClick = {
                        presenter.apply {
                            // The presenter's showOnboarding flag is cleared before the service is
                            // disconnected.
                            showOnboarding = false
                            saltoService.disconnect()
                        }
                    },
                    onDismissAlert = {
                        showKeyCell(
                            showOnboardingAlert = false,
                            state = NORMAL,
                            isGeneratingKeyReceived = false,
                            warningStrings = getWarningMessages(NO_ERROR),
                            warningIcon = null
                        )
                    },
                    onAlertButtonClick = { presenter.onWarningActionClicked(null, this@SaltoJustinFragment) },
                    onTextLinkClick = { }
                )
            }
        }
    }

    /**
     * Recomposes composeView as the card screen and sets up the state holders that showCardState
     * changes. It runs for real warnings and also, with NO_ERROR and no alert, after any
     * permission dialog result.
     */
    @Suppress("LongMethod")
    override fun showWarning(
        warningAlertType: WarningAlertType?,
        warningStrings: List<String>?,
        displayAlert: Boolean,
        warningIcon: Int?
    ) {
        binding.composeView.setContent {
            // colorSaver is needed for Color to be stored by rememberSaveable. After recreation
            // the saved color is restored instead of unlockButtonColor.
            buttonColor = rememberSaveable(stateSaver = colorSaver) { mutableStateOf(unlockButtonColor) }
            buttonText = rememberSaveable {
                mutableStateOf("${localizationTexts?.get("salto_justin_unlock_door")}")
            }
            // The initializer runs only when no saved value exists. When state is restored, the
            // saved flag takes precedence over displayAlert.
            shouldDisplayAlert = rememberSaveable { mutableStateOf(displayAlert) }
            displayBannerImage = rememberSaveable { mutableStateOf(false) }
            displayButtonImage = rememberSaveable { mutableStateOf(true) }
            displayBanner = rememberSaveable { mutableStateOf(false) }
            bannerText = rememberSaveable {
                mutableStateOf("${localizationTexts?.get("salto_justin_hold_near_lock")}")
            }
            bannerColor = rememberSaveable(stateSaver = colorSaver) { mutableStateOf(Color.White) }

            // The card image comes from shared preferences when a non-empty string is stored
            // there. Otherwise a bundled drawable id is used.
            val sharedPref = presenter.sharedPreferences
            // Either a String or an Int resource id is produced here. For example, an empty or
            // absent preference gives R.drawable.bg_access_card_sample.
            val imagePath = if (sharedPref.getString("zalmeLiaCardImage", "").toString().isNotEmpty()) {
                sharedPref.getString("zalmeLiaCardImage", "").toString()
            } else {
                R.drawable.bg_access_card_sample
            }

            val connectionWarning = buildAnnotatedString {
                append("${localizationTexts?.get("salto_justin_connection_warning")}")
            }

            // alertTexts and alertIcon are plain values rather than state, so changing the alert
            // content needs another showWarning call. showCardState only toggles visibility
            // through shouldDisplayAlert.
            SaltoCardScreen(
                color = buttonColor,
                cardScreenTitle = "${localizationTexts?.get("salto_justin_screen_title")}",
                cardImage = imagePath,
                cardIcon = null,
                cardTitleText = "",
                poweredByText = "",
                infoPanelText = connectionWarning,
                buttonText = buttonText,
                alertTexts = warningStrings,
                displayAlert = shouldDisplayAlert,
                alertIcon = warningIcon,
                displayBannerImage = displayBannerImage,
                displayButtonImage = displayButtonImage,
                displayBanner = displayBanner,
                bannerText = bannerText,
                bannerColor = bannerColor,
                toolbarOnClick = { requireActivity().finish() },
                onTextLinkClick = { presenter.onCardLinkClicked() },
                onDismissAlert = { showCardState(false, false, true) },
                onAlertButtonClick = { presenter.onWarningActionClicked(warningAlertType, this@SaltoJustinFragment) },
                onClickAction = { }
            )
        }
    }

    /**
     * Switches the card screen between its reset, unlocking and error looks. It requires
     * showWarning to have composed first so that these lateinit holders exist.
     */
    override fun showCardState(isUnlocking: Boolean, showAlert: Boolean, isReset: Boolean) {
        // Branch order matters: isReset wins over isUnlocking. For example, (true, false, true)
        // produces the reset look, not the unlocking one.
        when {
            // The reset branch hides the banner and its image and restores the unlock button.
            // bannerText and bannerColor keep their last values, but they are hidden.
            isReset -> {
                displayBanner.value = false
                displayBannerImage.value = false
                displayButtonImage.value = true
                buttonColor.value = unlockButtonColor
                buttonText.value = "${localizationTexts?.get("salto_justin_unlock_door")}"
            }
            // Shows the banner with its image and the "hold near lock" text, recolors the button,
            // and hides the button image.
            isUnlocking -> {
                buttonColor.value = unlockingColor
                buttonText.value = "${localizationTexts?.get("salto_justin_unlocking_button")}"
                displayBanner.value = true
                displayBannerImage.value = true
                displayButtonImage.value = false
                bannerText.value = "${localizationTexts?.get("salto_justin_hold_near_lock")}"
                bannerColor.value = unlockingColor
            }
            else -> {
                // Reached when isUnlocking and isReset are both false. It shows the error banner
                // without an image and restores the unlock button.
                displayBanner.value = true
                displayBannerImage.value = false
                displayButtonImage.value = true
                buttonColor.value = unlockButtonColor
                buttonText.value = "${localizationTexts?.get("salto_justin_unlock_door")}"
                bannerText.value = "${localizationTexts?.get("mobile_access_sc_something_went_wrong")}"
                bannerColor.value = errorBannerColor
            }
        }
        // Applies in every branch. For example, onDismissAlert calls (false, false, true), which
        // resets the card and hides the alert.
        shouldDisplayAlert.value = showAlert
    }

    /**
     * Pushes a new onboarding state into the holders created by hideContent. It throws if
     * onboarding has not been composed yet.
     */
    override fun showKeyCell(
        showOnboardingAlert: Boolean,
        state: CircleKeyComponentCellState,
        isGeneratingKeyReceived: Boolean,
        warningStrings: List<String>?,
        warningIcon: Int?
    ) {
        onboardingState.value = state
        // this. is needed because the parameter shadows the field of the same name.
        this.isGeneratingKeyReceived.value = isGeneratingKeyReceived
        displayOnboardingAlert.value = showOnboardingAlert
        // A null list falls back to the NO_ERROR triple of three empty strings.
        warningAlertStrings.value = warningStrings ?: getWarningMessages(NO_ERROR)
        warningAlertIcon.value = warningIcon
    }

    /**
     * Requests the permissions needed before using the key, depending on the API level and on what
     * is already granted.
     */
    override fun showNfcDisabled() {
        // Android 12 (API 31) and above split Bluetooth into runtime permissions, so those are
        // requested here. The return below skips the location-only path.
        if (SDK_INT >= Build.VERSION_CODES.S) {
            if (requireContext().hasBluetoothPermissions().not()) {
                // For example, on API 31 with neither Bluetooth nor fine location granted, five
                // permissions are requested in one dialog. With fine location already granted,
                // only the three Bluetooth ones are requested.
                if (requireContext().hasFineLocationPermission().not()) {
                    context?.let {
                        multiPermissionResultLauncher.launch(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_ADVERTISE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                } else {
                    context?.let {
                        multiPermissionResultLauncher.launch(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_ADVERTISE
                            )
                        )
                    }
                }
                return
            }
        }
        // Below Android 12, or with Bluetooth permissions already granted, only location is requested
        if (requireContext().hasFineLocationPermission().not()) {
            // When the system says a rationale should be shown, nothing is launched and no alert
            // is shown from here.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                locationPermissionResultLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    /**
     * Only a loss of connectivity triggers anything; a true value is ignored. The service state
     * decides which screen gets the warning.
     */
    override fun onConnectionStatusChanged(isConnected: Boolean) {
        if (!isConnected) {
            with(presenter) {
                // A connected service means the card screen is active, so the warning goes through
                // showWarning as a shown alert with the disconnected icon.
                if (saltoService.isConnected()) {
                    view?.let {
                        it.showWarning(
                            NO_INTERNET_CONNECTION_CARD,
                            it.getWarningMessages(NO_INTERNET_CONNECTION_CARD),
                            true,
                            R.drawable.ic_signal_disconnected
                        )
                    }
                } else {
                    // Otherwise the onboarding screen gets the alert through showKeyCell. The
                    // third argument re-queries the service, which has just reported no
                    // connection.
                    view?.showKeyCell(true, NORMAL, saltoService.isConnected(), view?.getWarningMessages(
                        NO_INTERNET_CONNECTION), R.drawable.ic_signal_disconnected)
                }
            }
        }
    }

    /**
     * Starts the intent only if some activity can handle it; otherwise it returns silently instead
     * of letting startActivity throw.
     */
    override fun launchIntent(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Maps an alert type to three strings in the order title, body, button text. Missing keys
     * become "null", and every type not listed, including NO_ERROR, yields three empty strings.
     */
    override fun getWarningMessages(warningType: WarningAlertType): List<String> {
        return when (warningType) {
            // The title and subtitle use the no-door keys, paired with the shared try-again button
            // text.
            CONNECT_TIMEOUT -> {
                listOf(
                    localizationTexts?.get("salto_justin_no_door_alert_title").toString(),
                    localizationTexts?.get("salto_justin_no_door_alert_subtitle").toString(),
                    localizationTexts?.get("mobile_access_try_again").toString()
                )
            }
            // This produces the same triple as TRY_AGAIN below.
            CONNECT_ERROR_TRY_AGAIN -> {
                listOf(
                    localizationTexts?.get("mobile_access_sc_something_went_wrong").toString(),
                    localizationTexts?.get("salto_justin_general_error_content").toString(),
                    localizationTexts?.get("mobile_access_try_again").toString()
                )
            }
            // The same key is used for both the title and the button.
            CONNECT_ERROR_CONTACT_US -> {
                listOf(
                    localizationTexts?.get("service_provider_Contact_Us").toString(),
                    localizationTexts?.get("salto_justin_contact_us_subtitle").toString(),
                    localizationTexts?.get("service_provider_Contact_Us").toString()
                )
            }
            TRY_AGAIN -> {
                listOf(
                    localizationTexts?.get("mobile_access_sc_something_went_wrong").toString(),
                    localizationTexts?.get("salto_justin_general_error_content").toString(),
                    localizationTexts?.get("mobile_access_try_again").toString()
                )
            }
            CONTACT_SUPPORT -> {
                listOf(
                    localizationTexts?.get("mobile_access_sc_something_went_wrong").toString(),
                    localizationTexts?.get("salto_justin_general_error_content_contact_support").toString(),
                    localizationTexts?.get("mobile_access_contact_support").toString()
                )
            }
            MISSING_CREDENTIALS -> {
                listOf(
                    localizationTexts?.get("liftoff_missing_credentials_alert_title").toString(),
                    localizationTexts?.get("salto_justin_missing_creds_error_subtitle").toString(),
                    localizationTexts?.get("salto_justin_contact_support_get_key_button").toString()
                )
            }
            NO_INTERNET_CONNECTION -> {
                listOf(
                    localizationTexts?.get("salto_justin_no_internet_connection").toString(),
                    localizationTexts?.get("salto_justin_no_internet_connection_content").toString(),
                    localizationTexts?.get("salto_justin_done_button").toString()
                )
            }
            // This differs from NO_INTERNET_CONNECTION only in its body key, which is the
            // card-screen variant used by onConnectionStatusChanged.
            NO_INTERNET_CONNECTION_CARD -> {
                listOf(
                    localizationTexts?.get("salto_justin_no_internet_connection").toString(),
                    localizationTexts?.get("salto_justin_no_internet_connection_card_content").toString(),
                    localizationTexts?.get("salto_justin_done_button").toString()
                )
            }
            NO_BLUETOOTH -> {
                listOf(
                    localizationTexts?.get("liftoff_enable_bluetooth_alert_title").toString(),
                    localizationTexts?.get("salto_justin_bluetooth_alert_content").toString(),
                    localizationTexts?.get("liftoff_enable_bluetooth_alert_button_text").toString()
                )
            }
            NO_LOCATION -> {
                listOf(
                    localizationTexts?.get("liftoff_enable_location_alert_title").toString(),
                    localizationTexts?.get("salto_justin_location_alert_content").toString(),
                    localizationTexts?.get("salto_justin_location_alert_button").toString()
                )
            }
            // The unlock-failure texts are paired with the shared try-again button text.
            UNLOCK_FAILED -> {
                listOf(
                    localizationTexts?.get("salto_justin_fail_unlock_alert_title").toString(),
                    localizationTexts?.get("salto_justin_fail_unlock_alert_contents").toString(),
                    localizationTexts?.get("mobile_access_try_again").toString()
                )
            }
            else -> listOf("", "", "")
        }
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
