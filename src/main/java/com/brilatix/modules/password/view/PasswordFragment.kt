/*
 * Password step of a sign-in flow. It reads the email passed in its arguments, lets the user type
 * a password, and hands login and forgot-password requests to the presenter. Dagger builds a
 * PasswordComponent lazily from the app component, and injectDependencies runs it against this
 * fragment. The View methods report state back onto the screen: showLoading and hideLoading swap
 * the next button for a spinner, clearPassword and showPasswordError report failure, and
 * applyTheme loads splash images and passes them to the presenter's navigateToHome. Localized text
 * arrives through setLocalization and is kept in a map that the password toggle and the error
 * dialog read later.
 */
package com.brilatix.modules.password.view

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.setImeActionListener
import com.brilatix.core.utils.extensions.setScaledHint
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentPasswordBinding
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.di.DaggerPasswordComponent
import com.brilatix.modules.password.di.PasswordComponent
import com.brilatix.modules.password.presenter.PasswordPresenter
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment
import com.brilatix.utils.extensions.disableCopyPaste
import com.brilatix.utils.extensions.loadThemeImagesForSplash

class PasswordFragment : BaseToolbarFragment<PasswordContract.Presenter, PasswordContract.View, FragmentPasswordBinding>(), PasswordContract.View {
    /**
     * Hands the fragment itself to the base class as the contract View.
     */
    override val viewForBind: PasswordContract.View
        get() = this
    /**
     * Stays null until setLocalization runs. Before then, the password toggle and the error dialog
     * receive null text.
     */
    internal var localization: Map<String, String>? = null
    /**
     * Every key listed here is read back later from the map, either in setLocalization, in the
     * password toggle or in showPasswordError.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            BUTTON_CANCEL_KEY,
            TEXT_WELCOME_BACK_KEY,
            PASSWORD_KEY,
            LOGIN_TYPE_PASSWORD_KEY,
            VALIDATION_ERROR_KEY,
            GO_TO_WORK_KEY,
            FORGOT_PASSWORD_KEY,
            SHOW_PASSWORD_KEY,
            HIDE_PASSWORD_KEY,
            ERROR_TITLE,
            ERROR_MESSAGE_KEY,
            BUTTON_OK_KEY,
            ACCESSIBILITY_BACK_BUTTON_KEY
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean)
    -> FragmentPasswordBinding
        get() = FragmentPasswordBinding::inflate

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Built on first access, which must happen while the fragment is attached to an activity whose
     * application is an HqoApplication; otherwise the cast throws.
     */
    private val component: Lazy<PasswordComponent> =
        lazy {
            DaggerPasswordComponent
                .factory().create(
                    (activity?.application as HqoApplication).appComponent,
                    this)
        }

    companion object {
        private const val ARGUMENT_EMAIL = "EMAIL_AUTH"
        private const val APPROVE_ALPHA = 255

        private const val BUTTON_CANCEL_KEY = "Cancel"
        private const val TEXT_WELCOME_BACK_KEY = "auth_Welcome_back"
        private const val PASSWORD_KEY = "login_Password"
        private const val LOGIN_TYPE_PASSWORD_KEY = "auth_tap_to_type_password"
        private const val VALIDATION_ERROR_KEY = "error_invalid_user"
        private const val GO_TO_WORK_KEY = "login_Lets_go"
        private const val FORGOT_PASSWORD_KEY = "login_Forgot_Password"
        private const val SHOW_PASSWORD_KEY = "auth_show"
        private const val HIDE_PASSWORD_KEY = "auth_hide"
        private const val ERROR_TITLE = "constants_Uh_Oh"
        private const val ERROR_MESSAGE_KEY = "work_order_try_later_error_message"
        private const val BUTTON_OK_KEY = "OK"
        private const val ACCESSIBILITY_BACK_BUTTON_KEY = "Accessibility_back_button"

        /**
         * Stores the email under ARGUMENT_EMAIL, the same key that getEmail reads back.
         */
        fun newInstance(email: String) = PasswordFragment().apply {
            arguments = bundleOf(Pair(ARGUMENT_EMAIL, email))
        }
    }

    override fun injectDependencies() {
        // Reading component.value is what triggers the lazy build above.
        component.value.inject(this)
    }

    override fun showLoading() {
        binding.progressPassword.setVisible(true)
        // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout while the
        // spinner shows.
        binding.next.visibility = View.INVISIBLE
        binding.progressPassword.apply {
            // Spins the progress view a full turn about its own centre, since the pivots are 0.5
            // relative to itself. The linear interpolator keeps the speed constant, and the
            // animation repeats until hideLoading clears it. Each turn lasts the length set in the
            // integer resource.
            val rotate = RotateAnimation(0.0f,
                360.0f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f)
            rotate.interpolator = LinearInterpolator()
            rotate.repeatCount = Animation.INFINITE
            rotate.duration = this@PasswordFragment.resources.getInteger(R.integer.button_progress_animation_duration).toLong()
            startAnimation(rotate)
        }
    }

    override fun hideLoading() {
        // Goes through the nullable unsafeBinding, so a call when it is null does nothing.
        // Otherwise it undoes each step of showLoading.
        unsafeBinding?.apply {
            progressPassword.clearAnimation()
            progressPassword.setVisible(false)
            next.setVisible(true)
        }
    }

    override fun applyTheme(theme: ThemeEntity?) {
        // A null theme does nothing. Otherwise the loaded background and logo bitmaps are passed
        // to navigateToHome, which requires the presenter to be a PasswordPresenter for the cast
        // to hold.
        theme?.let {
            loadThemeImagesForSplash(requireContext(), it) { backgroundBitmap, logoBitmap ->
                (presenter as PasswordPresenter).navigateToHome(backgroundBitmap, logoBitmap)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the view is first created.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the toolbar clear of the status bar
        val toolbarPaddingTop = requireContext().getStatusBarHeight()
        // Replaces the toolbar's top padding rather than adding to it, and keeps the other three
        // sides as they were.
        binding.toolbar.setPaddingRelative(
            binding.toolbar.paddingStart,
            toolbarPaddingTop,
            binding.toolbar.paddingEnd,
            binding.toolbar.paddingBottom)
        binding.apply {
            // The button draws the inactive colour while disabled and the primary colour while
            // enabled. afterTextChanged below switches between the two states.
            next.background = StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled),
                    createRoundedDrawable(requireContext(),
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive),
                        APPROVE_ALPHA))
                addState(intArrayOf(android.R.attr.state_enabled),
                    createRoundedDrawable(requireContext(),
                        R.dimen.default_corners_radius,
                        getPrimaryColor(),
                        APPROVE_ALPHA))
            }
            next.setOnClickListener {
                (presenter as PasswordPresenter).login(getEmail(), inputField.text.toString())
            }
            forgotPasswordBtn.setOnClickListener {
                (presenter as PasswordPresenter).handleForgotPasswordClick(getEmail())
            }
            cancel.setOnClickListener {
                popBackStack()
            }
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // no-op
                }

                override fun afterTextChanged(s: Editable) {
                    // Any non-blank text enables next, so "  " keeps it disabled while " a"
                    // enables it. Each edit also hides the error that clearPassword shows.
                    binding.next.isEnabled = !s.isBlank()
                    binding.error.setVisible(false)
                }
            })

            passwordToggleButton.setOnClickListener {
                // Checks for the shared singleton to decide whether the text is masked. A masked
                // field switches to plain text and takes the hide label. Any other state becomes
                // masked and takes the show label.
                if (binding.inputField.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    passwordToggleButton.text = localization?.get(HIDE_PASSWORD_KEY)
                    inputField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    passwordToggleButton.text = localization?.get(SHOW_PASSWORD_KEY)
                    inputField.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end of the text after the transformation changes.
                inputField.setSelection(binding.inputField.text.toString().length)
            }
            inputField.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
                // Follows the same rule as the next button, so the keyboard's done action ignores
                // a blank field.
                if (binding.next.isEnabled) (presenter as PasswordPresenter).login(getEmail(), binding.inputField.text.toString())
            }
        }
        disableCopyPaste(binding.inputField)
    }

    /**
     * Returns an empty string when there are no arguments or no email among them.
     */
    internal fun getEmail(): String = arguments?.getString(ARGUMENT_EMAIL).orEmpty()

    override fun clearPassword() {
        // Shows the error text and ends loading. The typed text itself is left in the field.
        binding.error.setVisible(true)
        hideLoading()
    }

    override fun setLocalization(localization: Map<String, String>) {
        // Kept for later lookups of keys not applied here, such as the hide label and the error
        // dialog strings.
        this.localization = localization
        binding.apply {
            cancel.text = localization[BUTTON_CANCEL_KEY]
            passwordHeadline.text = localization[TEXT_WELCOME_BACK_KEY]
            passwordTitle.text = localization[PASSWORD_KEY]
            // Only the hint falls back to a string resource when its key is missing. The other
            // views get null text in that case.
            inputField.setScaledHint(localization[LOGIN_TYPE_PASSWORD_KEY]
                ?: getString(R.string.auth_tap_to_type_password),
                R.dimen.text_size_14)
            error.text = localization[VALIDATION_ERROR_KEY]
            next.text = localization[GO_TO_WORK_KEY]
            forgotPasswordBtn.text = localization[FORGOT_PASSWORD_KEY]
            toolbar.navigationContentDescription = localization[ACCESSIBILITY_BACK_BUTTON_KEY]
            passwordToggleButton.text = localization[SHOW_PASSWORD_KEY]
        }
    }

    override fun showPasswordError() {
        // Any localized string that is missing, or the whole map before setLocalization, reaches
        // the dialog as null.
        val updatePasswordResultDialogFragment =
            UpdatePasswordResultDialogFragment.newInstance(localization?.get(ERROR_TITLE),
                localization?.get(ERROR_MESSAGE_KEY), localization?.get(BUTTON_OK_KEY),
                getPrimaryColor(),
                isSuccess = false)
        // showNow adds the dialog synchronously to the child fragment manager, and only then is
        // loading hidden.
        updatePasswordResultDialogFragment.showNow(childFragmentManager, "noInternetDialogTag")
        hideLoading()
    }

    override fun applyColors() {
        // The toggle, cancel and forgot-password texts take the provider colour, while the next
        // button's container is tinted with the primary colour.
        val textViewArray = arrayOf(binding.passwordToggleButton, binding.cancel, binding.forgotPasswordBtn)
        val colors = colorsProvider.getColor()
        setTextViewColors(colors, *textViewArray)
        ViewCompat.setBackgroundTintList(binding.nextLayout, ColorStateList.valueOf(getPrimaryColor()))
        // The icon tint reads the provider colour again instead of reusing the value already read
        // into colors.
        iconTint = colorsProvider.getColor()
    }

    override fun applyFonts() {
        // Only the headline gets the bold typeface; every other text view listed gets the regular
        // one.
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.passwordHeadline)
        applyFontToViews(fontsProvider.getRegularTypeface(),
            binding.cancel)
        applyFontToViews(fontsProvider.getRegularTypeface(),
            binding.passwordTitle,
            binding.inputField,
            binding.error,
            binding.next,
            binding.forgotPasswordBtn,
            binding.passwordToggleButton)
    }

    /**
     * Set to false for this screen.
     */
    override val subscribeToConnectivityChanges: Boolean
        get() = false
}
