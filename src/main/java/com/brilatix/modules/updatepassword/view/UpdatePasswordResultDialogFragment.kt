/*
 * Shows the result of a password update as a dialog. newInstance packs the title, message, button
 * text, success flag and primary color into the arguments bundle, and onViewCreated reads them
 * back to fill the views, show the image only on success and recolor the button. The Dagger
 * component is built lazily from the application's app component and injects fontsProvider inside
 * onViewCreated, so fontsProvider is usable only from that point on. The binding exists only
 * between onCreateView and onDestroyView, and every dismissal passes through onDismiss, which runs
 * closeCallback.
 */
package com.brilatix.modules.updatepassword.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyRoundedOutline
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentUpdatePasswordDialogBinding
import com.brilatix.modules.updatepassword.di.DaggerUpdatePasswordResultFragmentDialogComponent
import com.brilatix.modules.updatepassword.di.UpdatePasswordResultFragmentDialogComponent
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UpdatePasswordResultDialogFragment : DialogFragment() {

    lateinit var onDismissListener: () -> Unit

    @Inject
    lateinit var fontsProvider: FontsProvider

    /**
     * Built on first access, which happens in onViewCreated; it casts the hosting activity's
     * application to HqoApplication, so the fragment must be attached to an activity by then.
     */
    private val component: UpdatePasswordResultFragmentDialogComponent by lazy {
        DaggerUpdatePasswordResultFragmentDialogComponent
            .factory()
            .create(
                appComponent = (activity?.application as HqoApplication).getAppComponent(),
                fragment = this
            )
    }

    private var _binding: FragmentUpdatePasswordDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Keys under which newInstance stores values in the arguments bundle and onViewCreated reads
     * them back; each pair of keys must stay equal on both sides.
     */
    companion object {
        private const val DIALOG_TITLE = "dialogTitle"
        private const val DIALOG_MESSAGE = "dialogMessage"
        private const val DIALOG_BUTTON = "dialogButton"
        private const val DIALOG_RESULT = "isSuccess"
        private const val PRIMARY_COLOR = "primaryColor"

        /**
         * Stores null texts as null; onViewCreated later turns them into empty strings, because
         * Bundle.getString returns its default for a null value.
         */
        fun newInstance(
            title: String?,
            message: String?,
            buttonText: String?,
            @ColorInt primaryColor: Int,
            isSuccess: Boolean,
        ): UpdatePasswordResultDialogFragment = UpdatePasswordResultDialogFragment()
            .apply {
                arguments = bundleOf(
                    DIALOG_TITLE to title,
                    DIALOG_MESSAGE to message,
                    DIALOG_BUTTON to buttonText,
                    DIALOG_RESULT to isSuccess,
                    PRIMARY_COLOR to primaryColor,
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the FarmsDialog style to apply.
        setStyle(STYLE_NORMAL, R.style.FarmsDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUpdatePasswordDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set by the screen that shows the dialog; runs once the dialog is closed.
     */
    var closeCallback: (() -> Unit)? = null

    /**
     * Runs for button clicks and for any other dismissal, such as back press or outside touch, so
     * closeCallback fires on every close path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so that views of a destroyed view hierarchy are not kept alive by
        // the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before the applyFontToViews calls below, which read fontsProvider.
        component.inject(this)

        binding.updatePasswordDialogContainer.applyRoundedOutline(
            roundArea = CustomViewOutlineProvider.RoundedArea.DEFAULT,
            radius = resources.getDimensionPixelSize(R.dimen.default_card_corners_radius)
        )

        // Falls back to true when the arguments or the key are missing, so a dialog created
        // without newInstance shows the success image.
        val isSuccess = arguments?.getBoolean(DIALOG_RESULT, true) ?: true
        binding.updatePasswordDialogImage.setVisible(isSuccess)
        binding.updatePasswordDialogTitle.text = arguments?.getString(DIALOG_TITLE, "") ?: ""
        binding.updatePasswordDialogMessage.text = arguments?.getString(DIALOG_MESSAGE, "") ?: ""
        binding.updatePasswordDialogButton.text = arguments?.getString(DIALOG_BUTTON, "") ?: ""
        // Closing through dismiss() reaches onDismiss, so the button also triggers closeCallback.
        binding.updatePasswordDialogButton.setOnClickListener { dismiss() }

        // Int.MIN_VALUE marks that no primary color was passed
        (arguments?.getInt(PRIMARY_COLOR, Int.MIN_VALUE))
            ?.takeIf { it != Int.MIN_VALUE }
            ?.let { binding.updatePasswordDialogButton.background = createRippleDrawable(it, requireContext()) }

        // Each text view gets its own typeface: duotone on the button, brands on the title, bold
        // on the message.
        applyFontToViews(
            typeface = fontsProvider.getDuotoneTypeface(),
            binding.updatePasswordDialogButton
        )

        applyFontToViews(
            typeface = fontsProvider.getBrandsTypeface(),
            binding.updatePasswordDialogTitle
        )

        applyFontToViews(
            typeface = fontsProvider.getBoldTypeface(),
            binding.updatePasswordDialogMessage
        )
    }
}
