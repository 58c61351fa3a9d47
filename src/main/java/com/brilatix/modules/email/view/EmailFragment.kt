/*
 * Runs the email-entry sign-in screen: the user types an address, and the Next button, the
 * keyboard Done action and loss of focus all run the same pattern check. Only when the check
 * passes does the presenter receive the text, trimmed and joined onto one line. The presenter
 * answers through the view methods here: loading state, no-connection error, unknown-domain
 * dialog, retry dialog and intents. Texts arrive through setLocalization, and every later message
 * reads that shared map. The fragment arguments can prefill the email and ask for a one-time
 * session-expired dialog.
 */
package com.brilatix.modules.email.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.HqoApplication
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.matchesRegex
import com.brilatix.core.utils.extensions.setImeActionListener
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentEmailBinding
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.di.DaggerEmailComponent
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.modules.locallogger.main.LocalLoggerFragment
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.utils.extensions.disableCopyPaste
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import io.embrace.android.embracesdk.Embrace
import java.util.Locale
import kotlin.jvm.functions.Function3

class EmailFragment : BaseFragment<EmailContract.Presenter, EmailContract.View, FragmentEmailBinding>(), EmailContract.View, View.OnFocusChangeListener {

    /**
     * Written only by validateEmailInput; both submit paths call it first, so they never act on a
     * stale result.
     */
    internal var emailValid = false
    /**
     * Null until setLocalization runs, so every reader uses a safe call and gets null text before
     * that.
     */
    private var localizedTexts: Map<String, String>? = null
    /**
     * Lazy, so it must first be read while attached: a null activity makes the cast to
     * HqoApplication throw.
     */
    private val component by lazy {
        DaggerEmailComponent
            .factory()
            .create(
                (activity?.application as HqoApplication).appComponent,
                this
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Embrace.getInstance().endAppStartup() // Indicates app opening process concluded.
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailBinding
        get() = FragmentEmailBinding::inflate

    override val viewForBind: EmailContract.View
        get() = this

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    /**
     * Validates only when focus leaves the field, so an error does not show while the user is
     * still typing.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            validateEmailInput()
        }
    }

    override fun onResume() {
        super.onResume()

        setDarkSystemBar(true)
        // Despite its name, showEmailError only calls startLaunchDarkly with an empty email here;
        // it shows no error.
        showEmailError("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.next.apply {
            // Picks a background by enabled state: the inactive colour when disabled and the
            // primary colour when enabled, both with the same corner radius and full alpha.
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
            setOnClickListener { validateEmailInput(); if (emailValid) presenter.validateEmail(binding.inputField.text.trim().lines().joinToString("")) }
        }

        binding.inputField.apply {
            onFocusChangeListener = this@EmailFragment
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Whitespace-only text keeps Next disabled, so its inactive background shows.
                    binding.next.isEnabled = s.isNotBlank()
                    // Only an exact match on the whole text opens these dialogs, e.g. "!FARM "
                    // with a trailing space does nothing.
                    when (s.toString()) {
                        "!FARM" -> FarmsDialogFragment().show(parentFragmentManager, "FarmsDialogFragment")
                        "!ENVIRONMENT" -> EnvironmentBottomSheet().show(parentFragmentManager, "EnvironmentBottomSheet")
                    }
                }
            })
        }

        binding.createAccountBtn?.apply {
            setTextColor(getPrimaryColor())
            setOnClickListener {
                // It replaces this screen and goes on the back stack, as the screens after it do.
                // Back then returns here with the typed text intact.
                navigateTo(CreateAccountFragment(), addToBackStack = true)
            }
        }

        binding.localLogger.apply {
            setTextColor(getPrimaryColor())
            setVisible(isLocalLoggingEnabled(sharedPreferences))
            setOnClickListener {
                navigateTo(LocalLoggerFragment(), addToBackStack = true)
            }
        }

        // Done on the keyboard follows the same validate-then-submit path as the Next button.
        binding.inputField.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
            validateEmailInput()
            if (emailValid) presenter.validateEmail(binding.inputField.text.trim().lines().joinToString(""))
        }

        // Prefills from the "signinEmail" argument; setText also fires the watcher, so a non-blank
        // value enables Next.
        arguments?.getString("signinEmail", null)?.let {
            binding.inputField.setText(it)
        }

        // getIdentifier returns 0 when the drawable is missing, which keeps the logo hidden.
        val resId = resources.getIdentifier("ic_landlord_branding", "drawable", requireContext().packageName)
        // Falls back to false when getLdClient gives no client, so branding shows only when the
        // flag is on and the drawable exists.
        val landlordBranding = darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.boolVariation("landlord_branding", false) ?: false
        if (resId > 0 && landlordBranding) {
            val icon = ResourcesCompat.getDrawable(resources, resId, null)
            if (icon != null) {
                binding.landlordBrandingLogo.setVisible(true)
                binding.landlordBrandingLogo.setImageDrawable(icon)
            }
        }

        // The flag is removed right after it is read, so if the view is created again from the
        // same arguments the dialog does not appear a second time.
        if (arguments?.getBoolean("show_token_expired_dialog", false) == true) {
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(localizedTexts?.get("Session_expired"))
                .setPositiveButton(localizedTexts?.get("OK")) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false).create()
            dialog.applyDialogFont(fontsProvider.getRegularTypeface())
            dialog.show()
        }
        arguments?.remove("show_token_expired_dialog")

        disableCopyPaste(binding.inputField)
    }

    /**
     * Local part of 1 to 256 letters, digits or + . _ % - ' `, then a domain label starting with a
     * letter or digit, then one or more dot labels; "a@localhost" fails because it has no dot
     * label.
     */
    internal fun validateEmailInput() {
        // Accepts addresses of the form local@domain.tld
        emailValid = binding.inputField.text.toString().matchesRegex(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+\\'\\`]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

        // The error text is always set, but it is visible only when the check fails.
        binding.errorText.apply {
            text = localizedTexts?.get("Valid_input")
            visibility = if (emailValid) View.GONE else View.VISIBLE
        }
    }

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.welcomeTitle, binding.emailHeadline, binding.inputField)
    }

    /**
     * Runs the same preference check three times, so headline, hint and create-account text always
     * use the same copy set.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        binding.next?.let {
            it.text = localizedTexts?.get("auth_Next")
        }
        binding.emailHeadline?.let {
            it.text = localizedTexts?.get(
                if (sharedPreferences.getBoolean("generic-copy-on-auth-landing-page", false)) "auth_Auth_access_the_app_with_your_email"
                else "auth_Auth_access_the_app_with_email"
            )
        }
        binding.inputField?.let {
            it.hint = localizedTexts?.get(
                if (sharedPreferences.getBoolean("generic-copy-on-auth-landing-page", false)) "auth_Enter_your_email"
                else "auth_Auth_tap_to_type_work_email"
            )
        }
        binding.createAccountBtn?.let {
            // Removing backslashes turns a text such as "don\'t" into "don't"; a missing key gives
            // an empty string rather than null on this branch.
            it.text = if (sharedPreferences.getBoolean("generic-copy-on-auth-landing-page", false)) localizedTexts?.get("auth_Need_help")
                        else localizedTexts?.get("auth_Auth_dont_have_a_work_email")?.replace("\\", "") ?: ""
        }
        // The uppercased constant picks the branch; its View result is then applied to the seven
        // decorative views below.
        val walkMeVisibility = when ("northwind".uppercase(Locale.getDefault())) {
            "CONTOSO" -> {
                binding.contentLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.welcomeTitle?.text = localizedTexts?.get("auth_Welcome_to_HqO")
                View.VISIBLE
            }
            else -> {
                binding.contentLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_grey))
                // Fills the login_to_app string with the localized prefix and the app name.
                binding.welcomeTitle?.text = `$InternalALPlugin`.formatString(
                    requireContext(),
                    arrayOf<Any?>(localizedTexts?.get("auth_Login_to"), `$InternalALPlugin`.getFormattedString(R.string.app_name, this)),
                    R.string.login_to_app)
                View.GONE
            }
        }
        binding.emailLogo?.visibility = walkMeVisibility
        binding.firstBubble?.visibility = walkMeVisibility
        binding.secondBubble?.visibility = walkMeVisibility
        binding.thirdBubble?.visibility = walkMeVisibility
        binding.fourthBubble?.visibility = walkMeVisibility
        binding.signinTop?.visibility = walkMeVisibility
        binding.signinBottom?.visibility = walkMeVisibility
    }

    /**
     * Does nothing until localizedTexts is set, because the whole dialog is built inside the let.
     */
    override fun showDialogMessage(domain: String, supportEmail: String) {
        val currentContext = requireContext()
        localizedTexts?.let {
            AlertDialog.Builder(currentContext)
                .setTitle(it["auth_Company_Email_Not_Found"])
                .setMessage("${it["auth_email_not_registered_to_buildings"]?.replace("{domain}", domain)} " +
                        "${it["auth_work_email_not_personal_address"]}\n\n" +
                        "${it["auth_correct_email_seeing_error"]}")
                .setPositiveButton(it["auth_Report"]) { _, _ ->
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, it["support_email_subject_sign_in_issue"])
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
                    intent.putExtra(Intent.EXTRA_TEXT, domain)
                    // Goes through launchIntent, so the tap does nothing on a device with no app
                    // that handles mailto.
                    launchIntent(intent)
                }
                .setNegativeButton(it["auth_Close"]) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun showNoConnectionError() {
        // Shares errorText with the validation message, so whichever runs last sets the text.
        binding.errorText.apply {
            text = localizedTexts?.get("auth_no_internet_error")
            visibility = View.VISIBLE
        }
    }

    /**
     * Hands the email to startLaunchDarkly as its fourth argument, with the first three arguments
     * empty.
     */
    override fun showEmailError(email: String) {
        startLaunchDarkly("", "", "", email, "YOUR_LAUNCHDARKLY_MOBILE_KEY")
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Holds all 20 keys that this class reads from localizedTexts, including both copy variants
     * chosen in setLocalization.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "auth_email_not_registered_to_buildings",
            "auth_work_email_not_personal_address",
            "auth_correct_email_seeing_error",
            "auth_Close",
            "auth_Report",
            "auth_Company_Email_Not_Found",
            "auth_Welcome_to_HqO",
            "auth_Login_to",
            "auth_Next",
            "auth_Auth_access_the_app_with_email",
            "auth_Auth_tap_to_type_work_email",
            "auth_Auth_dont_have_a_work_email",
            "Valid_input",
            "OK",
            "Session_expired",
            "auth_no_internet_error",
            "auth_Enter_your_email",
            "auth_Auth_access_the_app_with_your_email",
            "auth_Need_help",
            "support_email_subject_sign_in_issue"
        )
    }

    override fun applyFonts() {
        // The title gets the bold typeface and the other views get the regular one.
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.welcomeTitle)
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.emailHeadline,
            binding.inputField,
            binding.errorText,
            binding.next,
            binding.createAccountBtn,
            binding.localLogger
        )
    }

    override fun launchIntent(intent: Intent?) {
        // Checking resolveActivity first avoids ActivityNotFoundException when no app handles the
        // intent.
        if (intent != null && intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun showRetryDialog(onRepeatCallback: () -> Unit) {
        // The primary colour goes in the dialog's arguments, but the callback is set only as a
        // field on this instance.
        GuestProcessDialog().apply {
            arguments = bundleOf(Pair("primaryColor", this@EmailFragment.getPrimaryColor()))
            repeatCallback = onRepeatCallback
        }.show(childFragmentManager, "proceedDialog")
    }

    companion object {

        /**
         * The bundle can carry "signinEmail" and "show_token_expired_dialog", which onViewCreated
         * reads.
         */
        fun newInstance(bundle: Bundle?): EmailFragment = EmailFragment().apply {
            arguments = bundle
        }
    }

}
