/*
 * Shows the SSO sign-in screen by filling a content container with one button per OIDC or SAML
 * provider, plus an optional standard sign-in button and an "or" divider. The presenter supplies
 * localization texts, theme data and provider lists through the view callbacks. Provider buttons
 * ask the presenter to open a web view through an activity-result launcher registered in onCreate.
 * An OK result that carries a redirect URL makes the presenter sign in, using the email and
 * create-account flag that newInstance stored in the arguments. Texts are cached in a field and
 * read by later callbacks, so dynamic views get text only after setLocalization has run.
 */
package com.brilatix.modules.sso.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R.font
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.getSelectableItemBackground
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSsoSignInBinding
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.sso.OIDCProviderEntity
import com.brilatix.entities.sso.SamlProviderEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.di.DaggerSsoComponent
import com.brilatix.modules.sso.di.SsoComponent
import com.brilatix.modules.sso.presenter.SsoPresenter
import com.brilatix.utils.extensions.loadThemeImagesForSplash
import io.embrace.android.embracesdk.Embrace

/**
 * Every presenter-specific call casts presenter to SsoPresenter, so the injected presenter must be
 * that class or those calls throw ClassCastException.
 */
@StabilityInferred(parameters = 0)
class SsoSignInFragment : BaseFragment<SsoContract.Presenter, SsoContract.View, FragmentSsoSignInBinding>(), SsoContract.View {

    /**
     * Built on first access, which must happen while the fragment is attached; the cast fails if
     * the activity's application is not HqoApplication.
     */
    private val component: SsoComponent by lazy {
        DaggerSsoComponent.factory()
            .create(
                appComponent = (activity?.application as HqoApplication).appComponent,
                ssoSignInFragment = this,
            )
    }

    /**
     * Assigned in onCreate; a provider button click can only reach it after that, since buttons
     * are built later from presenter callbacks.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override val subscribeToConnectivityChanges = false

    /**
     * Stays null until setLocalization runs; until then, every lookup below yields null text or
     * falls back to an empty string.
     */
    private var localizationTexts: Map<String, String>? = null

    override val viewForBind: SsoContract.View
        get() = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marks the end of app startup for the Embrace SDK as soon as this screen attaches.
        Embrace.getInstance().endAppStartup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the Activity Result API requires launchers to
        // be registered before the fragment is started.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The URL only gates the sign-in: a missing extra or a non-OK result code ends the
                // flow silently with no error shown.
                val redirectUrl = result.data?.getStringExtra("SsoWebViewFragment.FULL_REDIRECT_URL")
                if (redirectUrl != null) {
                    // Missing arguments default to a plain sign-in rather than account creation.
                    val needCreateAccount = arguments?.getBoolean("ARGUMENT_NEED_CREATE_ACCOUNT") ?: false
                    (presenter as SsoPresenter).signInWithSso(arguments?.getString("ARGUMENT_EMAIL_ACCOUNT"), needCreateAccount)
                }
            }
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
    }

    override fun applyColors() {
        // no-op
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        // The title is set before loadData is requested, so any provider callback it triggers
        // finds the texts already cached.
        binding.title.text = localizationTexts?.get("SSO_sign_in")
        // Without an email argument, no data request is made from here and the screen stays with
        // only its title.
        arguments?.getString("ARGUMENT_EMAIL_ACCOUNT")?.let {
            (presenter as SsoPresenter).loadData(email = it)
        }
    }

    /**
     * Covers each key looked up in this class; a key absent here would leave its lookup null and
     * its view blank.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "SSO_sign_in",
        "SSO_sign_in_standard",
        "SSO_create_account_standard",
        "SSO_or",
        "SSO_sso_supported",
        "Order_Offers_And",
        "SSO_sign_in_with_provider",
        "SSO_choose_sign_in",
        "constants_Uh_Oh",
        "constants_went_wrong",
        "constants_Go_Back",
        "ssologin_error_email_mismatch_title",
        "ssologin_error_email_mismatch",
        "OK",

    )

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentSsoSignInBinding
        get() = FragmentSsoSignInBinding::inflate

    override fun showThemeAndHomeData(themeEntity: ThemeEntity, homeData: PreloadedHomeData?) {
        if (themeEntity != null) {
            // Images are loaded asynchronously, and the presenter picks the splash variant only
            // once both background and logo are available.
            loadThemeImagesForSplash(requireContext(), themeEntity) { background, logo ->
                (presenter as SsoPresenter).showSplashV1OrV2(background, logo, homeData)
            }
        }
    }

    override fun showSsoProviders(
        oidcProviderEntities: List<OIDCProviderEntity>,
        samlProviderEntities: List<SamlProviderEntity>, enableSsoDefaultAuth: Boolean?
    ) {
        // OIDC buttons open the issuer URL and never use the Gecko web view.
        oidcProviderEntities?.forEach { provider ->
            addProviderButton(
                providerName = provider.name,
                onClick = {
                    (presenter as SsoPresenter).openSsoWebView(
                        url = provider.issuer.orEmpty(),
                        redirectUrl = provider.redirect_uri.orEmpty(),
                        openInGeckoWebView = false,
                        getSsoLoginFragmentActivityResult = activityResultLauncher
                    )
                }
            )
        }
        // SAML buttons open the single sign-on service URL; a shared preference flag, false by
        // default, switches them to the Gecko web view.
        samlProviderEntities?.forEach { provider ->
            addProviderButton(
                providerName = provider.name,
                onClick = {
                    (presenter as SsoPresenter).openSsoWebView(
                        url = provider.singleSignonService.orEmpty(),
                        redirectUrl = provider.callbackUri.orEmpty(),
                        openInGeckoWebView = sharedPreferences.getBoolean("enable_firefox_for_saml_sso", false),
                        getSsoLoginFragmentActivityResult = activityResultLauncher
                    )
                }
            )
        }
        // Names are gathered with OIDC providers first and SAML providers after, matching the
        // order of the buttons above.
        val providerNames = (oidcProviderEntities?.map { it.name }?.toMutableList().apply {
            this?.addAll(samlProviderEntities?.map { it.name } ?: listOf())
        })
        // For example, ["X","Y","Z"] gives "X, Y, Z", ["X","Y"] gives "X <and> Y" using the
        // localized conjunction, ["X"] gives "X", and an empty list gives null.
        val lastProvidersNames = when {
            (providerNames?.size ?: 0) >= 3 -> {
                providerNames?.joinToString(", ")
            }

            (providerNames?.size ?: 0) == 2 -> {
                "${providerNames?.first()} ${localizationTexts?.get("Order_Offers_And")} ${providerNames?.last()}"
            }

            else -> {
                providerNames?.firstOrNull()
            }
        }
        // A null provider phrase becomes an empty string, so the placeholder is removed rather
        // than left in the text.
        binding.description.text = localizationTexts?.get("SSO_sso_supported")?.replace("{sso_provider}", lastProvidersNames ?: "")
        // The standard button is added only when the flag is exactly false; null and true both
        // skip it.
        if (enableSsoDefaultAuth == false) {
            // The "or" divider only makes sense between provider buttons and the standard button,
            // so it is skipped when both lists are empty.
            if ((oidcProviderEntities?.size ?: 0) < 1 && (samlProviderEntities?.size ?: 0) < 1) {
                // no need for divider
            } else {
                // Each call appends new views to content, so calling showSsoProviders twice would
                // duplicate every button and divider.
                TextView(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.default_half_margin)
                        gravity = Gravity.CENTER
                    }
                    text = localizationTexts?.get("SSO_or")
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@SsoSignInFragment.resources.getDimension(R.dimen.text_size_14))
                    typeface = ResourcesCompat.getFont(requireContext(), font.roboto_bold)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.default_subtitle_text_color))
                }.also {
                    binding.content.addView(it)
                }
            }
            // Button for the app's own sign-in / account creation flow
            TextView(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.NextButton
                )
            ).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.default_half_margin)
                }

                // Disabled state uses the inactive color and enabled state uses the theme primary
                // color, both fully opaque (alpha 255).
                background = StateListDrawable().apply {
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        createRoundedDrawable(
                            requireContext(),
                            R.dimen.default_corners_radius,
                            ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive),
                            255
                        )
                    )
                    addState(
                        intArrayOf(android.R.attr.state_enabled),
                        createRoundedDrawable(
                            requireContext(),
                            R.dimen.default_corners_radius,
                            getPrimaryColor(),
                            255
                        )
                    )

                }
                // A selectable-item foreground gives touch feedback over the custom rounded
                // background.
                foreground = getSelectableItemBackground(requireContext())
                // The fixed id lets this button be located from outside the dynamic view list.
                id = R.id.default_method_of_auth
                // The create-account wording is used only when the argument is explicitly true;
                // the {app_name} placeholder is filled with a fixed name.
                text = if (arguments?.getBoolean("ARGUMENT_NEED_CREATE_ACCOUNT") == true) {
                    localizationTexts?.get("SSO_create_account_standard")?.replace("{app_name}", "ACME")
                } else {
                    localizationTexts?.get("SSO_sign_in_standard")?.replace("{app_name}", "ACME")
                }
                setOnClickListener {
                    // The standard flow is reached by leaving this screen, returning control to
                    // whatever screen opened it.
                    requireActivity().onBackPressed()
                }
            }.also {
                binding.content.addView(it)
            }
        }
    }

    /**
     * Appends a styled full-width button to content; buttons stack in call order, each separated
     * by a half-margin top gap.
     */
    fun addProviderButton(
        providerName: String?,
        onClick: () -> Unit,
    ) {
        TextView(
            ContextThemeWrapper(
                requireContext(),
                R.style.NextButton
            )
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }

            background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createRoundedDrawable(
                        requireContext(),
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive),
                        255
                    )
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    createRoundedDrawable(
                        requireContext(),
                        R.dimen.default_corners_radius,
                        getPrimaryColor(),
                        255
                    )
                )

            }
            foreground = getSelectableItemBackground(requireContext())
            // The provider name fills the {sso_provider} placeholder; a null name leaves the
            // phrase without one.
            text = localizationTexts?.get("SSO_sign_in_with_provider")?.replace(
                "{sso_provider}",
                providerName ?: ""
            )
            setOnClickListener {
                onClick()
            }
        }.also {
            binding.content.addView(it)
        }
    }

    override fun showLoading() {
        // unsafeBinding may be null once the view is gone, in which case only the activity
        // progress indicator is toggled.
        unsafeBinding?.apply {
            title.setVisible(false)
            description.setVisible(false)
            content.setVisible(false)
        }
        showActivityProgress(true, null)
    }

    /**
     * Reverses showLoading, restoring title, description and content before hiding the activity
     * progress.
     */
    override fun hideLoading() {
        unsafeBinding?.apply {
            title.setVisible(true)
            description.setVisible(true)
            content.setVisible(true)
        }
        showActivityProgress(false, null)
    }

    /**
     * Builds a one-button alert whose texts come from the cached localization; any missing key
     * shows as an empty string.
     */
    override fun showAuthFailure(failureType: SsoAuthFailureType) {
        val titleText: String
        val messageText: String
        val okButtonText: String
        val positiveListener: DialogInterface.OnClickListener

        // Only EMAIL_MISMATCH gets its own wording; every other failure type shares the generic
        // "went wrong" texts.
        when (failureType) {
            SsoAuthFailureType.EMAIL_MISMATCH -> {
                titleText = localizationTexts?.get("ssologin_error_email_mismatch_title") ?: ""
                messageText = localizationTexts?.get("ssologin_error_email_mismatch") ?: ""
                okButtonText = localizationTexts?.get("OK") ?: ""
                // Both branches only dismiss the dialog, so the user stays on this screen to try
                // again.
                positiveListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            }

            else -> {
                titleText = localizationTexts?.get("constants_Uh_Oh") ?: ""
                messageText = localizationTexts?.get("constants_went_wrong") ?: ""
                okButtonText = localizationTexts?.get("constants_Go_Back") ?: ""
                positiveListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            }
        }
        AlertDialog.Builder(requireContext())
            .setTitle(titleText)
            .setMessage(messageText)
            .setPositiveButton(okButtonText, positiveListener)
            .create()
            .show()
    }

    companion object {
        /**
         * Stores the email, which may be null, and the create-account flag in arguments; onCreate,
         * setLocalization and the standard button all read them back by the same keys.
         */
        fun newInstance(
            email: String?,
            needCreateAccount: Boolean,
        ) = SsoSignInFragment().apply {
            arguments = bundleOf(
                "ARGUMENT_EMAIL_ACCOUNT" to email,
                "ARGUMENT_NEED_CREATE_ACCOUNT" to needCreateAccount,
            )
        }
    }
}
