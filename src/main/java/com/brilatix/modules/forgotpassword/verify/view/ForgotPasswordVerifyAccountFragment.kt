/*
 * Screen that tells the user a code was emailed, with Next and Cancel buttons for the
 * password-reset flow. Its Dagger component is built lazily from the application component and
 * this fragment, and injectDependencies fills in the presenter from it. bindingInflater supplies
 * the sign-up verify-account layout binding. The presenter loads the strings named by
 * getLocalizationKeys and hands them back through setLocalization, keyed by the same constants.
 * The email in this fragment's arguments is forwarded unchanged when Next is clicked.
 */
package com.brilatix.modules.forgotpassword.verify.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentSignUpVerifyAccountBinding
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import com.brilatix.modules.forgotpassword.verify.di.DaggerForgotPasswordVerifyAccountComponent
import com.brilatix.modules.forgotpassword.verify.di.ForgotPasswordVerifyAccountComponent
import com.brilatix.modules.signup.base.view.BaseSignUpFragment

class ForgotPasswordVerifyAccountFragment:
    BaseSignUpFragment<ForgotPasswordVerifyAccountContract.Presenter, ForgotPasswordVerifyAccountContract.View, FragmentSignUpVerifyAccountBinding>(),
    ForgotPasswordVerifyAccountContract.View {

    override fun getToolbarId(): Int = R.id.toolbar
    /**
     * The cancel button serves as the title view.
     */
    override fun getTitleView(): TextView? = binding.cancelButton

    /**
     * Lazy, so the activity's application is read only on first use. The cast throws if the
     * activity is null or its application is not HqoApplication.
     */
    private val component: ForgotPasswordVerifyAccountComponent by lazy {
        DaggerForgotPasswordVerifyAccountComponent
            .createFactory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpVerifyAccountBinding
        get() = FragmentSignUpVerifyAccountBinding::inflate

    /**
     * These keys must match the ones read in setLocalization. Any key missing from the returned
     * map leaves null text.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        AUTH_VERIFY_ACCOUNT,
        AUTH_WE_SENT_YOU_EMAIL,
        AUTH_CHECK_EMAIL_FOUR_DIGIT_CODE,
        AUTH_NEXT,
        CANCEL
    )

    override val viewForBind: ForgotPasswordVerifyAccountContract.View
        get() = this

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun applyColors() {
        super.applyColors()
        // The title and description take the provider's color after the base colors are applied.
        setTextViewColors(colorsProvider.getColor(), binding.titleText, binding.descriptionText)
    }

    override fun applyFonts() {
        super.applyFonts()
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.titleText)
        // The title uses the bold typeface, and the description and Next button use the regular
        // one.
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.descriptionText, binding.nextButton)
    }

    override fun setLocalization(texts: Map<String, String?>) {
        binding.cancelButton.text = texts[CANCEL]
        binding.titleText?.text = texts[AUTH_VERIFY_ACCOUNT]
        // The two localized sentences are joined through the verify_account_description format
        // resource.
        binding.descriptionText?.text = getString(
            R.string.verify_account_description,
            texts[AUTH_WE_SENT_YOU_EMAIL],
            texts[AUTH_CHECK_EMAIL_FOUR_DIGIT_CODE]
        )
        binding.nextButton?.text = texts[AUTH_NEXT]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.apply {
            // The ripple background uses the primary color, so the button matches the theme.
            background = createRippleDrawable(getPrimaryColor(), requireContext())
            // The email is read from this fragment's arguments on each click, so a missing
            // argument passes null on to the router.
            setOnClickListener { presenter.handleNextClick(arguments?.getString("email")) }
        }
    }

    override fun navigateBack() {
        // If handleBack(false) reports that nothing was handled, the whole activity is closed.
        if (!handleBack(false)) {
            activity?.finish()
        }
    }

    /**
     * These are case-sensitive localization keys, shared by getLocalizationKeys and
     * setLocalization.
     */
    companion object {
        private const val AUTH_VERIFY_ACCOUNT = "auth_Verify_account"
        private const val AUTH_WE_SENT_YOU_EMAIL = "auth_We_sent_you_email"
        private const val AUTH_CHECK_EMAIL_FOUR_DIGIT_CODE = "auth_Check_email_four_digit_code"
        private const val AUTH_NEXT = "auth_Next"
        private const val CANCEL = "Cancel"
    }

}
