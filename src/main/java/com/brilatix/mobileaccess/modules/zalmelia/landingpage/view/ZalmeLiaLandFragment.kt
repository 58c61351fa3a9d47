/*
 * Implements the view side of a presenter contract for a landing screen. It switches between an
 * onboarding view, a retry view for errors or unsupported devices, and a child fragment that lists
 * cards. Dependencies come from a component built lazily from the application context. Localized
 * texts arrive through setLocalization for the keys in getLocalizationKeys and are stored in a
 * map. The error, empty-state and dialog methods read that map, so if they run before texts
 * arrive, their labels become the string "null". onViewCreated wires the listeners, onCreate
 * registers a permission launcher, and onDestroy disconnects the presenter.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.mobileaccess.zalmelia.ZalmeLiaLandClickListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.utils.showAlertDialog
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentZalmeliaLandBinding
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCAccessComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.brilatix.mobileaccess.utils.extentions.hasFineLocationPermission
import com.brilatix.mobileaccess.utils.getAppName
import swiperefresh.FragmentRefreshListener

class ZalmeLiaLandFragment : BaseToolbarFragment<SCMobileAccessPresenter, ZalmeLiaContract.View, FragmentZalmeliaLandBinding>(), ZalmeLiaContract.View {
    companion object {
        fun newInstance() =
            ZalmeLiaLandFragment()
    }

    private var localization: Map<String, String>? = null
    /**
     * Resolved on first access, which happens in injectDependencies. The cast throws
     * ClassCastException if the application context does not implement SCAccessComponentProvider.
     */
    private val component by lazy {
        (requireActivity().applicationContext as SCAccessComponentProvider).provideComponent(
            this
        )
    }

    /**
     * Must be assigned in onCreate before clearState uses it. Launching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationPermissionResultLauncher: ActivityResultLauncher<String>

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Every key read elsewhere in this class comes from this list. A key added to a view method
     * but not here would show up there as "null".
     */
    override fun getLocalizationKeys(): List<String?> {
        return listOf(
            "mobile_access_sc_device_not_supported_title",
            "mobile_access_sc_device_not_supported_description",
            "mobile_access_sc_screen_title",
            "mobile_access_sc_something_went_wrong",
            "mobile_access_sc_try_again_text",
            "mobile_access_sc_contact_support_text",
            "mobile_access_contact_support",
            "mobile_access_try_again",
            "mobile_access_sc_landing_page_description",
            "mobile_access_sc_landing_page_expanded_description",
            "mobile_access_sc_activate_digital_key",
            "mobile_access_oops_dialog_title",
            "ProxyController_not_set_up_message",
            "constants_Go_Back"
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZalmeliaLandBinding
        get() = FragmentZalmeliaLandBinding::inflate

    override fun getToolbarId(): Int = com.brilatix.mobileaccess.R.id.sc_toolbar

    override fun getBackIconRes(): Int = com.brilatix.core.R.drawable.ic_toolbar_close

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment reaches the STARTED state.
        locationPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // The permission result is not acted upon here
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(FragmentRefreshListener(this, 2))
        binding.retryView.setTryAgainClickListener(ZalmeLiaLandClickListener(this, 2))
        binding.retryView.setContactSupportClickListener(ZalmeLiaLandClickListener(this, 1))
        binding.landingPageView.setActivateDigitalKeyClickListener(ZalmeLiaLandClickListener(this, 2))
    }

    override val viewForBind: ZalmeLiaContract.View get() = this

    /**
     * Caches the full map in localization so that later state methods can build their texts from
     * it.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.titleText.text = texts["mobile_access_sc_screen_title"]
        // When the key is absent, toString on the null value yields the literal text "null"
        // instead of throwing.
        val descriptionText = texts["mobile_access_sc_landing_page_description"].toString()
        // The {appName} placeholder is filled from sharedPreferences. With the safe call, a
        // missing key skips the replace and still ends up as "null" after toString.
        val descriptionExtendedText = texts["mobile_access_sc_landing_page_expanded_description"]
            ?.replace("{appName}", getAppName(sharedPreferences))
            .toString()
        val activateDigitalKeyButtonText = texts["mobile_access_sc_activate_digital_key"].toString()
        binding.landingPageView.setLocalization(descriptionText, descriptionExtendedText, activateDigitalKeyButtonText)
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.titleText
        )
    }

    override fun applyColors() {
        colorsProvider.getColor()
        binding.titleText.setTextColor(colorsProvider.getColor())
    }

    /**
     * Shows the retry view with the something-went-wrong and contact-support texts and no
     * try-again option. The landing page stays hidden.
     */
    override fun showContent() {
        binding.retryView.setVisible(true)
        binding.landingPageView.setVisible(false)
        binding.retryView.setupRetryView(
            fontsProvider.getRegularTypeface(),
            getPrimaryColor(),
            localization?.get("mobile_access_sc_something_went_wrong").toString(),
            localization?.get("mobile_access_sc_contact_support_text").toString(),
            localization?.get("mobile_access_contact_support").toString(),
            displayTryAgain = false,
            displayUnsupportedPage = false
        )
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun showOnboarding() {
        binding.landingPageView.setColors(getPrimaryColor())
        binding.retryView.setVisible(false)
        binding.landingPageView.setVisible(true)
    }

    override fun clearState() {
        // Below Android S, it asks for fine location when that permission is not yet granted and
        // does nothing else. On S and above, it only shows the progress indicator.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (!requireContext().hasFineLocationPermission() && context != null) {
                locationPermissionResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            showLoading()
        }
    }

    /**
     * Unlike showContent and showGenericError, this does not hide landingPageView. Only the retry
     * view is made visible, in its unsupported-device mode.
     */
    override fun showEmptyState() {
        binding.retryView.setVisible(true)
        binding.retryView.setupRetryView(
            fontsProvider.getRegularTypeface(),
            getPrimaryColor(),
            localization?.get("mobile_access_sc_device_not_supported_title").toString(),
            localization?.get("mobile_access_sc_device_not_supported_description").toString(),
            localization?.get("mobile_access_try_again").toString(),
            displayTryAgain = false,
            displayUnsupportedPage = true
        )
    }

    /**
     * Same layout as showContent, but with the try-again text and displayTryAgain set to true.
     */
    override fun showGenericError() {
        binding.retryView.setVisible(true)
        binding.landingPageView.setVisible(false)
        binding.retryView.setupRetryView(
            fontsProvider.getRegularTypeface(),
            getPrimaryColor(),
            localization?.get("mobile_access_sc_something_went_wrong").toString(),
            localization?.get("mobile_access_sc_try_again_text").toString(),
            localization?.get("mobile_access_try_again").toString(),
            displayTryAgain = true,
            displayUnsupportedPage = false
        )
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * The alert's single positive action runs the block below, which leaves the screen by
     * dispatching back on the hosting activity, if there is one.
     */
    override fun showDialogUsingMockSdk() {
        showAlertDialog(
            context = requireContext(),
            title = localization?.get("mobile_access_oops_dialog_title").toString(),
            message = localization?.get("ProxyController_not_set_up_message").toString(),
            positiveText = localization?.get("constants_Go_Back").toString(),
            intIcon = R.drawable.ic_attention_grey,
            intColor = getPrimaryColor()
        ) {
            activity?.onBackPressed()
        }
    }

    override fun showCards(
        cards: List<CardEntity>,
        isPrintCardAllowed: Boolean
    ) {
        binding.landingPageView.setVisible(false)
        // Pull-to-refresh is disabled when printing is allowed. For example, isPrintCardAllowed =
        // true gives isEnabled = false.
        binding.refreshLayout.isEnabled = !isPrintCardAllowed

        // A new card fragment is built on every call and receives the list under the "cards_list"
        // argument key.
        val cardFragment = ZalmeLiaCardFragment().apply {
            arguments = bundleOf("cards_list" to cards)
        }

        // replace swaps out any earlier card fragment in child_container. commitAllowingStateLoss
        // lets this run after state is saved without throwing, at the cost of the transaction not
        // being restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.child_container, cardFragment)
            .commitAllowingStateLoss()

        // Persists the same flag under "card_generating". apply writes it asynchronously.
        sharedPreferences.edit().putBoolean("card_generating", isPrintCardAllowed).apply()
    }

    override fun navigateToHome() {
        // Hands the view lifecycle owner to the presenter, so the presenter's work is tied to this
        // fragment's view rather than to the fragment itself.
        presenter.startZalmeLiaClient(viewLifecycleOwner)
    }

    override fun onDestroy() {
        // The presenter is disconnected before super.onDestroy, while the fragment's injected
        // state is still in place.
        presenter.disconnect()
        super.onDestroy()
    }
}
