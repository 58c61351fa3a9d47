/*
 * Runs the final step of a password reset. The user types a new password, and every edit or tap of
 * the terms checkbox re-checks four password rules. Next is enabled only when all four rules pass
 * and the terms box is checked. A click on Next sends the stored code and email, plus the trimmed
 * password, to ResetPasswordPresenter. The localized text map arrives through setLocalization and
 * is kept for later use by the show/hide toggle and the error dialog, while loading, error and
 * back calls arrive through the contract's view methods.
 */
package com.brilatix.modules.forgotpassword.password.view

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.matchesRegex
import com.brilatix.core.utils.extensions.setCheckedTextColors
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentForgotPasswordResetPasswordBinding
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.modules.forgotpassword.password.di.DaggerResetPasswordComponent
import com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment

class ResetPasswordFragment : BaseSignUpFragment<ResetPasswordContract.Presenter, ResetPasswordContract.View, FragmentForgotPasswordResetPasswordBinding>(), ResetPasswordContract.View {
    /**
     * Stays null until setLocalization runs, so the toggle label and the dialog texts read null
     * before then.
     */
    private var localizedTexts: Map<String, String>? = null

    /**
     * Built on first use; it casts the activity's application to HqoApplication, so it fails with
     * an exception if the fragment has no activity at that moment.
     */
    private val component by lazy {
        DaggerResetPasswordComponent.createFactory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    /**
     * These flags change only inside updateRequirements, so they reflect the input as of the last
     * edit or checkbox change.
     */
    var passwordValid = false
    var termsAccepted = false

    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordResetPasswordBinding
        get() = FragmentForgotPasswordResetPasswordBinding::inflate

    override val viewForBind: ResetPasswordContract.View
        get() = this

    /**
     * The cancel view also serves as the title view that the base fragment asks for.
     */
    override fun getTitleView(): TextView {
        return binding.cancel
    }

    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(next) {
                // The disabled state is added before the enabled one, and each state gets its own
                // drawable: inactive grey when disabled, the primary color when enabled.
                background = StateListDrawable().apply {
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        createRoundedDrawable(
                            context = requireContext(),
                            radiusDimen = R.dimen.default_corners_radius,
                            color = ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive),
                            opacity = 255
                        )
                    )
                    addState(
                        intArrayOf(android.R.attr.state_enabled),
                        createRoundedDrawable(
                            context = requireContext(),
                            radiusDimen = R.dimen.default_corners_radius,
                            color = getPrimaryColor(),
                            opacity = 255
                        )
                    )
                }
                // A missing code argument becomes 0 and a missing email becomes an empty string.
                // The password is trimmed here in the same way that matchesPattern trims it for
                // validation.
                setOnClickListener {
                    (presenter as ResetPasswordPresenter).handleNextClick(arguments?.getInt("code") ?: 0, arguments?.getString("email").orEmpty(), passwordInput.text?.trim().toString())
                }
            }
            // Checking or unchecking the box re-runs the full rule check, which is what toggles
            // the Next button.
            termsConditionsPrivacyPolicyCheckbox.setOnCheckedChangeListener { _, _ ->
                updateRequirements()
            }
            // Every edit re-evaluates the rules and hides any error shown earlier by showError.
            passwordInput.doAfterTextChanged {
                updateRequirements()
                errorText.visibility = View.GONE
            }
            passwordToggleButton.setOnClickListener {
                // Switches the password between hidden and plain text
                val hidden = passwordInput.transformationMethod is PasswordTransformationMethod
                // A null transformation shows the password as plain text; setting the password
                // instance hides it again.
                passwordInput.transformationMethod = if (hidden) null else PasswordTransformationMethod.getInstance()
                // Replacing the transformation method can move the cursor, so it is put back at
                // the end of the text.
                passwordInput.setSelection(passwordInput.text?.length ?: 0)
                // The label names the next action: once the password is revealed the button reads
                // auth_hide, and once it is hidden it reads auth_show.
                passwordToggleButton.text = localizedTexts?.get(if (hidden) "auth_hide" else "auth_show")
            }
        }
    }

    /**
     * Checks the trimmed input, so leading or trailing spaces never count toward any rule.
     */
    fun matchesPattern(pattern: String) = binding.passwordInput.text?.trim().toString().matchesRegex(pattern)

    /**
     * Each rule drives one indicator's checked state. For example, a 7-character password leaves
     * charactersCountVerify unchecked, which keeps Next disabled whatever the other rules give.
     */
    fun updateRequirements() {
        val upperLowerCase = matchesPattern("(?=.*[a-z])(?=.*[A-Z])")
        binding.lettersCaseVerify.isChecked = upperLowerCase
        val digits = matchesPattern("^(?=.*\\d).+$")
        binding.oneNumberVerify.isChecked = digits
        val special = matchesPattern("(?=.*[@#\$&+()\\/*\"\':;!?.,~`\\-\\_\\[\\]|•√π÷×¶∆£¢€¥^°={}\\%©®™✓])")
        binding.oneSpecialSymbolVerify.isChecked = special
        val eightCharacters = matchesPattern(".{8,}")
        binding.charactersCountVerify.isChecked = eightCharacters

        // The infix `and` does not short-circuit, but all four values are already computed above,
        // so that has no effect here.
        passwordValid = upperLowerCase and digits and special and eightCharacters
        termsAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked
        binding.next.isEnabled = termsAccepted && passwordValid
    }

    /**
     * Labels get the provider's color, and the four rule indicators get a separate color for their
     * checked state.
     */
    override fun applyColors() {
        super.applyColors()

        setTextViewColors(
            colorsProvider.getColor(),
            binding.title,
            binding.stepInfo,
            binding.password,
            binding.passwordToggleButton,
            binding.termsConditionsPrivacyPolicyText
        )

        setCheckedTextColors(
            colorsProvider.getColor(),
            arrayOf<TextView>(
                binding.lettersCaseVerify,
                binding.oneNumberVerify,
                binding.oneSpecialSymbolVerify,
                binding.charactersCountVerify
            ),
            requireContext().getColor(R.color.sign_up_verify_text_checked)
        )
    }

    /**
     * Only the title uses the bold face; every other text view, including the input and the Next
     * button, uses the regular face.
     */
    override fun applyFonts() {
        super.applyFonts()

        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.title
        )

        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.stepInfo,
            binding.password,
            binding.passwordInput,
            binding.lettersCaseVerify,
            binding.oneNumberVerify,
            binding.oneSpecialSymbolVerify,
            binding.charactersCountVerify,
            binding.termsConditionsPrivacyPolicyCheckbox,
            binding.termsConditionsPrivacyPolicyText,
            binding.next,
        )
    }

    /**
     * Any key missing from texts gives a null; inside the string templates below, that null is
     * rendered as the literal text "null".
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        with(binding) {
            cancel.text = texts["Cancel"]
            title.text = texts["signup_Reset_password"]
            // The step numbers are fixed at 2 of 2; only the surrounding words are localized.
            stepInfo.text = "${texts["signup_Step"]} 2 ${texts["signup_of"]} 2"
            password.text = texts["auth_Password"]
            passwordInput.hint = texts["auth_tap_to_type_password"]
            lettersCaseVerify.text = texts["auth_upper_and_lower_cases"]
            oneNumberVerify.text = texts["auth_one_number"]
            oneSpecialSymbolVerify.text = texts["auth_one_special_character"]
            charactersCountVerify.text = texts["auth_8_characters"]
            next.text = texts["auth_Next"]
            passwordToggleButton.text = texts["auth_show"]

            val agreeText = texts["login_agree_to"]
            val termsText = texts["login_terms_and_conditions"]
            val andText = texts["login_and_the"]
            val privacyText = texts["settings_Privacy_Policy"]

            val fullText = SpannableString("$agreeText $termsText $andText $privacyText")

            // A link is attached only when its key is present, and tapping it goes through the
            // presenter's router.
            if (termsText != null) {
                fullText.setSpannableText(termsText) {
                    (presenter as ResetPasswordPresenter).router.navigateBack()
                }
            }
            if (privacyText != null) {
                fullText.setSpannableText(privacyText) {
                    (presenter as ResetPasswordPresenter).router.navigateBack()
                }
            }

            termsConditionsPrivacyPolicyText.text = fullText
            // Without LinkMovementMethod, the clickable spans would not react to taps.
            termsConditionsPrivacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * If handleBack(false) reports true, nothing more happens; otherwise the hosting activity is
     * finished.
     */
    override fun navigateBack() {
        if (handleBack(false)) {
            return
        }
        activity?.finish()
    }

    /**
     * Progress is shown on the activity level, with null as the second argument.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * The title, message and button text come from the stored map, so they are null if
     * localization has not arrived yet.
     */
    override fun showNoConnectionError() {
        UpdatePasswordResultDialogFragment.newInstance(
            title = localizedTexts?.get("constants_Uh_Oh"),
            message = localizedTexts?.get("work_order_try_later_error_message"),
            buttonText = localizedTexts?.get("OK"),
            primaryColor = getPrimaryColor(),
            isSuccess = false
        ).show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * unsafeBinding is nullable, so a call made after the view is gone does nothing; the text
     * shown here is hidden again on the next edit.
     */
    override fun showError(message: String) {
        unsafeBinding?.errorText?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    /**
     * The returned keys should cover every key read in setLocalization, by the toggle and by the
     * error dialog, or those texts come out null.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "signup_Reset_password", "signup_Step", "signup_of", "auth_Password",
            "auth_tap_to_type_password", "auth_upper_and_lower_cases", "auth_one_number",
            "auth_one_special_character", "auth_8_characters", "login_agree_to", "login_terms_and_conditions",
            "login_and_the", "settings_Privacy_Policy", "auth_Next", "Cancel", "auth_show", "auth_hide",
            "constants_Uh_Oh", "work_order_try_later_error_message", "OK",
            "password_enter_new_password_old_password_cant_reused"
        )
    }

    companion object {
        private const val DIALOG_TAG = "dialogTag"
    }
}
