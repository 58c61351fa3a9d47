/*
 * Renders the privacy and security menu: four action buttons under a collapsing toolbar. It builds
 * its own Dagger component lazily from the application's app component and passes itself in, so
 * the injected router navigates from this fragment. Clicks on three buttons go to presenter
 * handlers, while update password calls the presenter's router directly. Overridden hooks apply
 * colors, fonts, loading state and the localized texts whose keys are listed here.
 */
package com.brilatix.modules.privacysecurity.view

import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentPrivacyAndSecurityBinding
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.modules.privacysecurity.di.DaggerPrivacySecurityComponent
import com.brilatix.modules.privacysecurity.di.PrivacySecurityComponent
import com.brilatix.utils.extensions.getActionBarSize

class PrivacySecurityFragment : BaseFragment<PrivacySecurityPresenter, PrivacySecurityContract.View, FragmentPrivacyAndSecurityBinding>(),
    PrivacySecurityContract.View{

    private var localizationTexts: Map<String, String>? = null

    private val component: PrivacySecurityComponent by lazy {
        // The cast requires the host application to be HqoApplication. If activity is null at
        // first access, the safe call yields null and the non-null cast throws, so the component
        // must first be used while the fragment is attached.
        DaggerPrivacySecurityComponent.factory().create((activity?.application as HqoApplication).appComponent, this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrivacyAndSecurityBinding =
        FragmentPrivacyAndSecurityBinding::inflate
    override val viewForBind
        get() = this
    override fun getLocalizationKeys(): List<String> = listOf(
            "profile_privacy_and_sequrity",
            "privacy_Update_password",
            "privacy_Request_my_data",
            "privacy_Clear_cache",
            "privacy_Delete_my_account"
        )

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The expanded title sits below the toolbar. For example, if the action bar is 56 px and
        // default_quarter_margin is 4 px, the title starts 60 px from the top.
        val toolbarHeight = requireContext().getActionBarSize()
        val marginTop = resources.getDimensionPixelSize(R.dimen.default_quarter_margin) + toolbarHeight
        binding.collapsing.expandedTitleMarginTop = marginTop

        with(binding.appbar) {
            val params = (layoutParams as CoordinatorLayout.LayoutParams).also { params ->
                params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
                // The appbar is made just tall enough for the expanded title: the top margin, plus
                // text_size_28, plus a half margin below. Continuing the example with 28 px and 8
                // px, the height is 60 + 28 + 8 = 96 px.
                params.height = marginTop + this@PrivacySecurityFragment.resources.getDimensionPixelSize(R.dimen.text_size_28) +
                        this@PrivacySecurityFragment.resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }
            // Reassigning layoutParams makes the view request a new layout; changing fields on the
            // params object alone would not.
            layoutParams = params
        }

        with(binding) {
            val activity = requireActivity()
            (activity as? AppCompatActivity)?.setupToolbar(toolbar!!)
            (activity as? AppCompatActivity)?.setHomeAsUpIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow_black, null)!!)

            // Users flagged as signed in via SSO do not get the update password button. The flag
            // defaults to false, so the button shows when the key is absent.
            privacySecurityUpdatePasswordButton.setVisible(
                !sharedPreferences.getBoolean("is_user_authorized_via_sso", false)
            )

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // Unlike the other buttons, this one skips any presenter handler and goes straight to
            // the router.
            privacySecurityUpdatePasswordButton.setOnClickListener { presenter.router.navigateToUpdatePassword() }
            privacySecurityRequestDataButton.setOnClickListener { presenter.handleRequestMyDataClick() }
            privacySecurityClearCacheButton.setOnClickListener { presenter.handleClearCacheClick() }
            privacySecurityDeleteAccountButton.setOnClickListener { presenter.handleDeleteMyAccountClick() }
        }
    }

    override fun applyColors() {
        // The delete button keeps the fixed admin_pink color, which sets it apart from the
        // primary-colored actions below.
        binding.privacySecurityDeleteAccountButton.setTitleColor(ContextCompat.getColor(requireContext(), R.color.admin_pink))

        with(colorsProvider) {
            val primaryColor = colorsProvider.getColor()

            binding.privacySecurityUpdatePasswordButton.setTitleColor(primaryColor)
            binding.privacySecurityRequestDataButton.setTitleColor(primaryColor)
            binding.privacySecurityClearCacheButton.setTitleColor(primaryColor)

            // Both title states use the primary color, so the title keeps its color as the toolbar
            // collapses and expands.
            binding.collapsing.setExpandedTitleColor(primaryColor)
            binding.collapsing.setCollapsedTitleTextColor(primaryColor)
        }
    }

    override fun applyFonts() {
        with(fontsProvider) {
            // One bold typeface goes to all four buttons and to the collapsed title; the expanded
            // title gets its bold typeface from a separate call below.
            getBoldTypeface().let { titleFont ->
                binding.privacySecurityUpdatePasswordButton.setTitleFont(titleFont)
                binding.privacySecurityRequestDataButton.setTitleFont(titleFont)
                binding.privacySecurityClearCacheButton.setTitleFont(titleFont)
                binding.privacySecurityDeleteAccountButton.setTitleFont(titleFont)
                binding.collapsing?.setCollapsedTitleTypeface(titleFont)
            }

            getBoldTypeface().let { expandedTitleFont ->
                binding.collapsing?.setExpandedTitleTypeface(expandedTitleFont)
            }
        }
    }

    override fun showLoading() {
        // Loading is shown through the inherited showActivityProgress, not through a view in this
        // fragment's layout.
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * A key missing from textsMap gives a null title or description, because the lookups have no
     * fallback. This also applies to the back button description, which is read here but not among
     * getLocalizationKeys.
     */
    override fun setLocalization(textsMap: Map<String, String>) {
        localizationTexts = textsMap
        with(binding) {
            toolbar.setNavigationContentDescription(textsMap["Accessibility_back_button"])
            (requireActivity() as? AppCompatActivity)?.title = textsMap["profile_privacy_and_sequrity"]
            privacySecurityUpdatePasswordButton.setTitle(textsMap["privacy_Update_password"])
            privacySecurityRequestDataButton.setTitle(textsMap["privacy_Request_my_data"])
            privacySecurityClearCacheButton.setTitle(textsMap["privacy_Clear_cache"])
            privacySecurityDeleteAccountButton.setTitle(textsMap["privacy_Delete_my_account"])
        }
    }

    companion object

}
