/*
 * Bottom-sheet dialog that tells the user an invitation code was added. When its view exists, it
 * injects itself through the application's subcomponent, binds the presenter and asks it for the
 * title, description and button text, which arrive through setLocalization. Fonts, colours and a
 * transparent window background are applied directly. Dismissing through the button or the close
 * icon records a per-building flag in shared preferences. It then notifies the parent fragment,
 * which must implement CredentialAddedListener.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.view

import android.content.Context
import android.content.DialogInterface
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
import com.brilatix.mobileaccess.databinding.CredentialAddedDialogBinding
import com.brilatix.mobileaccess.modules.credentialaddeddilog.contract.CredentialAddedContract
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponent
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponentProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter.CredentialAddedPresenter
import javax.inject.Inject

class CredentialAddedDialog : BottomSheetDialogFragment(), CredentialAddedContract.View {

    /**
     * Created on first access, in onViewCreated; the cast throws unless the application object
     * implements CredentialAddedComponentProvider.
     */
    private val component: CredentialAddedComponent by lazy {
        (requireActivity().applicationContext as CredentialAddedComponentProvider)
            .provideComponent(this)
    }

    @Inject
    lateinit var presenter: CredentialAddedPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    private var localization: Map<String, String>? = null
    private var _binding: CredentialAddedDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the cast of null
     * throws.
     */
    val binding: CredentialAddedDialogBinding
        get() = _binding as CredentialAddedDialogBinding
    var credentialAddedListener: CredentialAddedListener? = null

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the parent fragment, not the activity, so showing this dialog from an activity or
        // from a non-implementing fragment fails at attach.
        if (parentFragment !is CredentialAddedListener) {
            throw RuntimeException("$parentFragment must implement CredentialAddedListener")
        }
        credentialAddedListener = parentFragment as CredentialAddedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CredentialAddedDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "mobile_access_screen_mobile_access_invitation_code_added",
            "mobile_access_screen_mobile_access_invitation_code_redeemed",
            "Okay"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any presenter or provider use, because the lateinit fields are empty
        // until injection and would throw.
        component.inject(fragment = this)
        presenter.bindView(view = this)
        presenter.onViewCreated()

        setupDialogBackground()
        applyFonts()
        setupTextColors()

        binding.okayActionButton.setOnClickListener { dismiss() }
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    override fun setLocalization(localizationStrings: Map<String, String>) {
        localization = localizationStrings

        // A key missing from the map sets null text, leaving that view blank.
        binding.okayActionButton.text = localizationStrings["Okay"]
        binding.dialogDescription.text = localizationStrings["mobile_access_screen_mobile_access_invitation_code_redeemed"]
        binding.dialogTitle.text = localizationStrings["mobile_access_screen_mobile_access_invitation_code_added"]
    }

    private fun applyFonts() {
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.dialogTitle)
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.dialogDescription, binding.okayActionButton)
    }

    private fun setupTextColors() {
        setTextViewColors(colorsProvider.getColor(), binding.dialogTitle, binding.dialogDescription)
    }

    private fun setupDialogBackground() {
        // Zero is fully transparent in ARGB, so the window itself draws no background behind the
        // sheet layout.
        val transparentColor = 0
        dialog?.window?.setBackgroundDrawable(ColorDrawable(transparentColor))
    }

    interface CredentialAddedListener {
        fun onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Remember per building that the invitation code dialog was shown
        val sharedPreferences = presenter.sharedPreferences
        // The key is prefixed with the string saved under "Building"; for example, "B1" gives
        // "B1_INVITATION_CODE_ADDED". This line reads the injected presenter, so a dismiss before
        // onViewCreated would throw.
        sharedPreferences.edit().putBoolean("${sharedPreferences.getString("Building", "")}_INVITATION_CODE_ADDED", true).apply()
        // The listener is null after onDetach, so a dismiss that comes later skips the parent
        // callback.
        this.credentialAddedListener?.onDismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the parent reference so the dialog does not hold the fragment after detaching.
        this.credentialAddedListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view tree is not kept beyond the view's lifetime; binding
        // access after this throws.
        _binding = null
    }

    companion object
}
