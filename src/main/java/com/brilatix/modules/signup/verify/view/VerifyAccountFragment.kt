/*
 * Builds the sign-up screen that asks the user to verify their account, and sends the stored
 * sign-up data to the presenter when Next is tapped. newInstance writes the sign-up entity and an
 * SSO flag into the fragment arguments, and onClick reads them back under the same keys.
 * Dependencies come from a lazily built Dagger component. The overridden base-class hooks supply
 * the localization keys, fonts, colors and back handling. Back navigation and the Next action are
 * passed to the presenter.
 */
package com.brilatix.modules.signup.verify.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentSignUpVerifyAccountBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.di.DaggerVerifyAccountComponent
import com.brilatix.modules.signup.verify.di.VerifyAccountComponent
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter

class VerifyAccountFragment: BaseSignUpFragment<VerifyAccountContract.Presenter, VerifyAccountContract.View, FragmentSignUpVerifyAccountBinding>(), VerifyAccountContract.View {
    /**
     * Holds the last map handed to setLocalization.
     */
    private var localizationMap: Map<String, String>? = null
    /**
     * The component is built on the first read of value, which happens in injectDependencies. It
     * needs an attached activity whose application is an HqoApplication, or the cast throws.
     */
    val component: Lazy<VerifyAccountComponent>
            = lazy {
        DaggerVerifyAccountComponent.create()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpVerifyAccountBinding
        get() = FragmentSignUpVerifyAccountBinding::inflate

    override fun getToolbarId(): Int = R.id.toolbar
    override fun getTitleView(): TextView? = binding.cancelButton
    override val viewForBind: VerifyAccountContract.View
        get() = this

    override fun injectDependencies() {
        component.value.inject(this)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Each key listed here is looked up by the same string in setLocalization. A key left out
     * would give that view null text.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "auth_Verify_account",
            "auth_We_sent_you_email",
            "auth_Check_email_four_digit_code",
            "auth_Next",
            "Cancel"
        )
    }

    override fun setLocalization(localizationMapper: Map<String, String>) {
        localizationMap = localizationMapper
        with(binding) {
            cancelButton.text = localizationMapper["Cancel"]
            titleText?.text = localizationMapper["auth_Verify_account"]
            // The two localized sentences are passed as format arguments to the
            // verify_account_description string resource instead of being set directly.
            descriptionText?.text = getString(R.string.verify_account_description,
                localizationMapper["auth_We_sent_you_email"],
                localizationMapper["auth_Check_email_four_digit_code"])
            nextButton?.text = localizationMapper["auth_Next"]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the binding is in place before the Next button gets
        // its ripple background in the primary color.
        binding.nextButton.background = createRippleDrawable(getPrimaryColor(), requireContext())
        binding.nextButton.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        with(view) {
            // The clicked view is compared with the Next button by equality, so only that button
            // starts the action and any other view falls through with no effect.
            when(binding.nextButton) {
                // The cast throws if the injected presenter is not a VerifyAccountPresenter. The
                // entity may be null, and a missing "from_sso" argument counts as false because of
                // the == true check.
                this -> (presenter as VerifyAccountPresenter).handleNextClick(
                    arguments?.getSerializable("sign_up_entity") as SignUpEntity?,
                    arguments?.getBoolean("from_sso") == true
                )
            }
        }

    }


    override fun handleBack(isTag: Boolean): Boolean {
        return false
    }

    /**
     * The base class's back action is sent to the presenter instead of being handled here.
     */
    override fun navigateBack() {
        (presenter as VerifyAccountPresenter).onBackClicked()
    }

    override fun applyFonts() {
        super.applyFonts()
        with(fontsProvider) {
            applyFontToViews(getBoldTypeface(), binding.titleText)
            // The title gets the bold face, and the description and Next button get the regular
            // face.
            applyFontToViews(getRegularTypeface(), binding.descriptionText, binding.nextButton)
        }
    }

    override fun applyColors() {
        super.applyColors()
        with(colorsProvider) {
            setTextViewColors(getColor(), binding.titleText, binding.descriptionText)
        }
    }

    companion object {
        /**
         * The keys "from_sso" and "sign_up_entity" must match the ones onClick reads. A null
         * entity is stored as is and comes back as null.
         */
        fun newInstance(entity: SignUpEntity?,
                        cameFromDeepLink: Boolean): VerifyAccountFragment {
            val fragment = VerifyAccountFragment()
            val bundle = bundleOf(
                Pair("from_sso", cameFromDeepLink),
                Pair("sign_up_entity", entity),
            )
            fragment.arguments = bundle
            return fragment
        }
    }

}
