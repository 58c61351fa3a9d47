/*
 * Runs the password step of sign-up. The fragment reads the SignUpEntity from its arguments under
 * "sign_up_entity", asks for localized texts through getLocalizationKeysAndBuildingUuid, and fills
 * labels, links and the optional marketing opt-in in showFieldErrors. Each password edit or terms
 * toggle reruns updateValidation, which ticks the four rule rows and enables Next only when every
 * rule passes and terms are accepted. Next, or the keyboard Done action, copies the password and
 * consent flags into the entity and passes it to the presenter's register. The presenter replies
 * through showAuthUser, showRegistrationError or the loading calls.
 */
package com.brilatix.modules.signup.password.v1.view

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import app.signup.click.ViewClickListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.matchesRegex
import com.brilatix.core.utils.extensions.setCheckedTextColors
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setImeActionListener
import com.brilatix.core.utils.extensions.setScaledHint
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSignUpCreatePasswordBinding
import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.modules.signup.password.v1.di.CreatePasswordComponent
import com.brilatix.modules.signup.password.v1.di.DaggerCreatePasswordComponent
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter
import java.util.Locale

/**
 * Implements the contract's view; viewForBind returns this same instance, so the base class binds
 * the presenter to the fragment itself.
 */
class CreatePasswordFragment :
    BaseSignUpFragment<CreatePasswordContract.Presenter, CreatePasswordContract.View, FragmentSignUpCreatePasswordBinding>(),
    CreatePasswordContract.View {

    /**
     * Cached result of the last updateValidation run; only updateValidation writes it, and it
     * feeds the Next button's enabled state.
     */
    private var isPasswordValid = false

    /**
     * Holds the terms-and-privacy checkbox state as of the last validation run.
     */
    private var isOptInChecked = false

    /**
     * Built on first access, which needs an attached activity whose application is HqoApplication;
     * a null activity or another application type makes the cast throw.
     */
    private val componentLazy: Lazy<CreatePasswordComponent> =
        lazy { DaggerCreatePasswordComponent.factory().create((activity?.application as HqoApplication).appComponent, this) }

    override fun getTitleView(): TextView? = binding.cancel
    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Forces the lazy component build above and injects this fragment's fields.
     */
    override fun injectDependencies() {
        componentLazy.value.inject(this@CreatePasswordFragment)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpCreatePasswordBinding
        get() =
        CreatePasswordBindingInflater
    override val viewForBind: CreatePasswordContract.View
        get() = this
    override fun getLocalizationKeys(): List<String> = emptyList()

    // This screen's texts arrive through showFieldErrors, with the keys the presenter asks the view for.
    override fun setLocalization(texts: Map<String, String>) = Unit

    /**
     * Sets up Next button styling and listeners here; texts arrive later through showFieldErrors.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the argument is missing or is not a SignUpEntity; submitEntity then does
        // nothing.
        val signUpEntity =
            arguments?.getSerializable("sign_up_entity") as? SignUpEntity

        // Two-state background: the disabled state uses the inactive sign-in color and the enabled
        // state the primary color, so toggling next.isEnabled in updateValidation swaps the look.
        binding.next.background = StateListDrawable().apply {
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

        // Captures the entity read above, so every press mutates and submits that same instance.
        binding.next.setOnClickListener { submitEntity(signUpEntity) }
        // Both listeners rerun the full validation, keeping Next in step with both the password
        // text and terms consent.
        binding.termsConditionsPrivacyPolicyCheckbox.setOnCheckedChangeListener { _, _ ->
            updateValidation()
        }
        binding.passwordInput.doAfterTextChanged { updateValidation() }
        // Delegates toggle clicks to ViewClickListener with this fragment and the
        // TYPE_NAVIGATION_NEXT_PASSWORD type.
        binding.passwordToggleButton.setOnClickListener(ViewClickListener(this, ViewClickListener.TYPE_NAVIGATION_NEXT_PASSWORD))
        // Done on the keyboard submits only while Next is enabled, so the same rules gate both
        // paths; unsafeBinding covers a callback arriving after the binding is gone.
        binding.passwordInput.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
            if (unsafeBinding?.next?.isEnabled == true) submitEntity(signUpEntity)
        }
    }

    /**
     * Receives texts for the keys from getLocalizationKeysAndBuildingUuid. A key missing from the
     * map leaves its view with null text, except the password hint, which falls back to the
     * bundled string resource.
     */
    override fun showFieldErrors(texts: Map<String, String>, isPartnerRegion: Boolean) {
        // Stored so the link handlers and showRegistrationError can read texts after this call
        // returns.
        values = texts
        binding.cancel.text = texts["Cancel"]
        binding.title.text = texts["signup_Create_password"]

        binding.password.text = texts["auth_Password"]
        binding.passwordInput.hint = texts["auth_tap_to_type_password"]
        binding.passwordInput.setScaledHint(
            texts["auth_tap_to_type_password"] ?: getString(R.string.auth_tap_to_type_password),
            R.dimen.text_size_14
        )
        binding.lettersCaseVerify.text = texts["auth_upper_and_lower_cases"]
        binding.oneNumberVerify.text = texts["auth_one_number"]
        binding.oneSpecialSymbolVerify.text = texts["auth_one_special_character"]
        binding.charactersCountVerify.text = texts["auth_8_characters"]
        binding.next.text = texts["auth_Next"]
        binding.passwordToggleButton.text = texts["auth_show"]

        val tncText = texts["login_terms_and_conditions"]
        val andText = texts["login_and_the"]
        val policyText = texts["settings_Privacy_Policy"]
        val agreeToText = texts["login_agree_to"]

        // Skips the span when the localized piece is null, so a missing text produces no clickable
        // region.
        fun SpannableString.addClickableSpan(text: String?, onClick: () -> Unit) {
            text?.let { key ->
                setSpannableText(key) { onClick() }
            }
        }

        val spannableString =
            SpannableString("$agreeToText $tncText $andText $policyText").apply {
                // Reads values at click time rather than the captured tncText; both come from the
                // map stored above.
                addClickableSpan(tncText) {
                    (presenter as CreatePasswordPresenter).router.openTerms(values?.get("login_terms_and_conditions"))
                }
                addClickableSpan(policyText) {
                    (presenter as CreatePasswordPresenter).router.openTerms(values?.get("settings_Privacy_Policy"))
                }
            }

        binding.termsConditionsPrivacyPolicyText.setText(spannableString)
        // Clickable spans receive taps only with LinkMovementMethod set on the TextView.
        binding.termsConditionsPrivacyPolicyText.movementMethod = LinkMovementMethod.getInstance()

        val emailAcceptanceKey = "login_cf_email_acceptance"
        // The custom key wins when present, otherwise the default email-acceptance text is used;
        // only one of the two is requested, chosen by useCustomEmailAcceptanceKey.
        val emailAcceptanceText = if (texts.containsKey(emailAcceptanceKey)) {
            texts[emailAcceptanceKey]
        } else {
            texts["login_email_acceptance"]
        }
        // Lowercased with the device locale, and the same lowercased string is both inserted for
        // {link} and made clickable, so the span finds it.
        val contactText = texts["password_Contact_Us"]?.lowercase(Locale.getDefault())

        // The marketing opt-in is shown only when its feature flag is on
        val hasCustomEmailAcceptance = texts.containsKey(emailAcceptanceKey)
        // Reads the boolean flag "signup-email-opt-in-checkbox" with false as the default; a null
        // client also counts as off and hides both opt-in views.
        if (darklyListener.getLdClient(this@CreatePasswordFragment as BaseFragment<BasePresenter, BaseView, ViewBinding>)
                ?.boolVariation("signup-email-opt-in-checkbox", false) == true
        ) {
            // With the flag on but no contact text, the opt-in text view is left as the layout
            // defines it.
            if (contactText != null) {
                // Both branches replace {link} with the lowercased contact text; only the default
                // acceptance text also has {appBrand} replaced with a fixed brand name.
                val spannable = SpannableString(
                    if (hasCustomEmailAcceptance) emailAcceptanceText?.replace("{link}", contactText)
                    else emailAcceptanceText?.replace("{link}", contactText)
                        ?.replace("{appBrand}", "CITYPOINT")
                ).apply {
                    setSpannableText(
                        contactText
                    ) {
                        // Custom acceptance text opens the first page, a partner region opens the
                        // second, and otherwise the presenter's handleSupportClick runs; the
                        // custom case is checked first, so it wins when both hold.
                        if (hasCustomEmailAcceptance || isPartnerRegion) {
                            val url = when {
                                hasCustomEmailAcceptance -> "https://www.property-partner.example/en_CA/contact-us.html"
                                isPartnerRegion -> "https://www.realty-partner.example/nous-joindre/"
                                else -> "https://www.workplace-app.example/eula"
                            }
                            // Started directly, without the resolveActivity check that
                            // launchIntent applies.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            (presenter as CreatePasswordPresenter).handleSupportClick()
                        }

                    }
                }
                binding.signinOptInText.setText(
                    spannable
                )
                binding.signinOptInText.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // Hiding the checkbox here also makes submitEntity and showAuthUser send null for
            // email acceptance, since both test its visibility.
            binding.signinOptInText.setVisible(false)
            binding.signinOptInCheckbox.setVisible(false)
        }
    }

    /**
     * Returns the keys the presenter should fetch plus the building uuid from the arguments, null
     * when the entity or its uuid is absent; only the email-acceptance key varies with the flag
     * passed in.
     */
    override fun getLocalizationKeysAndBuildingUuid(useCustomEmailAcceptanceKey: Boolean): Pair<List<String>, String?> {
        val listOfStrings = listOf(
            "signup_Create_password",
            "auth_Password",
            "auth_tap_to_type_password",
            "auth_upper_and_lower_cases",
            "auth_one_number",
            "auth_8_characters",
            "auth_one_special_character",
            "login_agree_to",
            "login_and_the",
            "login_terms_and_conditions",
            "settings_Privacy_Policy",
            "auth_Next",
            "Cancel",
            "auth_show",
            "auth_hide",
            "password_Contact_Us",
            "Accessibility_back_button",
            "constants_Uh_Oh",
            "constants_went_wrong",
            "OK",
            if (useCustomEmailAcceptanceKey) "login_cf_email_acceptance" else "login_email_acceptance"
        )
        val signUpEntity = arguments?.getSerializable("sign_up_entity") as? SignUpEntity
        return Pair(
            listOfStrings,
            signUpEntity?.buildingUuid
        )
    }

    /**
     * Recomputes the four rules from the trimmed input and gates Next on them plus terms consent.
     * Example: "  Abcdefg1!" trims to "Abcdefg1!", which has both cases, a digit, '!' from the
     * symbol class and 9 characters, so all four rows tick and Next enables once the terms box is
     * checked.
     */
    internal fun updateValidation() {
        with(binding) {
            lettersCaseVerify.isChecked = matchesPattern("(?=.*[a-z])(?=.*[A-Z])")
            oneNumberVerify.isChecked = matchesPattern("^(?=.*\\d).+\$")
            // Only symbols listed in this character class satisfy the rule; any other symbol
            // leaves the row unchecked.
            oneSpecialSymbolVerify.isChecked =
                matchesPattern("(?=.*[@#\$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0={}\\%\u00a9\u00ae\u2122\u2713])")
            charactersCountVerify.isChecked = matchesPattern(".{8,}")

            isPasswordValid =
                lettersCaseVerify.isChecked && oneNumberVerify.isChecked && oneSpecialSymbolVerify.isChecked && charactersCountVerify.isChecked
            isOptInChecked = termsConditionsPrivacyPolicyCheckbox.isChecked
            next.isEnabled = isOptInChecked && isPasswordValid
        }
    }

    /**
     * Rule rows get checked and unchecked text colors from setCheckedTextColors, using the
     * conditions color for the unchecked state.
     */
    override fun applyColors() {
        super.applyColors()
        setCheckedTextColors(
            colorsProvider.getColor(),
            arrayOf(
                binding.lettersCaseVerify,
                binding.oneNumberVerify,
                binding.oneSpecialSymbolVerify,
                binding.charactersCountVerify
            ),
            requireContext().getColor(R.color.signup_create_password_conditions_text_color)
        )
        setTextViewColors(
            colorsProvider.getColor(),
            binding.title,
            binding.password,
            binding.passwordToggleButton,
            binding.termsConditionsPrivacyPolicyText,
            binding.signinOptInText
        )
        // Shared tint for rule icons and both checkboxes: the primary color when checked, the
        // inactive checkmark color otherwise.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                getPrimaryColor(),
                requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color)
            )
        )
        // Tints the compound drawables, so each row's icon follows the isChecked value set by
        // updateValidation.
        TextViewCompat.setCompoundDrawableTintList(binding.lettersCaseVerify, colorStateList)
        TextViewCompat.setCompoundDrawableTintList(binding.oneNumberVerify, colorStateList)
        TextViewCompat.setCompoundDrawableTintList(binding.oneSpecialSymbolVerify, colorStateList)
        TextViewCompat.setCompoundDrawableTintList(binding.charactersCountVerify, colorStateList)
        binding.signinOptInCheckbox.buttonTintList = colorStateList
        binding.termsConditionsPrivacyPolicyCheckbox.buttonTintList = colorStateList
    }

    /**
     * Bold face for the title only; every other listed text view gets the regular face.
     */
    override fun applyFonts() {
        super.applyFonts()
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.title
        )
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.password,
            binding.passwordInput,
            binding.lettersCaseVerify,
            binding.oneNumberVerify,
            binding.oneSpecialSymbolVerify,
            binding.charactersCountVerify,
            binding.termsConditionsPrivacyPolicyCheckbox,
            binding.termsConditionsPrivacyPolicyText,
            binding.signinOptInCheckbox,
            binding.signinOptInText,
            binding.next,
        )
    }

    /**
     * Both loading calls go to the activity's progress indicator with a null second argument.
     */
    override fun showLoading() = showActivityProgress(true, null)

    override fun hideLoading() = showActivityProgress(false, null)
    /**
     * Runs after a successful registration. With a user uuid, an identify event is sent with
     * names, email and the opt-in state, null when the checkbox is hidden. Sign-up then continues
     * either way, with from_sso defaulting to false and a fresh SignUpEntity when the argument is
     * absent.
     */
    override fun showAuthUser(entity: SignUpAuthUserEntity?) {
        entity?.uuid?.let {
            sendRegisterBrazeIdentify(
                userUuid = it,
                userFirstName = entity.firstName,
                userLastName = entity.lastName,
                userEmail = entity.email,
                emailSubscriptionEnabled = if (binding.signinOptInCheckbox.isVisible) binding.signinOptInCheckbox.isChecked else null
            )
        }
        presenter.continueSignUp(
            entity,
            arguments?.getBoolean("from_sso") ?: false,
            (arguments?.getSerializable("sign_up_entity") as? SignUpEntity) ?: SignUpEntity()
        )
    }

    /**
     * Reads texts stored by showFieldErrors, so a dialog shown before that call has null title,
     * message and button text.
     */
    override fun showRegistrationError() {
        AlertDialog.Builder(requireContext())
            .setTitle(values?.get("constants_Uh_Oh"))
            .setMessage(values?.get("constants_went_wrong"))
            .setPositiveButton(values?.get("OK")) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * The presenter's handleNavigateBack runs only when handleBack(false) returns false.
     */
    override fun navigateBack() {
        if (!handleBack(false)) {
            (presenter as CreatePasswordPresenter).handleNavigateBack()
        }
    }

    /**
     * Does nothing when the arguments held no entity. Otherwise it mutates that entity in place
     * with the untrimmed password text, terms consent and email acceptance (null when the opt-in
     * is hidden), then calls register.
     */
    internal fun submitEntity(signUpEntity: SignUpEntity?) {
        signUpEntity?.let { entity ->
            entity.password = binding.passwordInput.text.toString()
            entity.isTermAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked
            entity.isEmailAccepted = if (binding.signinOptInCheckbox.isVisible) {
                binding.signinOptInCheckbox.isChecked
            } else {
                null
            }
            (presenter as CreatePasswordPresenter).register(entity)
        }
    }

    /**
     * Trims before matching, so leading and trailing whitespace never counts toward any rule,
     * including the length rule.
     */
    private fun matchesPattern(pattern: String) =
        binding.passwordInput.text?.trim().toString().matchesRegex(pattern)

    /**
     * Starts the intent only when some activity resolves it, so startActivity cannot throw
     * ActivityNotFoundException when no app can handle it.
     */
    override fun launchIntent(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object
}
