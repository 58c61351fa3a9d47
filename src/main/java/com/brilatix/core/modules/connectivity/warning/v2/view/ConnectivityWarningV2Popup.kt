/*
 * Shows a bottom-sheet warning whose title, message and single button take localized texts, and
 * whose button dismisses the sheet. When the view is created, dependencies are injected from a
 * component the application context builds. The presenter is then bound and started, and fonts,
 * title color and an optional ripple background are applied. The presenter asks for texts through
 * getLocalizationKeys and delivers them through setLocalization. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.brilatix.core.modules.connectivity.warning.v2.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.core.databinding.FragmentConnectivityWarningDialogV2Binding
import com.brilatix.core.modules.connectivity.warning.v2.contract.ConnectivityWarningV2PopupContract
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupComponent
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupComponentProvider
import com.brilatix.core.modules.connectivity.warning.v2.presenter.ConnectivityWarningV2PopupPresenter
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setSingleClickListener

import javax.inject.Inject

class ConnectivityWarningV2Popup : BottomSheetDialogFragment(), ConnectivityWarningV2PopupContract.View {

    /**
     * Built on first access, which happens in onViewCreated; the application context must
     * implement the provider interface or the cast throws ClassCastException.
     */
    private val component: ConnectivityWarningV2PopupComponent by lazy {
        (requireActivity().applicationContext as ConnectivityWarningV2PopupComponentProvider).createComponent(this)
    }

    @Inject
    lateinit var presenter: ConnectivityWarningV2PopupPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    @Inject
    lateinit var primaryColorProvider: PrimaryColorProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var _binding: FragmentConnectivityWarningDialogV2Binding? = null
    /**
     * The cast throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    protected val binding get() = _binding as FragmentConnectivityWarningDialogV2Binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConnectivityWarningDialogV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the views so they are not held past the fragment's view lifecycle.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than earlier, so every injected field is uninitialized
        // until this line runs and must not be touched before it.
        component.inject(this)

        // The view is bound before onViewCreated so the presenter can already call back into it,
        // for example with setLocalization.
        presenter.bindView(this)
        presenter.onViewCreated()

        applyFontToViews(fontsProvider.getSolidTypeface(), binding.confirmationPositiveButton)
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.confirmationMessage)
        applyFontToViews(fontsProvider.getBrandsTypeface(), binding.confirmationTitle)

        setTextViewColors(colorsProvider.getColor(), binding.confirmationTitle)
        binding.confirmationPositiveButton.setSingleClickListener {
            dismiss()
        }
        binding.confirmationPositiveButton?.let { it.applyAccessibilityInfo(Button::class) }
        val resources = requireContext()
        // Int.MIN_VALUE means no primary color is available, and the button then keeps the
        // background from its layout.
        primaryColorProvider.getPrimaryColor(resources, sharedPreferences).let { primaryColor ->
            if (primaryColor != Int.MIN_VALUE) {
                val drawable = createRippleDrawable(primaryColor, requireContext())
                binding.confirmationPositiveButton.background = drawable
            }
        }
    }

    /**
     * These keys must match the ones read in setLocalization, or the matching view gets no text.
     */
    override fun getLocalizationKeys(): List<String> = arrayListOf(
        "OK",
        "error_no_connection_error",
        "error_title_no_connection_error",
    )

    override fun setLocalization(texts: Map<String, String>) {
        // Returns without effect when texts arrive after the view is destroyed; a key missing from
        // the map sets that view's text to null.
        val binding = _binding ?: return
        binding.confirmationTitle.text = texts["error_title_no_connection_error"]
        binding.confirmationMessage.text = texts["error_no_connection_error"]
        binding.confirmationPositiveButton.text = texts["OK"]
    }

    /**
     * Loading state has no visible effect in this popup.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    companion object
}
