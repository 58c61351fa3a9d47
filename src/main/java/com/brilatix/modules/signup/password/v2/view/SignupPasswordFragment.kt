/*
 * Shows the sign-up step where the user creates a password and checks it live against four rules
 * before handing it to the presenter. Each edit of the password field re-tests the trimmed text
 * against the four patterns in the companion object, ticks the matching rule rows and enables the
 * next button only when all four pass. The next button and the keyboard's done action both go
 * through onSignUpClicked. That method writes the typed text into the SignUpEntity from the
 * fragment arguments and passes it, with the sign-up code, to the presenter. Localized texts
 * arrive through setLocalization and are kept so the show/hide toggle can relabel itself later.
 */
package com.brilatix.modules.signup.password.v2.view

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.matchesRegex
import com.brilatix.core.utils.extensions.setCheckedTextColors
import com.brilatix.core.utils.extensions.setImeActionListener
import com.brilatix.core.utils.extensions.setScaledHint
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentSignUpPasswordBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.modules.signup.password.v2.di.DaggerSignupPasswordComponent
import com.brilatix.modules.signup.password.v2.di.SignupPasswordComponent
import com.brilatix.modules.signup.password.v2.presenter.SignupPasswordPresenter

class SignupPasswordFragment: BaseSignUpFragment<SignupPasswordContract.Presenter, SignupPasswordContract.View, FragmentSignUpPasswordBinding>(),
    SignupPasswordContract.View {
    /**
     * Set by setLocalization and read by the show/hide toggle; while it is still null, tapping the
     * toggle sets its label to null.
     */
    private var sessionLocalization: Map<String, String>? = null

    /**
     * Built on first access, which is injectDependencies, so the fragment must already be attached
     * to an activity whose application is an HqoApplication, or the cast fails.
     */
    private val component: SignupPasswordComponent by lazy {
        DaggerSignupPasswordComponent.create()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentSignUpPasswordBinding =
        FragmentSignUpPasswordBinding::inflate

    override fun getTitleView(): TextView? = binding.cancel

    override fun getToolbarId(): Int = R.id.toolbar

    override val viewForBind: SignupPasswordContract.View
        get() = this

    /**
     * These keys are the ones setLocalization and the toggle later look up in the received map.
     */
    override fun getLocalizationKeys(): MutableList<String> = mutableListOf(
        "signup_Create_password", "auth_Password", "auth_tap_to_type_password",
        "auth_upper_and_lower_cases", "auth_one_number",
        "auth_8_characters", "auth_one_special_character", "auth_Next",
        "Cancel", "auth_show", "auth_hide"
    )

    override fun applyColors() {
        super.applyColors()
        with(binding) {
            setTextViewColors(colorsProvider.getColor(),
                title, password, passwordToggleButton)

            // Rule rows use one text color when checked and the conditions color when not, so a
            // row's look follows its isChecked value set in afterTextChanged.
            setCheckedTextColors(
                colorsProvider.getColor(),
                arrayOf(lettersCaseVerify, oneNumberVerify, oneSpecialSymbolVerify, charactersCountVerify),
                requireContext().getColor(R.color.signup_create_password_conditions_text_color)
            )

            // Checked rows tint their checkmark with the primary color and unchecked rows use the
            // inactive color; the two states exclude each other, so their order does not change
            // which one applies.
            val checkboxDrawable = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    getPrimaryColor(),
                    requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color)
                )
            )

            // One tint list is shared by all four rule rows, so they always change color under the
            // same rules.
            TextViewCompat.setCompoundDrawableTintList(lettersCaseVerify, checkboxDrawable)
            TextViewCompat.setCompoundDrawableTintList(oneNumberVerify, checkboxDrawable)
            TextViewCompat.setCompoundDrawableTintList(oneSpecialSymbolVerify, checkboxDrawable)
            TextViewCompat.setCompoundDrawableTintList(charactersCountVerify, checkboxDrawable)
        }
    }

    override fun applyFonts() {
        super.applyFonts()
        with(binding) {
            applyFontToViews(
                fontsProvider.getBoldTypeface(),
                title
            )
            applyFontToViews(
                fontsProvider.getRegularTypeface(),
                password, passwordInput, lettersCaseVerify, oneNumberVerify, oneSpecialSymbolVerify,
                charactersCountVerify, next
            )
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here and captured by both the button and the done-action listeners; if the
        // argument is missing or of another type, it is null and submitting does nothing.
        val signUpEntity = arguments?.getSerializable("sign_up_entity") as? SignUpEntity
        with(binding) {
            // The button's look follows isEnabled: the inactive color while any rule fails and the
            // primary color once afterTextChanged enables it.
            next.background = StateListDrawable().apply {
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

            next.setOnClickListener {
                // Read at click time; Bundle.getInt gives 0 for a missing key, so signUpCode is
                // null only when the fragment has no arguments.
                val signUpCode = arguments?.getInt("argument_sign_up_code")
                onSignUpClicked(signUpEntity, signUpCode)
            }

            passwordInput.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    //no-op
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    //no-op
                }

                // Runs after every edit, so the rule rows and the button always reflect the
                // current text, including after deletions.
                override fun afterTextChanged(editable: Editable?) {
                    val matchesUpperAndLowerCase = matchesPasswordPattern(PASSWORD_LETTER_CASE_PATTERN)
                    lettersCaseVerify.isChecked = matchesUpperAndLowerCase

                    val matchesOneNumber = matchesPasswordPattern(PASSWORD_ONE_NUMBER_PATTERN)
                    oneNumberVerify.isChecked = matchesOneNumber

                    val matchesOneSpecialSymbol = matchesPasswordPattern(PASSWORD_ONE_SPECIAL_SYMBOL_PATTERN)
                    oneSpecialSymbolVerify.isChecked = matchesOneSpecialSymbol

                    val matchesCharacterCount = matchesPasswordPattern(PASSWORD_CHARACTER_COUNT_PATTERN)
                    charactersCountVerify.isChecked = matchesCharacterCount

                    // Non-short-circuit and over four booleans that were already computed; for
                    // example, "Abcdefg1" passes case, number and length but not the
                    // special-symbol rule, so the button stays disabled.
                    next.isEnabled = matchesUpperAndLowerCase and matchesOneNumber and matchesOneSpecialSymbol and
                            matchesCharacterCount
                }
            })

            // Switches the password between hidden and visible
            passwordToggleButton?.setOnClickListener {
                // The current state is taken before switching, so the label set below describes
                // the new state: hidden becomes visible and shows the hide text.
                val isHidden = passwordInput.transformationMethod is PasswordTransformationMethod
                passwordInput.transformationMethod = if (isHidden) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                passwordInput.setSelection(passwordInput.length())
                passwordToggleButton.text = sessionLocalization?.get(if (isHidden) "auth_hide" else "auth_show")
            }

            passwordInput.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
                // Submits only under the same condition as a tap on the enabled button, so the
                // done key cannot bypass the four rules.
                if (unsafeBinding?.next?.isEnabled == true) {
                    val signUpCode = arguments?.getInt("argument_sign_up_code")
                    onSignUpClicked(signUpEntity, signUpCode)
                }
            }
        }
    }

    /**
     * Stores the map before applying it so later toggle taps can pick the show or hide label from
     * it.
     */
    override fun setLocalization(texts: Map<String, String>) {
        sessionLocalization = texts
        binding.run {
            cancel.text = texts["Cancel"]
            title?.text = texts["signup_Create_password"]
            password?.text = texts["auth_Password"]
            passwordInput?.apply {
                hint = texts["auth_tap_to_type_password"]
                // Falls back to the bundled string resource when the map lacks the hint key.
                setScaledHint(texts["auth_tap_to_type_password"] ?:
                getString(R.string.auth_tap_to_type_password), R.dimen.text_size_14)
            }
            lettersCaseVerify?.text = texts["auth_upper_and_lower_cases"]
            oneNumberVerify?.text = texts["auth_one_number"]
            oneSpecialSymbolVerify?.text  = texts["auth_one_special_character"]
            charactersCountVerify?.text = texts["auth_8_characters"]
            next?.text = texts["auth_Next"]
            // Starts as the show label to match the field's hidden state.
            passwordToggleButton?.text = texts["auth_show"]
        }
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * handleBack(false) is tried first, and the presenter handles the back press only when that
     * call returns false.
     */
    override fun navigateBack() {
        if(!handleBack(false)) {
            (presenter as SignupPasswordPresenter).handleBackButtonClick()
        }
    }

    /**
     * With a null entity nothing happens; otherwise the entity is changed in place before the
     * presenter gets it.
     */
    fun onSignUpClicked(signUpEntity: SignUpEntity?, signUpCode: Int?) {
        if (signUpEntity != null) {
            // The full field text is stored, not the trimmed text the rules were checked against.
            signUpEntity.password = binding.passwordInput.text.toString()
            (presenter as SignupPasswordPresenter).handleNextClick(signUpEntity, signUpCode)
        }
    }

    /**
     * Trims leading and trailing whitespace before testing, so "  Ab1!xyz  " is checked as the
     * eight-character "Ab1!xyz" (for example, as eight characters for the length rule).
     */
    fun matchesPasswordPattern(pattern: String) = binding.passwordInput.text?.trim().toString()
        .matchesRegex(pattern)

    companion object {

        // Any eight or more characters, such as "abcdefgh"; a seven-character trimmed text fails.
        const val PASSWORD_CHARACTER_COUNT_PATTERN = ".{8,}"

        // A lookahead that needs at least one digit anywhere, followed by at least one character
        // of any kind.
        const val PASSWORD_ONE_NUMBER_PATTERN = "^(?=.*\\d).+$"

        // A lookahead that needs at least one character from the listed symbol set anywhere in the
        // text; letters and digits alone never satisfy it.
        const val PASSWORD_ONE_SPECIAL_SYMBOL_PATTERN = "(?=.*[@#\$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0={}\\%\u00a9\u00ae\u2122\u2713])"
        // lower case characters: "(?=.*[a-z])"
        // upper case characters: "(?=.*[A-Z])"
        const val PASSWORD_LETTER_CASE_PATTERN = "(?=.*[a-z])(?=.*[A-Z])"
    }
}
