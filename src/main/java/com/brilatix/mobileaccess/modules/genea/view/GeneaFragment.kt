/*
 * Drives the Genea onboarding screen as a contract view, drawing all of its Compose content into
 * the binding's composeView. Texts arrive through setLocalization and are looked up by the keys
 * that getLocalizationKeys lists. hideCard composes GeneaOnboardingScreen and points the lateinit
 * MutableState fields at the holders it remembers. hideKeyLoading and showCard then write to those
 * holders to change what the screen shows, so hideCard has to run first. showDeviceNotSupported
 * swaps in an error view and showNotCompatible opens a dialog, and both leave through the
 * presenter's router.
 */
package com.brilatix.mobileaccess.modules.genea.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.listui.theme.primaryButtonColor
import com.brilatix.listui.ui.CircleKeyComponentCellState
import com.brilatix.listui.ui.ErrorContactSupportView
import com.brilatix.listui.utils.colorSaver
import com.brilatix.macmanager.utils.showAlertDialog
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentGeneaBinding
import com.brilatix.mobileaccess.modules.genea.contract.GeneaContract
import com.brilatix.mobileaccess.modules.genea.di.GeneaComponentProvider
import com.brilatix.mobileaccess.modules.genea.presenter.GeneaPresenter
import com.brilatix.mobileaccess.modules.genea.view.compose.GeneaOnboardingScreen
import com.brilatix.mobileaccess.utils.getAppName
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class GeneaFragment : BaseFragment<GeneaContract.Presenter, GeneaContract.View, FragmentGeneaBinding>(), GeneaContract.View {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var dispatchersProvider: DispatchersProvider

    /**
     * Built on first access, which is injectDependencies. It needs an attached activity whose
     * application implements GeneaComponentProvider, or the requireActivity call or the cast
     * throws.
     */
    private val component by lazy {
        (requireActivity().applicationContext as GeneaComponentProvider).provideComponent(this)
    }
    /**
     * Stays null until setLocalization runs. Lookups that use the elvis operator fall back to an
     * empty string. Lookups that call toString on the nullable result produce the literal text
     * "null" for a missing key or map.
     */
    private var localizationTexts: Map<String, String>? = null
    /**
     * Assigned only inside displayLoading's composition, so hideKeyLoading and showCard must not run
     * before that content has been composed, or these lateinit reads throw.
     */
    private lateinit var onboardingState: MutableState<CircleKeyComponentCellState>
    /**
     * Like onboardingState, these fields are only set during hideCard's composition and are handed
     * to GeneaOnboardingScreen, so writes to them recompose that screen.
     */
    private lateinit var displayOnboardingAlert: MutableState<Boolean>
    private lateinit var warningAlertStrings: MutableState<List<String>?>
    private lateinit var warningAlertIcon: MutableState<Int?>
    private lateinit var isLoading: MutableState<Boolean>
    private lateinit var isAnimationPlaying: MutableState<Boolean>
    private lateinit var buttonColor: MutableState<Color>

    /**
     * Fills the injected coroutineScope and dispatchersProvider, which also triggers the lazy
     * component.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
    }

    /**
     * Drives the activity-level progress indicator, which is separate from the isLoading state
     * that the onboarding screen reads.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /** The contract's showDeviceNotSupported: shown when the device has no NFC. */
    override fun showDeviceNotSupported() {
        // setContent replaces whatever composition is showing, including the onboarding screen
        // from hideCard.
        binding.composeView.setContent {
            ErrorContactSupportView(
                screenTitle = localizationTexts?.get("salto_justin_screen_title") ?: "",
                errorIconId = com.brilatix.core.R.drawable.ic_report_problem,
                errorTitle = localizationTexts?.get("mobile_access_sc_device_not_supported_title") ?: "",
                errorDescription = localizationTexts?.get("mobile_access_sc_device_not_supported_description") ?: "",
                isErrorButtonVisible = false,
                onBackButtonClicked = {
                    (presenter as GeneaPresenter).router.finish()
                }
            )
        }
    }

    /**
     * Trace: after hideCard the cell is SKELETON, with loading and animation both true. This call
     * makes it NORMAL with both false, the state whose texts hideCard supplies as non-empty.
     */
    override fun hideKeyLoading() {
        isLoading.value = false
        isAnimationPlaying.value = false
        onboardingState.value = CircleKeyComponentCellState.NORMAL
    }

    /**
     * Unlike hideKeyLoading, this keeps the animation running and moves the cell to PROCESSING.
     */
    override fun showCard() {
        isLoading.value = false
        isAnimationPlaying.value = true
        onboardingState.value = CircleKeyComponentCellState.PROCESSING
    }

    /** The contract's hideCard: the onboarding screen, its card not shown yet. */
    override fun hideCard() {
        // Each call starts a new composition. rememberSaveable returns the same holder on
        // recomposition and restores its value after state saving, and the fields are reassigned
        // to whatever holder it returns.
        binding.composeView.setContent {

            onboardingState =
                rememberSaveable {
                    mutableStateOf(
                        CircleKeyComponentCellState.SKELETON

                    )
                }
            displayOnboardingAlert = rememberSaveable { mutableStateOf(false) }
            // Starts as three empty strings. No code in this class writes a different list.
            warningAlertStrings = rememberSaveable { mutableStateOf<List<String>?>(listOf("", "", "")) }
            warningAlertIcon = rememberSaveable() { mutableStateOf(null) }
            // colorSaver is passed so that the Color value can be written into saved state.
            buttonColor =
                rememberSaveable(stateSaver = colorSaver) { mutableStateOf(primaryButtonColor) }
            isLoading = rememberSaveable { mutableStateOf(true) }
            isAnimationPlaying = rememberSaveable { mutableStateOf(true) }
            // Without localization this becomes the text "null" rather than an empty string.
            val title = localizationTexts?.get("salto_justin_screen_title").toString()
            val status = localizationTexts?.get("mobile_access_sc_activate_digital_key").toString()
            // The {appName} placeholder is replaced with getAppName's result. For example, "Use
            // {appName} as a key" with app name Door becomes "Use Door as a key". If the key is
            // missing, the safe call skips the replace and toString yields "null".
            val description = localizationTexts?.get("salto_justin_your_key_allow_use_phone_as_key_fob")
                ?.replace("{appName}", getAppName(sharedPreferences))
                .toString()
            val connectionWarning = buildAnnotatedString {
                append(localizationTexts?.get("salto_justin_connection_warning").toString())
            }
            val addToWalletButtonText = localizationTexts?.get("salto_justin_add_digital_key")
                .toString()
            // The generating-state warning is an empty annotated string.
            val removeDigitalKeyText = buildAnnotatedString { append("") }

            // Only the normal-state texts and the title get localized values. The generating and
            // complete texts are all empty strings.
            GeneaOnboardingScreen(
                defaultScreenTitle = title,
                normalStateTextPairTopText = status,
                normalStateTextPairBottomText = description,
                normalStateBottomWarningText = connectionWarning,
                state = onboardingState,
                generatingStateTextPairTopText = "",
                normalStateBottomButtonText = addToWalletButtonText,
                generatingStateTextPairBottomText = "",
                completeStateTextPairTopText = "",
                generatingStateBottomWarningText = removeDigitalKeyText,
                completeStateTextPairBottomText = "",
                completeStateBottomButtonText = "",
                shouldDisplayBottomAlert = displayOnboardingAlert,
                alertStrings = warningAlertStrings,
                alertIcon = warningAlertIcon,
                buttonColor = buttonColor,
                isLoading = isLoading,
                isAnimationPlaying = isAnimationPlaying,
                onToolbarBackClick = {
                    requireActivity().finish()
                },
                onViewCardClick = {

                },
                onContactSupportClick = { _ ->

                },
                activateDigitalClick = {
                    (presenter as GeneaPresenter).addDigitalKey()
                },
                onTextLinkClick = {
                },
                onDismissAlert = { },
                onAlertButtonClick = { }
            )
        }
    }

    /** The contract's showNotCompatible: the SDK is the mock one, the screen cannot be used. */
    override fun showNotCompatible() {
        // Tapping the positive button finishes through the presenter's router, just as the back
        // action in showDeviceNotSupported does.
        showAlertDialog(
            requireContext(),
            title = localizationTexts?.get("mobile_access_oops_dialog_title").toString(),
            message = localizationTexts?.get("ProxyController_not_set_up_message").toString(),
            positiveText = localizationTexts?.get("constants_Go_Back").toString(),
            intIcon = R.drawable.ic_attention_grey,
            intColor = getPrimaryColor(),
            callbackClickListener = {
                (presenter as GeneaPresenter).router.finish()
            }
        )
    }

    /**
     * Fonts and colors are left as they are.
     */
    override fun applyFonts() = Unit

    override fun applyColors() = Unit

    /**
     * Holds exactly the ten keys that this class looks up. A new lookup needs its key added here
     * to be among the listed keys.
     */
    override fun getLocalizationKeys(): MutableList<String> = mutableListOf(
        "salto_justin_screen_title",
        "mobile_access_sc_activate_digital_key",
        "salto_justin_your_key_allow_use_phone_as_key_fob",
        "salto_justin_add_digital_key",
        "salto_justin_connection_warning",
        "mobile_access_oops_dialog_title",
        "ProxyController_not_set_up_message",
        "constants_Go_Back",
        "mobile_access_sc_device_not_supported_title",
        "mobile_access_sc_device_not_supported_description"
    )

    /**
     * The fragment itself is the contract view that gets bound.
     */
    override val viewForBind: GeneaContract.View get() = this

    /**
     * Uses the generated binding's inflate, whose signature matches this function type.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGeneaBinding
        get() = FragmentGeneaBinding::inflate

    companion object
}
