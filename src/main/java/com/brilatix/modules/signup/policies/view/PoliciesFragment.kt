/*
 * Shows the sign-up step where the user accepts the terms and privacy policy and may opt in to
 * email, then passes those choices to the presenter. The presenter asks
 * getLocalizationKeysAndBuildingUuid for text keys and sends the texts back through showPolicies.
 * showPolicies turns parts of those texts into links that open policy details or run a contact-us
 * action. The localizedTexts field keeps the last texts so later link clicks and the SSO error
 * dialog can read them. showSignUpData builds a UserUpdateEntity from the checkbox states and the
 * SignUpEntity in the fragment arguments, and back navigation depends on the login-flow and SSO
 * flags in those same arguments.
 */
package com.brilatix.modules.signup.policies.view

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.signup.click.ViewClickListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.setCheckedTextColors
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSignUpPoliciesBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.di.DaggerPoliciesComponent
import com.brilatix.modules.signup.policies.di.PoliciesComponent
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import java.util.Locale

class PoliciesFragment : BaseSignUpFragment<PoliciesContract.Presenter, PoliciesContract.View, FragmentSignUpPoliciesBinding>(), PoliciesContract.View {
    /**
     * Set only by showPolicies and null until then, so the dialog titles and link targets that
     * read it before that are null or empty.
     */
    private var localizedTexts: Map<String, String>? = null

    companion object {
        /**
         * The bundle is read for the "sign_up_entity", "from_sso", "is_login_flow" and
         * "sso_transaction_uuid" entries used below.
         */
        fun newInstance(bundle: Bundle) = PoliciesFragment().apply { arguments = bundle }
    }

    /**
     * Built on first access; the cast of the activity's application to HqoApplication throws if
     * there is no activity or the application has a different type.
     */
    private val component: PoliciesComponent by lazy {
        DaggerPoliciesComponent.create()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    /**
     * Empty because this screen's keys are supplied by getLocalizationKeysAndBuildingUuid.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    // This screen's texts arrive through showPolicies, with the keys the presenter asks the view for.
    override fun setLocalization(texts: Map<String, String>) = Unit

    override val viewForBind: PoliciesContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpPoliciesBinding
        get() =
        { inflater, viewGroup, attachToRoot ->
            FragmentSignUpPoliciesBinding.inflate(inflater, viewGroup, attachToRoot)
        }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentSignUpPoliciesBinding).apply {
            // Two-state background: the disabled state uses the inactive color and the enabled
            // state the primary color, both with the shared corner radius.
            next.background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled), createRoundedDrawable(
                        requireContext(), R.dimen.default_corners_radius,
                        ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive), 255
                    )
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled), createRoundedDrawable(
                        requireContext(), R.dimen.default_corners_radius, getPrimaryColor(), 255
                    )
                )
            }
            next.setOnClickListener(ViewClickListener(this@PoliciesFragment, ViewClickListener.TYPE_NAVIGATION_NEXT_POLICIES))
            // Next stays disabled until the terms are accepted.
            next.isEnabled = termsConditionsPrivacyPolicyCheckbox.isChecked
            // Keeps Next tied to the checkbox after the initial sync above, so toggling it off
            // disables Next again.
            termsConditionsPrivacyPolicyCheckbox.setOnCheckedChangeListener { _, isChecked ->
                next.isEnabled = isChecked
            }
        }
    }

    override fun getToolbarId(): Int = R.id.toolbar

    override fun getTitleView(): TextView? = (binding as FragmentSignUpPoliciesBinding).cancel

    override fun applyFonts() {
        super.applyFonts()
        (binding as FragmentSignUpPoliciesBinding).apply {
            applyFontToViews(fontsProvider.getRegularTypeface(), title)
            applyFontToViews(
                fontsProvider.getBoldTypeface(), termsConditionsPrivacyPolicyCheckbox, termsConditionsPrivacyPolicyText,
                signinOptInCheckbox, signinOptInText, next
            )
        }
    }

    override fun applyColors() {
        super.applyColors()
        // Title and both policy texts share one color from the provider.
        val secondaryColor = colorsProvider.getColor()
        (binding as FragmentSignUpPoliciesBinding).apply {
            setTextViewColors(secondaryColor, title, termsConditionsPrivacyPolicyText, signinOptInText)
        }
        val secondaryActionColor = colorsProvider.getColor()
        setCheckedTextColors(
            secondaryActionColor, emptyArray<CheckedTextView>(),
            requireContext().getColor(R.color.sign_up_verify_text_checked)
        )

        // Checkbox tint is the primary color when checked and the inactive color otherwise; the
        // first matching state set wins, so the checked entry is listed first.
        val buttonStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val buttonColors = intArrayOf(
            getPrimaryColor(),
            requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color)
        )
        val tintList = ColorStateList(buttonStates, buttonColors)
        (binding as FragmentSignUpPoliciesBinding).apply {
            signinOptInCheckbox.buttonTintList = tintList
            termsConditionsPrivacyPolicyCheckbox.buttonTintList = tintList
        }
    }

    override fun showPolicies(texts: Map<String, String>, isCfWelcomeEmailEnable: Boolean) {
        localizedTexts = texts

        (binding as FragmentSignUpPoliciesBinding).apply {

            title.text = texts["auth_Review_app_policies"]
            cancel.text = texts["Cancel"]
            next.text = texts["auth_Next"]

            val agreeToSting = texts["login_agree_to"]
            val termsConditionsString = texts["login_terms_and_conditions"]
            val andTheString = texts["login_and_the"]
            val privacyPolicyString = texts["settings_Privacy_Policy"]
            // String templates print a missing value as "null". For example, an absent
            // "login_and_the" key yields "… Terms null Privacy Policy".
            val span = SpannableString(
                "$agreeToSting $termsConditionsString $andTheString $privacyPolicyString"
            ).apply {
                // Each part becomes a link only when its text exists. The click handler reads
                // localizedTexts at click time, not the local value.
                termsConditionsString?.let { setSpannableText(it) {
                    (presenter as PoliciesPresenter).router.openPolicyDetails(localizedTexts?.get("login_terms_and_conditions").orEmpty())
                } }
                privacyPolicyString?.let { setSpannableText(it) {
                    (presenter as PoliciesPresenter).router.openPolicyDetails(localizedTexts?.get("settings_Privacy_Policy").orEmpty())
                } }
            }

            termsConditionsPrivacyPolicyText.text = span
            // Without LinkMovementMethod the clickable spans would not receive taps.
            termsConditionsPrivacyPolicyText.movementMethod = LinkMovementMethod.getInstance()

            // The custom acceptance text is used when the presenter returned it, which happens
            // when that key was requested.
            val signUpString = if (texts.containsKey("login_cf_email_acceptance")) {
                texts["login_cf_email_acceptance"]
            } else {
                texts["login_email_acceptance"]
            }
            // Contact-us text is lowercased with the device locale, so "Contact Us" becomes
            // "contact us". That lowercased string is both what replaces {link} and what is made
            // clickable.
            val contactUsString = texts["password_Contact_Us"]?.lowercase(Locale.getDefault())
            // Only the default acceptance text also gets its {appBrand} placeholder filled.
            val rewritedSignUpString = if (texts.containsKey("login_cf_email_acceptance")) {
                signUpString?.replace("{link}", contactUsString ?: "")
            } else {
                signUpString
                    ?.replace("{link}", contactUsString ?: "")
                    ?.replace("{appBrand}", "EXAMPLEBRAND")
            }

            // The opt-in row is shown only when the "signup-email-opt-in-checkbox" flag evaluates
            // to true. A null client or a false result hides both the text and the checkbox.
            if (darklyListener.getLdClient(this@PoliciesFragment as BaseFragment<BasePresenter, BaseView, ViewBinding>)
                    ?.boolVariation("signup-email-opt-in-checkbox", false) == true) {
                // If the contact-us text is missing, the opt-in text is left as laid out, but the
                // checkbox stays visible.
                if (contactUsString != null) {
                    val firstCheckedSpan = SpannableString(rewritedSignUpString)

                    firstCheckedSpan.setSpannableText(
                        contactUsString
                    ) { (presenter as PoliciesPresenter).handleContactUsClick(getSignUpEntity()?.email) }

                    signinOptInText.text = firstCheckedSpan
                    signinOptInText.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                signinOptInText.setVisible(false)
                signinOptInCheckbox.setVisible(false)
            }
        }
    }

    /**
     * Gathers the form state into the update the presenter sends. The SSO transaction id defaults
     * to empty when absent.
     */
    override fun showSignUpData(signUpEntity: SignUpEntity) {
        with(binding as FragmentSignUpPoliciesBinding) {
            (presenter as PoliciesPresenter).goToNextScreen(
                signUpEntity.email.orEmpty(),
                isFromSso(),
                arguments?.getString("sso_transaction_uuid").orEmpty(),
                UserUpdateEntity(
                    termsAccepted = termsConditionsPrivacyPolicyCheckbox.isChecked,
                    emailAccepted = when (signinOptInCheckbox.isVisible) {
                        true -> signinOptInCheckbox.isChecked
                        else -> null
                    },
                    defaultBuildingUuid = when (isFromSso()) {
                        true -> null
                        else -> signUpEntity.buildingUuid?.takeIf { it.isNotBlank() }
                    },
                    firstName = signUpEntity.firstName?.takeIf { it.isNotBlank() },
                    lastName = signUpEntity.lastName?.takeIf { it.isNotBlank() },
                    buildingsUuid = when (isFromSso()) {
                        true -> signUpEntity.buildingUuid?.takeIf { it.isNotBlank() }?.let { listOf(it) }
                        else -> null
                    }
                ),
                signUpEntity
            )
        }
    }

    override fun updateSignUpData(signUpEntity: SignUpEntity) {
        with(binding as FragmentSignUpPoliciesBinding) {
            // Runs only when the entity carries a user uuid. The opt-in value follows the same
            // visible-or-null rule as showSignUpData.
            signUpEntity.userUuid?.let {
                sendRegisterBrazeIdentify(
                    it, signUpEntity.firstName,
                    signUpEntity.lastName, signUpEntity.email,
                    if (signinOptInCheckbox.isVisible) signinOptInCheckbox.isChecked else null
                )
            }
        }
    }

    override fun showLoading() {
        (binding as FragmentSignUpPoliciesBinding).progressPolicies.apply {
            // The progress view is shown before its rotation starts; duration comes from a shared
            // integer resource.
            setVisible(true)
            // Endless rotation around the view's own center
            startAnimation(
                RotateAnimation(
                    0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                    duration = this@PoliciesFragment.resources
                        .getInteger(R.integer.button_progress_animation_duration).toLong()
                }
            )
        }
    }

    override fun hideLoading() {
        (binding as FragmentSignUpPoliciesBinding).progressPolicies.apply {
            // Stops the infinite rotation before hiding the view.
            clearAnimation()
            setVisible(false)
        }
    }

    override fun launchIntent(intent: Intent) {
        // Starts the intent only when some activity can resolve it; otherwise it is dropped
        // without feedback.
        if (intent.resolveActivity(requireActivity().packageManager) != null) startActivity(intent)
    }

    /**
     * Texts come from localizedTexts, so before showPolicies runs the title, message and button
     * label are null.
     */
    override fun showSsoAuthenticationError() {
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("constants_Uh_Oh"))
            .setMessage(localizedTexts?.get("constants_went_wrong"))
            .setPositiveButton(localizedTexts?.get("OK")) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Back pops this screen only for SSO users whose user-name step was skipped.
     */
    override fun shouldPopOnBack(): Boolean = isFromSso() && getSignUpEntity()?.isUserNameSkipped == true

    override fun navigateBack() {
        // In the login flow, back closes the whole activity. Otherwise handleBack(false) gets the
        // first chance, and only when it returns false is the SSO session dropped.
        if (isLoginFlow()) {
            requireActivity().finish()
        } else if (!handleBack(false)) {
            // Drop the SSO session and return to sign-in with the stored email
            val policiesPresenter = presenter as PoliciesPresenter
            policiesPresenter.tokenProvider.clear()
            val preferences = policiesPresenter.sharedPreferences
            // Clears the SSO flag along with the tokens, then reopens email entry with the stored
            // sign-in email or an empty string.
            preferences.edit().remove("is_user_authorized_via_sso").apply()
            val email = preferences.getString("signin_email", null)
            policiesPresenter.router.openEmail(email.orEmpty())
        }
    }

    /**
     * Returns the text keys plus the entity's building uuid. The flag chooses which acceptance key
     * is requested, and showPolicies later detects that choice with containsKey.
     */
    override fun getLocalizationKeysAndBuildingUuid(
        useCustomEmailAcceptanceKey: Boolean
    ) = Pair(
        listOf(
            "login_agree_to", "login_and_the",
            "login_terms_and_conditions", "settings_Privacy_Policy",
            "auth_Next", "Cancel",
            "password_Contact_Us", "auth_Review_app_policies",
            if (useCustomEmailAcceptanceKey) "login_cf_email_acceptance" else "login_email_acceptance",
            "constants_Uh_Oh", "constants_went_wrong", "OK"
        ), getSignUpEntity()?.buildingUuid
    )

    /**
     * False when arguments are missing or lack the flag.
     */
    fun isFromSso(): Boolean = arguments?.getBoolean("from_sso") ?: false

    /**
     * The safe cast gives null when the entry is absent or holds another type.
     */
    fun getSignUpEntity(): SignUpEntity? = arguments?.getSerializable("sign_up_entity") as? SignUpEntity

    /**
     * Same default as isFromSso: false without arguments or the key.
     */
    fun isLoginFlow(): Boolean = arguments?.getBoolean("is_login_flow", false) ?: false
}
