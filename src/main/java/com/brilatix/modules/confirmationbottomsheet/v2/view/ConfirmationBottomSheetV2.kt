/*
 * Shows a confirmation bottom sheet with a title, a message, a positive button and an optional
 * negative button, all set from fragment arguments that newInstance builds. In onViewCreated it
 * injects its dependencies through a component built from the application's component, binds
 * itself to the presenter and styles the text with the injected fonts and colors. It then fills
 * the views from the arguments. Button taps dismiss the sheet and then notify the listener
 * property. The contract's localization and loading methods do nothing here.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.BottomSheetConfirmationV2Binding
import com.brilatix.modules.confirmationbottomsheet.v2.contract.ConfirmationBottomSheetV2Contract
import com.brilatix.modules.confirmationbottomsheet.v2.di.DaggerConfirmationBottomSheetV2Component
import com.brilatix.modules.confirmationbottomsheet.v2.presenter.ConfirmationBottomSheetV2Presenter
import javax.inject.Inject

class ConfirmationBottomSheetV2 : BottomSheetDialogFragment(), ConfirmationBottomSheetV2Contract.View {

    /**
     * Only the two button taps in onViewCreated call these, so closing the sheet any other way
     * calls neither.
     */
    interface ConfirmationBottomSheetV2Listener {
        fun onConfirm()
        fun onCancel()
    }

    @Inject
    lateinit var presenter: ConfirmationBottomSheetV2Presenter
    @Inject
    lateinit var fontsProvider: FontsProvider
    @Inject
    lateinit var colorsProvider: ColorsProvider

    /**
     * Built on first access, which happens in onViewCreated. It needs an attached activity whose
     * application is an HqoApplication, because the cast throws on null or on any other type.
     */
    private val component by lazy {
        DaggerConfirmationBottomSheetV2Component.factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    var listener: ConfirmationBottomSheetV2Listener? = null

    private var _binding: BottomSheetConfirmationV2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView. After _binding is cleared, the cast
     * throws on null.
     */
    private val binding get() = _binding as BottomSheetConfirmationV2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetConfirmationV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to stop it holding
        // the destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before any use of presenter or the providers, because reading a
        // lateinit field before it is set throws.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()


        applyFontToViews(fontsProvider.getSolidTypeface(), binding.confirmationNegativeButton, binding.confirmationPositiveButton)
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.confirmationMessage)
        applyFontToViews(fontsProvider.getBrandsTypeface(), binding.confirmationTitle)

        setTextViewColors(colorsProvider.getColor(), binding.confirmationTitle)

        // Each button dismisses first and then notifies. With a null listener the tap only
        // dismisses.
        binding.confirmationNegativeButton.setSingleClickListener {
            dismiss()
            listener?.onCancel()
        }

        binding.confirmationPositiveButton.setSingleClickListener {
            dismiss()
            listener?.onConfirm()
        }

        binding.confirmationPositiveButton.applyAccessibilityInfo(Button::class)
        binding.confirmationNegativeButton.applyAccessibilityInfo(Button::class)


        // A missing or null argument gives empty text. For example, newInstance with a null title
        // shows "".
        binding.confirmationTitle.text = arguments?.getString(KEY_TITLE, "").orEmpty()
        binding.confirmationMessage.text = arguments?.getString(KEY_MESSAGE, "").orEmpty()
        binding.confirmationPositiveButton.text = arguments?.getString(KEY_POSITIVE_BUTTON, "").orEmpty()

        // The button is hidden when its text is null, empty or only whitespace, such as "  ".
        if (arguments?.getString(KEY_NEGATIVE_BUTTON, "").orEmpty().isBlank()) {
            binding.confirmationNegativeButton.setVisible(false)
        } else {
            binding.confirmationNegativeButton.text = arguments?.getString(KEY_NEGATIVE_BUTTON, "").orEmpty()
            binding.confirmationNegativeButton.setVisible(true)
        }

        // Zero means no icon was given, so the layout's own image stays.
        if ((arguments?.getInt(KEY_ICON_RES_ID, 0) ?: 0) != 0) {
            binding.confirmationIcon.setImageResource(arguments?.getInt(KEY_ICON_RES_ID, 0) ?: 0)
        }

        // Zero keeps the layout's background. Any other value is passed to createRippleDrawable as
        // the color of a new background.
        if ((arguments?.getInt(KEY_POSITIVE_BUTTON_COLOR, 0) ?: 0) != 0) {
            binding.confirmationPositiveButton.background =
                createRippleDrawable(arguments?.getInt(KEY_POSITIVE_BUTTON_COLOR, 0) ?: 0, requireContext())
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        /*no-op*/
    }

    override fun showLoading() {
        /*no-op*/
    }

    override fun hideLoading() {
        /*no-op*/
    }

    /**
     * Asks for no keys, which matches setLocalization ignoring whatever texts it receives.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    companion object {
        // Only message is non-null. Null strings end up as empty text, and a null or blank
        // negativeButton hides that button.
        fun newInstance(title: String?, message: String, positiveButton: String?, negativeButton: String?, positiveButtonColor: Int, iconResId: Int) =
            ConfirmationBottomSheetV2().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message,
                    KEY_POSITIVE_BUTTON to positiveButton,
                    KEY_NEGATIVE_BUTTON to negativeButton,
                    KEY_POSITIVE_BUTTON_COLOR to positiveButtonColor,
                    KEY_ICON_RES_ID to iconResId
                )
            }

        // These keys are private, so the arguments can only be built through newInstance.
        private const val KEY_TITLE = "confirmation_title"
        private const val KEY_MESSAGE = "confirmation_message"
        private const val KEY_POSITIVE_BUTTON = "confirmation_positive_button"
        private const val KEY_NEGATIVE_BUTTON = "confirmation_negative_button"
        private const val KEY_POSITIVE_BUTTON_COLOR = "confirmation_positive_button_color"
        private const val KEY_ICON_RES_ID = "confirmation_icon_res_id"
    }
}
