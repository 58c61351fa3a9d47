/*
 * Runs the enter-code step of the forgot-password flow: a code input, a Next button and a link for
 * resending the code. It asks for localized strings by key, fills its labels from the returned map
 * and keeps that map for the resend result dialog shown later. Dependencies come from a Dagger
 * component built lazily from the application's component. Clicks on Next and resend go to one
 * shared listener class. The View contract methods switch the activity progress indicator, show
 * the incorrect-code label and report the resend outcome.
 */
package com.brilatix.modules.forgotpassword.entercode.view

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentForgotPasswordEnterCodeBinding
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.modules.forgotpassword.entercode.di.DaggerForgotPasswordEnterCodeComponent
import app.forgotpassword.listeners.ForgotPasswordEnterCodeClickListener
import com.brilatix.modules.signup.base.view.BaseSignUpFragment

class ForgotPasswordEnterCodeFragment : BaseSignUpFragment<ForgotPasswordEnterCodeContract.Presenter, ForgotPasswordEnterCodeContract.View, FragmentForgotPasswordEnterCodeBinding>(), ForgotPasswordEnterCodeContract.View {
    /**
     * Null until setLocalization runs. Until then every dialog text read from it is null.
     */
    private var localizedValuesMap: Map<String, String>? = null

    companion object

    /**
     * Built on first access, normally from injectDependencies. It needs the fragment to be
     * attached to an activity whose application is HqoApplication, because the cast fails
     * otherwise.
     */
    private val component by lazy { DaggerForgotPasswordEnterCodeComponent.factory().create((activity?.application as HqoApplication).appComponent, this) }

    override fun navigateBack() {
        // When handleBack(false) returns false, the host activity is finished instead, so back
        // from this step leaves the flow.
        if (!handleBack(false)) {
            activity?.finish()
        }
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordEnterCodeBinding
        get() = FragmentForgotPasswordEnterCodeBinding::inflate

    override fun getTitleView(): TextView {
        return binding.cancel
    }

    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    override val viewForBind: ForgotPasswordEnterCodeContract.View
        get() = this

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun getLocalizationKeys(): MutableList<String> {
        return mutableListOf(
            "auth_Enter_code",
            "signup_Step",
            "signup_of",
            "auth_Enter_the_four_digit_code",
            "auth_Next",
            "auth_not_get_code",
            "Success",
            "auth_Check_email_four_digit_code",
            "OK",
            "Oops",
            "mobile_access_screen_went_wrong",
            "auth_try_later",
            "Cancel",
            "auth_Code_incorrect",
            "auth_Codes_expire_after_5_minutes"
        )
    }


    override fun setLocalization(texts: MutableMap<String, String>) {
        // Cached because setResendEnabled builds its dialog later, outside this call, and reads
        // these texts then.
        localizedValuesMap = texts

        binding.cancel.text = texts["Cancel"]
        binding.title?.text = texts["auth_Enter_code"]
        // Builds the text from the localized words around fixed numbers, for example "Step 1 of
        // 2", so this screen is always step one of two.
        binding.stepInfo?.text = "${texts["signup_Step"]} 1 ${texts["signup_of"]} 2"
        // Joins the entry instruction and the expiry note on two lines in a single TextView.
        binding.description?.text = "${texts["auth_Enter_the_four_digit_code"]}\n${texts["auth_Codes_expire_after_5_minutes"]}"
        binding.next?.text = texts["auth_Next"]
        binding.doNotGetCode?.text = texts["auth_not_get_code"]
        binding.codeIncorrect?.text = texts["auth_Code_incorrect"]
    }

    override fun setResendEnabled(isSuccess: Boolean) {
        // Re-enables the resend link whatever the outcome. Only the dialog content depends on
        // isSuccess.
        binding.doNotGetCode.isEnabled = true

        // isSuccess selects the title, icon and message together. On failure, the message formats
        // R.string.auth_resend_error_message with two localized fragments rather than using one
        // key.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (isSuccess) localizedValuesMap?.get("Success") else localizedValuesMap?.get("Oops"))
            .setIcon(if (isSuccess) R.drawable.ic_card_action_done_mark else R.drawable.ic_close_error)
            .setMessage(if (isSuccess) localizedValuesMap?.get("auth_Check_email_four_digit_code") else getString(R.string.auth_resend_error_message, localizedValuesMap?.get("mobile_access_screen_went_wrong"), localizedValuesMap?.get("auth_try_later")))
            .setPositiveButton(
                localizedValuesMap?.get("OK")
            ) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setCancelable(true)
            .create()

        dialog.applyDialogFont(fontsProvider.getRegularTypeface())
        dialog.show()
    }

    override fun showCodeVerified() {
        // Makes the incorrect-code label visible. Nothing in this class hides it again.
        binding.codeIncorrect.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Next is enabled only while the code view reports that every digit is filled.
        binding.codeView.setCodeFilledListener { isFilled ->
            binding.next.isEnabled = isFilled
        }

        // StateListDrawable uses the first state set that matches. Disabled gets the inactive
        // colour and enabled gets the primary colour, so the button's look follows the isEnabled
        // changes above.
        binding.next.background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), createRoundedDrawable(requireContext(), R.dimen.default_corners_radius, ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive), 255))
            addState(intArrayOf(android.R.attr.state_enabled), createRoundedDrawable(requireContext(), R.dimen.default_corners_radius, getPrimaryColor(), 255))
        }

        // Next and the resend link share one listener class, built with 0 here and 1 below.
        binding.next.setOnClickListener(ForgotPasswordEnterCodeClickListener(this, 0))

        binding.doNotGetCode.setOnClickListener(ForgotPasswordEnterCodeClickListener(this, 1))
    }

    override fun applyColors() {
        super.applyColors()

        // Only the title, step info and description take the provider colour. Other views keep
        // what the base class applies.
        setTextViewColors(colorsProvider.getColor(), binding.title, binding.stepInfo, binding.description)
    }

    override fun applyFonts() {
        super.applyFonts()

        binding.apply {
            // The title is bold. The remaining text views and both buttons use the regular
            // typeface, the same one used for the resend dialog.
            applyFontToViews(fontsProvider.getBoldTypeface(), title)
            applyFontToViews(fontsProvider.getRegularTypeface(), stepInfo, description, next, doNotGetCode)
        }
    }
}
