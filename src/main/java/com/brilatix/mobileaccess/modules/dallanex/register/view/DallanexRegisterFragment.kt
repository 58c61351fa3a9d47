/*
 * Shows the register screen's unsupported-device page and a submit button that only goes back. The
 * fragment gets its dependencies from a subcomponent that the application context supplies. It
 * gives the presenter the localization keys it needs and stores the returned strings via
 * setLocalization. When the presenter calls showUnsupportedDevice, it fills the page from those
 * stored strings. The toolbar icon, colours and fonts are supplied through the base class's hooks.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.R as HqoCoreR
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentDallanexRegisterBinding
import com.brilatix.mobileaccess.modules.dallanex.pin.DallanexCardCommunicator
import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponentProvider

class DallanexRegisterFragment: BaseToolbarFragment<DallanexRegisterContract.Presenter, DallanexRegisterContract.View, FragmentDallanexRegisterBinding>(), DallanexRegisterContract.View, DallanexCardCommunicator {
    /**
     * Lazy, so the activity exists when it is first read. The application context must implement
     * DallanexRegisterComponentProvider or the cast throws.
     */
    private val component by lazy {
        (requireActivity().applicationContext as DallanexRegisterComponentProvider).provideComponent(this)
    }

    /**
     * Null until the presenter delivers strings; only showUnsupportedDevice reads it, so that call
     * has to follow setLocalization.
     */
    private var localization: Map<String, String>? = null

    companion object {}

    /**
     * The lazy component is first read here, so this call needs an attached activity.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDallanexRegisterBinding
        get() = FragmentDallanexRegisterBinding::inflate


    override fun getBackIconRes(): Int = HqoCoreR.drawable.ic_toolbar_back

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * The presenter passes this list to the strings loader; the last three keys feed the
     * unsupported page, and a key left out here is also absent from the stored map.
     */
    override fun getLocalizationKeys(): List<String> {
            return listOf(
                "mobile_access_oops_dialog_title",
                "ProxyController_not_set_up_message",
                "constants_Go_Back",
                "mobile_access_sc_device_not_supported_title",
                "mobile_access_sc_device_not_supported_description",
                "mobile_access_try_again"
            )
        }

    /**
     * Returns the fragment itself, which implements the contract View that the presenter's
     * bindView casts to.
     */
    override val viewForBind: DallanexRegisterContract.View
        get() = this

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.title)
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.toolbarTitle
        )

        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.title
        )

        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.emailTitle,
            binding.emailField,
            binding.errorText,
            binding.submit
        )
    }

    /**
     * super.onViewCreated runs first; the submit button then only triggers the activity's back
     * handling, and does nothing once the fragment is detached and activity is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submit.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showUnsupportedDevice() {
        binding.dallanexUnsupportedPageView.setVisible(true)
        val dallanexTrackTypeface = fontsProvider.getRegularTypeface()
        // Calling toString on the nullable lookup turns a missing map or key into the text "null"
        // rather than throwing.
        val title = localization?.get("mobile_access_sc_device_not_supported_title").toString()
        val message = localization?.get("mobile_access_sc_device_not_supported_description").toString()
        val description = localization?.get("mobile_access_try_again").toString()
        binding.dallanexUnsupportedPageView.setupRetryView(
            dallanexTrackTypeface, getPrimaryColorValue(), title, message, description, false, true
        )
    }
}
