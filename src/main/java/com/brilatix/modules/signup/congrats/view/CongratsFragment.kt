/*
 * Shows the success screen after sign-up or after a password reset, and one boolean argument picks
 * the description and button texts. The Dagger component is built lazily from the application's
 * component and injects this fragment, which then acts as the presenter's view. The go button
 * sends clicks through a ViewClickListener tagged as the congrats next action. Back navigation and
 * the preloaded-home callback both cast the presenter to CongratsPresenter and call it. Colors,
 * fonts and localized texts are applied through base-class hooks.
 */
package com.brilatix.modules.signup.congrats.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.signup.click.ViewClickListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentSignUpCongratsBinding
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.congrats.di.CongratsComponent
import com.brilatix.modules.signup.congrats.di.DaggerCongratsComponent
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter
import com.brilatix.utils.extensions.loadThemeImagesForSplash

class CongratsFragment: BaseSignUpFragment<CongratsContract.Presenter, CongratsContract.View, FragmentSignUpCongratsBinding>(),
    CongratsContract.View {

    companion object {
        private const val IS_COMING_FROM_FORGOT_PASSWORD = "coming_from_forgot_password"

        /**
         * Stores the flag under the forgot-password key. An instance without arguments reads it as
         * false and shows the sign-up texts.
         */
        fun newInstance(isComingForChangePassword: Boolean) =
            CongratsFragment().apply {
                arguments = bundleOf(IS_COMING_FROM_FORGOT_PASSWORD to isComingForChangePassword)
            }
    }

    /**
     * Built on first access. The fragment must be attached, because a null activity or an
     * application that is not an HqoApplication makes the cast throw.
     */
    private val component: Lazy<CongratsComponent> = lazy {
        DaggerCongratsComponent.factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    override val viewForBind: CongratsContract.View
        get() = this

    override fun injectDependencies() {
        component.value.inject(this)
    }

    override fun getToolbarId() = R.id.toolbar

    override fun getTitleView(): TextView? {
        return null
    }

    override fun handleBack(isBack: Boolean): Boolean {
        return false
    }

    //navigate to email
    override fun navigateBack() {
        (presenter as CongratsPresenter).back()
    }

    /**
     * A null theme does nothing, so showContent is never called. Otherwise the splash images load
     * first, and the callback ignores both of its arguments and asks the presenter to show
     * content.
     */
    override fun showPreloadedHome(theme: ThemeEntity?, preloadedHomeData: PreloadedHomeData) {
        theme?.let { themeEntity ->
            loadThemeImagesForSplash(requireContext(), themeEntity) { _, _ ->
                (presenter as CongratsPresenter).showContent()
            }
        }
    }

    override fun applyColors() {
        super.applyColors()

        colorsProvider.getColor().also { textColor ->
            setTextViewColors(textColor, binding.title, binding.description)
        }
    }

    override fun applyFonts() {
        super.applyFonts()

        fontsProvider.getBoldTypeface().also { typeface ->
            applyFontToViews(typeface, binding.title)
        }

        fontsProvider.getRegularTypeface().also { typeface ->
            applyFontToViews(typeface, binding.description, binding.go)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.go.apply {
            // The ripple background uses the primary color, so the button follows the theme.
            background = createRippleDrawable(getPrimaryColor(), requireContext())
            setOnClickListener(ViewClickListener(this@CongratsFragment, ViewClickListener.TYPE_NAVIGATION_NEXT_CONGRATS))
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpCongratsBinding
        get() =
        FragmentSignUpCongratsBinding::inflate

    /**
     * This list must include every key that setLocalization reads, for both the sign-up and the
     * password-reset variant.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "signup_congratulations",
        "auth_account_was_created_successfully",
        "Cancel",
        "login_Lets_go",
        "auth_Login",
        "auth_password_saved_successfully"
    )

    override fun setLocalization(texts: Map<String, String>) {

        binding.apply {
            title?.text = texts["signup_congratulations"]

            // If the flag is true, the description uses auth_password_saved_successfully; if it is
            // false or there are no arguments, it uses auth_account_was_created_successfully. A
            // key missing from texts gives null text.
            description?.text = texts[
                if (arguments?.getBoolean(
                        IS_COMING_FROM_FORGOT_PASSWORD,
                        false
                    ) == true
                ) "auth_password_saved_successfully"
                else "auth_account_was_created_successfully"
            ]

            // The same flag picks the button label: auth_Login after a password reset and
            // login_Lets_go after sign-up.
            go?.text = texts[
                if (arguments?.getBoolean(
                        IS_COMING_FROM_FORGOT_PASSWORD,
                        false
                    ) == true
                ) "auth_Login"
                else "login_Lets_go"
            ]
        }
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }
}
