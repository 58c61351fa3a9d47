/*
 * Runs the password-change screen: three password fields, a show/hide toggle for each, four rule
 * checkmarks for the new password and a submit button. Every edit in any field runs the shared
 * textWatcher, which calls isSubmitEnabled. That call re-evaluates the new-password rules (ticking
 * the checkmarks) and the repeat-field match (showing or hiding the warning), and the button is
 * enabled only when all of them pass. The Done key on the last field sends the current and new
 * passwords to the presenter. The presenter answers through the View methods, which show an inline
 * error or a result dialog; closing the dialog clears the fields and navigates back. Toggle labels
 * and dialog texts are read from localizedTexts, which setLocalization fills.
 */
package com.brilatix.modules.updatepassword.view

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.google.android.material.textfield.TextInputLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.matchesRegex
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setCheckedTextColors
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setImeActionListener
import com.brilatix.core.utils.extensions.setScaledHint
import com.brilatix.databinding.FragmentUpdatePasswordBinding
import com.brilatix.entities.shared.StatusResponseEntity
import com.brilatix.modules.locallogger.toggle.view.LocalLoggerSwitchDialogFragment
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.di.DaggerUpdatePasswordComponent
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter
import app.updatepassword.listeners.UpdatePasswordClickListener
import app.updatepassword.listeners.UpdatePasswordFocusListener
import com.brilatix.utils.extensions.disableCopyPaste

class UpdatePasswordFragment : BaseToolbarFragment<UpdatePasswordPresenter, UpdatePasswordContract.View, FragmentUpdatePasswordBinding>(), UpdatePasswordContract.View {

    /**
     * Built on first access, in injectDependencies. It needs the fragment attached: with no
     * activity, casting null to HqoApplication throws, and an application of another type throws
     * ClassCastException.
     */
    val componentLazy = lazy {
        DaggerUpdatePasswordComponent.factory()
            .create(
                (activity?.application as HqoApplication).getAppComponent(),
                this
            )
    }

    /**
     * Null until setLocalization runs. Readers use ?., so before then the toggle labels are
     * compared against null and the dialogs receive null texts.
     */
    private var localizedTexts: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdatePasswordBinding
        get() = UpdatePasswordBindingInflater
    override fun getToolbarId(): Int = R.id.toolbar
    override val viewForBind
        get() = this
    /**
     * Keys of the texts this screen uses. setLocalization, togglePasswordVisibility and the result
     * dialogs look texts up by these exact strings, so renaming a key here means renaming it where
     * it is read too.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "password_Update_Password",
            "password_Current_Password",
            "password_enter_current_password",
            "Valid_input",
            "password_New_Password",
            "password_Confirm_New_Password",
            "password_minimum_characters",
            "auth_show",
            "auth_hide",
            "auth_upper_and_lower_cases",
            "auth_one_number",
            "auth_8_characters",
            "auth_one_special_character",
            "password_Success",
            "password_password_updated",
            "Close", "constants_Uh_Oh",
            "work_order_try_later_error_message",
            "OK",
            "password_enter_new_password_old_password_cant_reused",
            "password_new_password_not_valid",
            "password_current_password_not_valid",
            "Accessibility_back_button"
        )

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as FragmentUpdatePasswordBinding

        with(binding.next) {
            // Two mutually exclusive states: disabled draws the inactive sign-in color and enabled
            // draws getPrimaryColor(). Setting next.isEnabled from the text watcher is therefore
            // enough to recolor the button.
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createRoundedDrawable(
                        requireContext(),
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.signin_next_button_inactive
                        ),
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
            setOnClickListener(UpdatePasswordClickListener(this@UpdatePasswordFragment, CLICK_LISTENER_SAVE_BUTTON))
        }

        // All three fields share one watcher, so an edit in any of them recomputes whether the
        // button is enabled. The new-password field gets a second watcher below; it is added
        // later, so it runs after this one.
        binding.inputField.addTextChangedListener(textWatcher)
        binding.inputFieldNew.addTextChangedListener(textWatcher)
        binding.inputFieldRepeat.addTextChangedListener(textWatcher)
        binding.inputFieldNew.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateNewPasswordRules()
                }
            }
        )
        // Each focus listener gets a code naming its field. The focus codes reuse the values 0 to
        // 2 of the click codes, so the two sets are told apart only by the listener class that
        // receives them.
        with(binding.inputField) { setOnFocusChangeListener(UpdatePasswordFocusListener(this@UpdatePasswordFragment, FOCUS_LISTENER_FIELD_CURRENT_PASSWORD)) }
        with(binding.inputFieldNew) { setOnFocusChangeListener(UpdatePasswordFocusListener(this@UpdatePasswordFragment, FOCUS_LISTENER_FIELD_NEW_PASSWORD)) }
        with(binding.inputFieldRepeat) { setOnFocusChangeListener(UpdatePasswordFocusListener(this@UpdatePasswordFragment, FOCUS_LISTENER_FIELD_CONFIRM_NEW_PASSWORD)) }

        binding.currentPasswordToggleButton.setOnClickListener(UpdatePasswordClickListener(this, CLICK_LISTENER_CURRENT_PASSWORD_TOGGLE))
        binding.newPasswordToggleButton.setOnClickListener(UpdatePasswordClickListener(this, CLICK_LISTENER_NEW_PASSWORD_TOGGLE))
        binding.confirmNewPasswordToggleButton.setOnClickListener(UpdatePasswordClickListener(this, CLICK_LISTENER_CONFIRM_PASSWORD_TOGGLE))

        // The keyboard's Next action moves focus down the form in order: current, then new, then
        // repeat.
        binding.inputField.setImeActionListener(EditorInfo.IME_ACTION_NEXT) {
            binding.inputFieldNew.requestFocus()
        }
        binding.inputFieldNew.setImeActionListener(EditorInfo.IME_ACTION_NEXT) {
            binding.inputFieldRepeat.requestFocus()
        }
        // Done submits only when isSubmitEnabled passes, the same check that enables the button.
        // The texts are passed as typed; the rule check for the new password works on a trimmed
        // copy.
        binding.inputFieldRepeat.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
            if (isSubmitEnabled()) {
                presenter.handleUpdatePasswordClick(
                    binding.inputField.text.toString(),
                    binding.inputFieldNew.text.toString()
                )
            }
        }
        disableCopyPaste(binding.inputField, binding.inputFieldNew, binding.inputFieldRepeat)
    }

    /**
     * Stores the map for later lookups and fills every static label. A missing key sets a label to
     * null, which displays as empty, while hints get an empty string through orEmpty. All three
     * toggles start on the show label, which togglePasswordVisibility compares against.
     */
    override fun setLocalization(localizedTexts: Map<String, String>) {
        this.localizedTexts = localizedTexts

        with(binding) {
            titleText.text = localizedTexts["password_Update_Password"]
            currentPasswordTitle.text = localizedTexts["password_Current_Password"]
            inputField.setScaledHint(localizedTexts["password_enter_current_password"].orEmpty(), R.dimen.text_size_14)
            newPasswordTitle.text = localizedTexts["password_New_Password"]
            confirmNewPasswordTitle.text = localizedTexts["password_Confirm_New_Password"]
            confirmNewPasswordError.text = localizedTexts["Valid_input"]
            next.text = localizedTexts["password_Update_Password"]
            inputFieldNew.setScaledHint(localizedTexts["password_minimum_characters"].orEmpty(), R.dimen.text_size_14)
            inputFieldRepeat.setScaledHint(localizedTexts["password_minimum_characters"].orEmpty(), R.dimen.text_size_14)
            currentPasswordToggleButton.text = localizedTexts["auth_show"]
            newPasswordToggleButton.text = localizedTexts["auth_show"]
            confirmNewPasswordToggleButton.text = localizedTexts["auth_show"]
            lettersCaseVerify.text = localizedTexts["auth_upper_and_lower_cases"]
            oneNumberVerify.text = localizedTexts["auth_one_number"]
            oneSpecialSymbolVerify.text = localizedTexts["auth_one_special_character"]
            charactersCountVerify.text = localizedTexts["auth_8_characters"]
            toolbar.navigationContentDescription = localizedTexts["Accessibility_back_button"]
        }
    }

    override fun applyFonts() {
        with(binding) {
            applyFontToViews(
                fontsProvider.getBoldTypeface(),
                titleText,
                currentPasswordTitle,
                newPasswordTitle,
                confirmNewPasswordTitle
            )

            applyFontToViews(
                fontsProvider.getRegularTypeface(),
                inputField,
                currentPasswordToggleButton,
                inputFieldNew,
                newPasswordToggleButton,
                inputFieldRepeat,
                confirmNewPasswordToggleButton,
                confirmNewPasswordError,
                next
            )

            applyFontToViews(
                fontsProvider.getRegularTypeface(),
                lettersCaseVerify,
                oneNumberVerify,
                oneSpecialSymbolVerify,
                charactersCountVerify
            )
        }
    }

    override fun applyColors() {
        with(binding) {
            setTextViewColors(
                colorsProvider.getColor(),
                titleText,
                currentPasswordToggleButton,
                newPasswordToggleButton,
                confirmNewPasswordToggleButton,
                currentPasswordTitle,
                newPasswordTitle,
                confirmNewPasswordTitle
            )

            setCheckedTextColors(
                colorsProvider.getColor(),
                arrayOf(lettersCaseVerify, oneNumberVerify, oneSpecialSymbolVerify, charactersCountVerify),
                requireContext().getColor(R.color.signup_create_password_conditions_text_color),
            )

            // Ticked rules tint their compound drawables with the primary color and unticked rules
            // with the inactive checkmark color. A ColorStateList uses the first entry whose state
            // matches, so the checked entry is listed first.
            val checkColors = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    getPrimaryColor(),
                    requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color)
                )
            )

            listOf(
                lettersCaseVerify,
                oneNumberVerify,
                oneSpecialSymbolVerify,
                charactersCountVerify
            ).forEach {
                TextViewCompat.setCompoundDrawableTintList(it, checkColors)
            }
        }
    }

    override fun showLoading() = showActivityProgress(true, null)
    override fun hideLoading() = showActivityProgress(false, null)

    /**
     * Blank messages are ignored, so the warning never opens empty. The message stays only until
     * the next checkRepeatPassword, which rewrites the text to the Valid_input string and
     * recomputes the warning's visibility from the repeat field.
     */
    override fun showErrorMessage(errorMessage: String) {
        if (errorMessage.isNotBlank()) {
            with(binding) {
                inputWarnRepeat.visibility = View.VISIBLE
                confirmNewPasswordError.text = errorMessage
            }
        }
    }

    /**
     * Shows the result dialog in its failure form: isSuccess is false, and the texts are the
     * generic error title, the try-later message and OK.
     */
    override fun showPasswordUpdated() {
        val dialog = UpdatePasswordResultDialogFragment.newInstance(
            title = localizedTexts?.get("constants_Uh_Oh"),
            message = localizedTexts?.get("work_order_try_later_error_message"),
            buttonText = localizedTexts?.get("OK"),
            primaryColor = getPrimaryColor(),
            isSuccess = false
        )
        dialog.closeCallback = closeDialogCallback
        dialog.show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Shows the dialog in its success form, with the success title, the password-updated message
     * and a Close button. Both dialogs use DIALOG_TAG and closeDialogCallback, so closing either
     * one clears the fields and leaves the screen.
     */
    override fun showPasswordUpdateResult(responseEntity: StatusResponseEntity) {
        val dialog = UpdatePasswordResultDialogFragment.newInstance(
            title = localizedTexts?.get("password_Success"),
            message = localizedTexts?.get("password_password_updated"),
            buttonText = localizedTexts?.get("Close"),
            primaryColor = getPrimaryColor(),
            isSuccess = true
        )
        dialog.closeCallback = closeDialogCallback
        dialog.show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * Uses the non-short-circuit and, so both helpers always run. Their side effects (checkmark
     * ticks, repeat warning) are therefore refreshed even when the current password is blank. The
     * current password only has to be non-blank; no other rule is applied to it.
     */
    fun isSubmitEnabled(): Boolean {
        val binding = binding as FragmentUpdatePasswordBinding
        val isCurrentPasswordValid = binding.inputField.text.toString().isNotBlank()
        val isNewPasswordValid = updateNewPasswordRules()
        val isRepeatPasswordValid = checkRepeatPassword()
        return isCurrentPasswordValid.and(isNewPasswordValid)
            .and(isRepeatPasswordValid)
    }

    /**
     * Each rule both ticks its checkmark and counts toward the result, and all four must pass. The
     * length rule counts the trimmed text: "Abc12#xy" (8 characters) passes it, while " Abc12#x"
     * with a leading space (7 characters after trimming) does not.
     */
    fun updateNewPasswordRules(): Boolean = with(binding) {
        val password = inputFieldNew.text.toString()
        val hasLetter = matchesPattern(password, "(?=.*[a-z])(?=.*[A-Z])")
        lettersCaseVerify.isChecked = hasLetter
        val hasNumber = matchesPattern(password, "^(?=.*\\d).+\$")
        oneNumberVerify.isChecked = hasNumber
        val hasSpecialSymbol = matchesPattern(
            password,
            "(?=.*[@#\$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0={}\\%\u00a9\u00ae\u2122\u2713])"
        )
        oneSpecialSymbolVerify.isChecked = hasSpecialSymbol
        val hasLength = matchesPattern(password, ".{8,}")
        charactersCountVerify.isChecked = hasLength

        return@with hasLetter
            .and(hasNumber)
            .and(hasSpecialSymbol)
            .and(hasLength)
    }

    /**
     * Applies the same four rules to the repeat field, without trimming, and also requires it to
     * equal the new password exactly. Unlike updateNewPasswordRules, it ticks no checkmarks; it
     * only drives the warning under the field.
     */
    fun checkRepeatPassword(): Boolean = with(binding) {
        val repeatPassword = inputFieldRepeat.text.toString()
        val isPasswordValid = repeatPassword.matchesRegex("(?=.*[a-z])(?=.*[A-Z])")
            .and(repeatPassword.matchesRegex("^(?=.*\\d).+\$"))
            .and(
                repeatPassword.matchesRegex(
                    "(?=.*[@#\$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0={}\\%\u00a9\u00ae\u2122\u2713])"
                )
            )
            .and(repeatPassword.matchesRegex(".{8,}"))
            .and(inputFieldNew.text.toString() == inputFieldRepeat.text.toString())
        // The warning is shown only while both fields are filled and the repeated password does not fit
        inputWarnRepeat.visibility =
            if (!inputFieldNew.text.isBlank() && !isPasswordValid && repeatPassword.isNotBlank()) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the warning's space in the layout, so the form
                // does not shift while the user types.
                View.INVISIBLE
            }
        // Resets the warning text on every call, replacing any message set by showErrorMessage. A
        // missing key, or localization not yet set, gives an empty string.
        confirmNewPasswordError.text = localizedTexts?.get("Valid_input").orEmpty()
        return@with isPasswordValid
    }

    /**
     * Flips one field between masked and plain text, based on the button's current label. If the
     * label reads the show text, the password is revealed and the label becomes the hide text;
     * otherwise the field is masked again. Before setLocalization runs, the label never matches,
     * so a tap masks the field.
     */
    fun togglePasswordVisibility(
        toggleButton: TextView,
        inputField: EditText,
        inputLayout: TextInputLayout
    ) {
        // Replaces any click action on the layout's end icon with one that does nothing.
        inputLayout.setEndIconOnClickListener { }
        // Saved so the selection can be put back after the transformation method changes below.
        val selectionStart = inputField.selectionStart
        val selectionEnd = inputField.selectionEnd
        if (toggleButton.text.toString() == localizedTexts?.get("auth_show")) {
            toggleButton.text = localizedTexts?.get("auth_hide")
            inputField.transformationMethod = null
        } else {
            toggleButton.text = localizedTexts?.get("auth_show")
            inputField.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        inputField.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Clearing each field fires the shared text watcher, so the checkmarks untick and the button
     * is disabled before the presenter's router navigates back.
     */
    private val closeDialogCallback: () -> Unit = {
        with(binding) {
            inputField.setText("")
            inputFieldNew.setText("")
            inputFieldRepeat.setText("")
        }
        presenter.updatePasswordRouter.navigateBack()
    }

    /**
     * Trims before matching, so leading and trailing spaces never count toward a rule. The only
     * call in this file passes a non-null string.
     */
    fun matchesPattern(
        input: String?,
        pattern: String
    ): Boolean {
        return input?.trim().toString().matchesRegex(pattern)
    }

    /**
     * Created along with the fragment, but it reads binding only inside its callbacks, so it must
     * not fire before the view exists; onViewCreated is where it is attached. Every edit also
     * hides errorText.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) = with(binding) {
            next.isEnabled = isSubmitEnabled()
            errorText.visibility = View.GONE
            // Typing this text into a field opens the local logger switch dialog
            if (s.toString() == "!FARM") {
                val localLoggerSwitchFragment = LocalLoggerSwitchDialogFragment()
                localLoggerSwitchFragment.show(parentFragmentManager, "LocalLoggerSwitchDialogFragment")
            }
        }
    }

    /**
     * Codes passed to the shared click and focus listener classes to tell which control raised the
     * event. DIALOG_TAG names both result dialogs in childFragmentManager.
     */
    companion object {
        const val DIALOG_TAG = "dialogTag"
        const val CLICK_LISTENER_SAVE_BUTTON = 0
        const val CLICK_LISTENER_CURRENT_PASSWORD_TOGGLE = 1
        const val CLICK_LISTENER_NEW_PASSWORD_TOGGLE = 2
        const val CLICK_LISTENER_CONFIRM_PASSWORD_TOGGLE = 3
        const val FOCUS_LISTENER_FIELD_CURRENT_PASSWORD = 0
        const val FOCUS_LISTENER_FIELD_NEW_PASSWORD = 1
        const val FOCUS_LISTENER_FIELD_CONFIRM_NEW_PASSWORD = 2
    }
}
