/*
 * Shows a bottom-sheet dialog for entering an invitation code, with an injected presenter driving
 * it through the InvitationCodeContract.View callbacks. The hosting parent fragment must implement
 * InvitationCodeListener, is captured in onAttach and is told of dismissal from the close icon and
 * from the presenter's onDismiss call. In onViewCreated the fragment injects itself, binds the
 * presenter, then styles and wires the views. onDestroyView reverses this by cancelling the job,
 * unbinding the presenter and dropping the binding.
 */
package com.brilatix.mobileaccess.modules.invitationcode.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.mobileaccess.databinding.FragmentInvitationCodeBinding
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponentProvider
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter
import invitationcode.InvitationCodeClickListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Acts as the contract's View for the presenter and also takes CredentialAddedDialog callbacks.
 */
class InvitationCodeFragment: BottomSheetDialogFragment(), InvitationCodeContract.View, CredentialAddedDialog.CredentialAddedListener {

    private var listener: InvitationCodeListener?= null
    /**
     * Non-null only between onCreateView and onDestroyView, so every later access goes through
     * safe calls.
     */
    var binding: FragmentInvitationCodeBinding?= null

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var dispatchersProvider: DispatchersProvider

    @Inject
    lateinit var presenter: InvitationCodePresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    companion object

    /**
     * Cancelled in onDestroyView; a Job cannot be restarted once cancelled.
     */
    private val job = Job()
    /**
     * Built on first access in onViewCreated, which needs an attached activity. The application
     * context must implement InvitationCodeComponentProvider, otherwise the cast throws.
     */
    private val component by lazy {
        (requireActivity().applicationContext as InvitationCodeComponentProvider)
            .provideComponent(this)
    }

    /**
     * setLocalization reads the title, description and "Submit" entries from the map that comes
     * back for these keys.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "mobile_access_screen_mobile_access_invitation_code_title",
            "mobile_access_screen_mobile_access_invitation_code_description",
            "mobile_access_screen_mobile_access_invitation_code_error",
            "Submit"
        )
    }

    /**
     * Forwards to the parent; after onDetach the listener is null and this does nothing.
     */
    override fun onDismiss() {
        listener?.onDismissed()
    }

    override fun hideLoading() {
        binding?.progressLayout?.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Also throws when the sheet is shown directly from an activity, because parentFragment is
        // then null.
        if (parentFragment !is InvitationCodeListener) {
            throw RuntimeException("$parentFragment must implement InvitationCodeListener")
        }
        this.listener = parentFragment as InvitationCodeListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply{
            // Cancelling out the default white background of the bottomsheet
             window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Expands the sheet fully once shown, rather than leaving it at the behaviour's
            // default state; the isAdded check skips this if the fragment has already been
            // removed.
            this.setOnShowListener {
                this.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )?.apply {
                    if (isAdded){
                        BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentInvitationCodeBinding.inflate(inflater,container,false)
        (dialog?.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return requireNotNull(binding).root
    }

    /**
     * The presenter is unbound before the binding is cleared, so callbacks still reach null-safe
     * view code.
     */
    override fun onDestroyView() {
        job.cancel()
        presenter.unbindView()
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before bindView, because presenter is lateinit and throws if read
        // before it is set.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()

        (dialog?.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        applyFontToViews(fontsProvider.getRegularTypeface(), binding?.dialogTitle)
        applyFontToViews(fontsProvider.getSolidTypeface(), binding?.dialogDescription, binding?.submitActionButton)
        binding?.let {
            setTextViewColors(colorsProvider.getColor(), it.dialogTitle, it.dialogDescription)
        }

        // The arguments bundle must exist, or the cast of null to Int throws. A missing
        // "primary_color" key yields 0 from getInt.
        binding?.submitActionButton?.setBackgroundColor(arguments?.getInt("primary_color") as Int)

        binding?.invitationCodeView?.formattingCode()

        binding?.submitActionButton?.setOnClickListener(InvitationCodeClickListener(this, 0))

        // Only notifies the parent; this fragment does not dismiss itself here.
        binding?.closeIcon?.setOnClickListener {
            listener?.onDismissed()
        }

    }

    /**
     * Kept for later lookups; the views are updated only while the binding exists.
     */
    private var localization: Map<String, String>? = null
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts

        // A missing key sets the text to null, which clears the view.
        binding?.dialogTitle?.text = texts["mobile_access_screen_mobile_access_invitation_code_title"]
        binding?.dialogDescription?.text = texts["mobile_access_screen_mobile_access_invitation_code_description"]
        binding?.submitActionButton?.text = texts["Submit"]


    }

    override fun showLoading() {
        binding?.progressLayout?.visibility = View.VISIBLE
    }

    override fun hostActivity(): FragmentActivity = requireActivity()
    /**
     * Implemented by the parent fragment to learn when the sheet should close.
     */
    interface InvitationCodeListener {
        fun onDismissed()
    }
}
