/*
 * Shows a confirmation bottom sheet. Its message and two button labels come from the fragment
 * arguments, styled with an injected font and color. The view binding exists only between
 * onCreateView and onDestroyView. onViewCreated builds the Dagger component, injects fields, binds
 * the presenter and then wires the buttons. Either button dismisses the sheet and then reports the
 * choice to an optional listener.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.BottomSheetConfirmationV1Binding
import com.brilatix.modules.confirmationbottomsheet.v1.contract.ConfirmationBottomSheetV1Contract
import com.brilatix.modules.confirmationbottomsheet.v1.di.ConfirmationBottomSheetV1Component
import com.brilatix.modules.confirmationbottomsheet.v1.di.DaggerConfirmationBottomSheetV1Component
import com.brilatix.modules.confirmationbottomsheet.v1.presenter.ConfirmationBottomSheetV1Presenter
import javax.inject.Inject

class ConfirmationBottomSheetV1 : BottomSheetDialogFragment(), ConfirmationBottomSheetV1Contract.View {

    private var binding: BottomSheetConfirmationV1Binding? = null
    /**
     * Valid only while the view exists; after onDestroyView the binding is null and this cast
     * fails.
     */
    private val requiredBinding: BottomSheetConfirmationV1Binding
        get() = binding as BottomSheetConfirmationV1Binding
    /**
     * Built on first access, which happens in onViewCreated; the hosting activity's application
     * must be an HqoApplication or the cast fails.
     */
    private val component: ConfirmationBottomSheetV1Component by lazy {
        DaggerConfirmationBottomSheetV1Component.factory().create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    @Inject lateinit var presenter: ConfirmationBottomSheetV1Presenter
    @Inject lateinit var fontsProvider: FontsProvider
    @Inject lateinit var colorsProvider: ColorsProvider
    /**
     * If this is unset when a button is tapped, the sheet still dismisses but no callback runs.
     */
    var listener: ConfirmationBottomSheetListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetConfirmationV1Binding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because the presenter and providers used below are lateinit
        // and would throw if read before it.
        component.inject(this)
        // The presenter receives the view before it is told the view was created, so it can call
        // back into it.
        presenter.bindView(this)
        presenter.onViewCreated()

        applyFontToViews(fontsProvider.getSolidTypeface(), requiredBinding.confirmationNegativeButton, requiredBinding.confirmationPositiveButton)
        setTextViewColors(colorsProvider.getColor(), requiredBinding.confirmationMessage)

        // In both handlers dismissal happens before the listener is notified.
        requiredBinding.confirmationNegativeButton.setSingleClickListener {
            dismiss()
            listener?.onCancel()
        }

        requiredBinding.confirmationPositiveButton.setSingleClickListener {
            dismiss()
            listener?.onConfirm()
        }

        with(requiredBinding) {
            // A missing key or a missing arguments bundle yields an empty string, so the views
            // show blank text instead of failing.
            confirmationMessage?.text = arguments?.getString(BUNDLE_CONFIRMATION_MESSAGE, "").orEmpty()
            confirmationPositiveButton?.text = arguments?.getString(BUNDLE_CONFIRMATION_POSITIVE_BUTTON, "").orEmpty()
            confirmationNegativeButton?.text = arguments?.getString(BUNDLE_CONFIRMATION_NEGATIVE_BUTTON, "").orEmpty()
            confirmationPositiveButton?.applyAccessibilityInfo(Button::class)
            confirmationNegativeButton?.applyAccessibilityInfo(Button::class)
        }
    }

    /**
     * These contract hooks do nothing here; all visible text comes from the arguments.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setLocalization(texts: Map<String, String>) {
    }

    override fun getLocalizationKeys(): List<String> = listOf()

    interface ConfirmationBottomSheetListener {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        private const val BUNDLE_CONFIRMATION_MESSAGE = "confirmation_message"
        private const val BUNDLE_CONFIRMATION_POSITIVE_BUTTON = "confirmation_positive_button"
        private const val BUNDLE_CONFIRMATION_NEGATIVE_BUTTON = "confirmation_negative_button"
    }
}
