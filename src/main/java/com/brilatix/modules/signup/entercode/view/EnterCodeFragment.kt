/*
 * Enter-code sign-up screen: the fragment injects itself through a lazily built Dagger component
 * and keeps the localized strings from setLocalization for later dialogs. Filling the code view
 * enables the Next button, whose background follows that enabled state, and Next and the
 * did-not-get-code link pass clicks to EnterCodeClickListener. Presenter callbacks drive loading,
 * the code error label and a success or failure dialog. Back navigation either pops the back stack
 * or asks the presenter to cancel. The fragment's arguments carry the SignUpEntity and whether the
 * flow came from SSO.
 */
package com.brilatix.modules.signup.entercode.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSignUpEnterCodeBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.di.DaggerEnterCodeComponent
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter
import app.signup.entercode.EnterCodeClickListener
import io.embrace.android.embracesdk.Embrace

@StabilityInferred(parameters = 0)
class EnterCodeFragment : BaseSignUpFragment<EnterCodeContract.Presenter, EnterCodeContract.View, FragmentSignUpEnterCodeBinding>(), EnterCodeContract.View {
    /**
     * Null until setLocalization runs, so a dialog shown before then gets null titles and
     * messages.
     */
    private var localization: Map<String, String>? = null

    companion object {
        /**
         * signUpEntity may be null; it is stored under sign_up_entity and read back by
         * getSignUpEntity, and shouldPopOnBack reads fromSso.
         */
        fun newInstance(signUpEntity: SignUpEntity?, fromSso: Boolean): EnterCodeFragment {
            return EnterCodeFragment().apply {
                arguments = bundleOf(
                    "from_sso" to fromSso,
                    "sign_up_entity" to signUpEntity
                )
            }
        }
    }

    /**
     * Built on first access, which injectDependencies triggers. The fragment must be attached to
     * an activity whose application is HqoApplication, otherwise the cast throws.
     */
    private val component by lazy {
        DaggerEnterCodeComponent.factory().create(
            (activity?.application as HqoApplication).appComponent,
            this
        )
    }
    override fun getTitleView(): TextView? = binding.cancel

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * These are the keys the screen needs, and setLocalization and setProgressVisible read their
     * texts by these same names.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "auth_Enter_code",
            "auth_Enter_the_four_digit_code",
            "auth_Codes_expire_after_24_hours",
            "auth_not_get_code",
            "auth_Code_incorrect",
            "auth_Next",
            "Success",
            "auth_Check_email_four_digit_code",
            "OK",
            "Oops",
            "mobile_access_screen_went_wrong",
            "auth_try_later",
            "Cancel"
        )
    }

    override val viewForBind: EnterCodeContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpEnterCodeBinding
        get() = FragmentSignUpEnterCodeBinding::inflate

    override fun applyFonts() {
        super.applyFonts()
        (binding as FragmentSignUpEnterCodeBinding).run {
            applyFontToViews(fontsProvider.getBoldTypeface(), title)
            applyFontToViews(
                fontsProvider.getRegularTypeface(),
                description,
                next,
                doNotGetCode
            )
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Embrace.getInstance().endAppStartup()
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.apply {
            // Next is enabled only while the code view reports a filled code.
            codeView.setCodeFilledListener { codeFilled ->
                binding.next.isEnabled = codeFilled
            }
            next.run {
                // The background uses the inactive color when the button is disabled and the
                // primary color when it is enabled, so it follows the filled-code toggle above.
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
                // The same listener class handles both buttons, told apart by the 0 passed here
                // and the 1 below.
                setOnClickListener(EnterCodeClickListener(this@EnterCodeFragment, 0))
            }
            doNotGetCode.setOnClickListener(EnterCodeClickListener(this@EnterCodeFragment, 1))
        }
    }

    override fun applyColors() {
        super.applyColors()
        val primaryColorOpacity70 = colorsProvider.getColor()
        setTextViewColors(primaryColorOpacity70,
            binding.title,
            binding.description)
    }

    override fun showCodeError() {
        binding.codeIncorrect.setVisible(true)
    }

    /**
     * Despite the parameter name, show chooses the kind of dialog. True gives a success dialog
     * with the check-email message, and false gives an error dialog whose message formats the two
     * failure texts into auth_resend_error_message.
     */
    override fun setProgressVisible(show: Boolean) {
        // The did-not-get-code link is re-enabled in either case.
        with(binding.doNotGetCode) {
            isEnabled = true
        }
        AlertDialog.Builder(requireContext())
            .setTitle(if (show) localization?.get("Success") else localization?.get("Oops"))
            .apply {
                setIcon(
                    if (show) R.drawable.ic_card_action_done_mark else R.drawable.ic_close_error
                )
                setMessage(
                    if (show) localization?.get("auth_Check_email_four_digit_code")
                    else getString(R.string.auth_resend_error_message,
                        localization?.get("mobile_access_screen_went_wrong"),
                        localization?.get("auth_try_later")))
            }
            .setPositiveButton(localization?.get("OK")) { _, _ ->
            }
            .setCancelable(true)
            .show()
    }

    override fun navigateBack() {
        // When tryPopBackStack(false) returns false, nothing was popped, so the presenter cancels
        // instead; the cast relies on the module's EnterCodePresenter binding.
        if (!tryPopBackStack(false)) {
            (presenter as EnterCodePresenter).onCancel()
        }
    }

    override fun shouldPopOnBack(): Boolean {
        // True only when from_sso is true and the entity has isUserNameSkipped set to true;
        // missing arguments or a missing entity give false.
        return (arguments?.getBoolean("from_sso") == true) && getSignUpEntity()?.isUserNameSkipped == true
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.apply {
            cancel.text = texts["Cancel"]
            title?.text = texts["auth_Enter_code"]
            // The raw string joins the two texts with a newline, and a missing key shows as the
            // text null.
            description?.text = """${texts["auth_Enter_the_four_digit_code"]}
${texts["auth_Codes_expire_after_24_hours"]}"""
            next?.text = texts["auth_Next"]
            doNotGetCode?.text = texts["auth_not_get_code"]
            codeIncorrect?.text = texts["auth_Code_incorrect"]
        }
    }

    fun getSignUpEntity(): SignUpEntity? {
        // Returns null when there are no arguments or when no entity was passed to newInstance.
        return arguments?.getSerializable("sign_up_entity") as SignUpEntity?
    }
}
