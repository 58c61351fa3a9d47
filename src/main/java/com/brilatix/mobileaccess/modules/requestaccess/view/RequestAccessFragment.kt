/*
 * Shows the mobile access request screen: a message with clickable links and an action button that
 * opens a confirmation bottom sheet before anything is sent. The fragment gets its dependencies
 * from a component built by the application context and binds itself to the presenter once its
 * view exists. The presenter then drives the screen through the contract methods for text, button
 * visibility, enabled state and loading. A confirmed dialog calls back into the presenter to send
 * the request.
 */
package com.brilatix.mobileaccess.modules.requestaccess.view

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.FragmentRequestAccessBinding
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.di.MobileRequestAccessComponentProvider
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponent
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter

class RequestAccessFragment: BaseFragment<RequestAccessPresenter, RequestAccessContract.View, FragmentRequestAccessBinding>(), RequestAccessContract.View,
    ConfirmationBottomSheetDialog.DialogBottomSheetListener {

    /**
     * Assigned in setLocalization; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localization: Map<String, String>

    /**
     * Built on first access in injectDependencies. This throws if the fragment has no activity or
     * if the application context is not a MobileRequestAccessComponentProvider.
     */
    private val component: RequestAccessComponent by lazy {
        (requireActivity().applicationContext as MobileRequestAccessComponentProvider).createComponent(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRequestAccessBinding
        get() = FragmentRequestAccessBinding::inflate

    override val viewForBind: RequestAccessContract.View
        get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Of these keys, setLocalization applies only the button text; the other two texts are kept in
     * localization.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "mobile_access_screen_mobile_access_screen_request_access_default",
            "mobile_access_screen_mobile_access_screen_request_access_cf",
            "mobile_access_screen_mobile_access_screen_request_access_button"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)

        // A tap only opens the dialog; the request itself waits for onConfirm.
        binding.actionButton.setOnClickListener { showConfirmationDialog() }
    }

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(),
            binding.messageText)
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.messageText, binding.actionButton)
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        binding.actionButton?.text =
            texts["mobile_access_screen_mobile_access_screen_request_access_button"]
    }

    override fun setRequestAccessText(textForTextView: Spanned) {
        binding.messageText.text = textForTextView
        // Without LinkMovementMethod, link spans inside the Spanned text would be drawn but would
        // not react to taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setRequestButtonVisible(isVisible: Boolean) {
        binding.actionButton.setVisible(isVisible)
    }

    override fun setRequestButtonEnabled(isEnabled: Boolean) {
        binding.actionButton.isEnabled = isEnabled
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showConfirmationDialog() {
        val primaryColor = getPrimaryColor()
        val confirmationBottomSheetDialog = ConfirmationBottomSheetDialog()
        // The dialog takes the primary colour from its arguments under the "primary_color" key.
        confirmationBottomSheetDialog.arguments = bundleOf(
            "primary_color" to primaryColor
        )
        confirmationBottomSheetDialog.show(childFragmentManager, "ConfirmationBottomSheetDialog")
    }

    override fun onConfirm() {
        // Runs only after the user confirms in the bottom sheet.
        presenter.requestMobileAccess()
    }

    override fun onResume() {
        super.onResume()
        // The block runs only while the presenter holds a view. Here onViewCreated has already
        // bound it, so the button's enabled state is refreshed on each resume from
        // isAccessWindowExpired.
        presenter.view?.apply {
            setRequestButtonEnabled(presenter.isAccessWindowExpired)
        }
    }

    companion object
}
