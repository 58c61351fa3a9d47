/*
 * Shows a confirmation bottom sheet with a title, description, cancel button and confirm button,
 * and reports a confirmation to its parent fragment. On attach it requires the parent fragment to
 * implement the listener interface. On view creation it injects its dependencies, binds itself to
 * the presenter, styles the texts and wires both buttons. The contract methods swap the content
 * for a progress layout and back, and fill the texts from a map keyed by the names this view
 * supplies. The binding is held only between view creation and view destruction.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.mobileaccess.databinding.BottomSheetDialogBinding
import com.brilatix.mobileaccess.modules.bottomsheetdialog.contract.DialogBottomSheetContract
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponent
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponentProvider
import com.brilatix.mobileaccess.modules.bottomsheetdialog.presenter.DialogBottomSheetPresenter
import javax.inject.Inject

class ConfirmationBottomSheetDialog : BottomSheetDialogFragment(),
    DialogBottomSheetContract.View {

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    @Inject
    lateinit var presenter: DialogBottomSheetPresenter

    private var binding: BottomSheetDialogBinding? = null

    /**
     * Built on first use in onViewCreated; the application context must implement the provider, or
     * the cast throws ClassCastException.
     */
    private val component by lazy {
        (requireActivity().applicationContext as DialogBottomSheetComponentProvider).createComponent(
            this
        )
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val getBinding
        get() = binding!!

    private lateinit var localization: Map<String, String?>
    /**
     * The three keys requested here are the ones setLocalization reads.
     */
    override fun getLocalizationKeys(): List<String> =
        listOf(
            "close",
            "dialog_title",
            "dialog_description",
        )

    interface DialogBottomSheetListener {
        fun onConfirm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because reading the lateinit presenter or providers before it
        // throws.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()
        // Clears the window background so only the layout's own background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        applyFontToViews(fontsProvider.getRegularTypeface(), getBinding.dialogTitle)
        applyFontToViews(fontsProvider.getSolidTypeface(),
            getBinding.dialogDescription,
            getBinding.confirmActionButton,
            getBinding.dialogCancel)

        val colors = colorsProvider.getColor()
        setTextViewColors(colors, getBinding.dialogTitle, getBinding.dialogDescription)
        getBinding.dialogCancel.setOnClickListener {
            this.dismiss()
        }
        getBinding.confirmActionButton.setOnClickListener {
            // The safe call skips notification if onDetach has already cleared the listener.
            this.dismiss()
            listener?.onConfirm()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding the old
        // views.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun showLoading() {
        with(getBinding) {
            progressLayout.visibility = View.VISIBLE
            // INVISIBLE keeps each view's space so the sheet keeps its size while the progress
            // layout is shown.
            dialogCancel.visibility = View.INVISIBLE
            confirmActionButton.visibility = View.INVISIBLE
            dialogDescription.visibility = View.INVISIBLE
            dialogTitle.visibility = View.INVISIBLE
        }
    }

    override fun hideLoading() {
        with(getBinding) {
            // The progress layout becomes GONE, so it takes no space once the content returns.
            progressLayout.visibility = View.GONE
            dialogCancel.visibility = View.VISIBLE
            confirmActionButton.visibility = View.VISIBLE
            dialogDescription.visibility = View.VISIBLE
            dialogTitle.visibility = View.VISIBLE
        }
    }

    override fun setLocalization(strings: Map<String, String>) {
        localization = strings
        with(getBinding) {
            // A key missing from the map yields null, which leaves the text empty.
            dialogCancel.text = strings["close"]
            dialogDescription.text = strings["dialog_description"]
            dialogTitle.text = strings["dialog_title"]
        }
    }

    private var listener: DialogBottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null parent fails this check too, so showing the sheet without a parent fragment
        // throws at attach time.
        if (parentFragment !is DialogBottomSheetListener) {
            throw RuntimeException("$parentFragment must implement DialogBottomSheetListener")
        }

        listener = parentFragment as DialogBottomSheetListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object
}
