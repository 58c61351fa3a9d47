/*
 * Shows a full-frame dialog saying there is no connection, with one button whose label depends on
 * the DialogType stored in the arguments. The companion's show builds the fragment, attaches the
 * dismiss listener and repeat callback, and shows it under a fixed tag; find looks it up by that
 * tag. onViewCreated injects dependencies, binds the presenter, styles the views and routes the
 * button to presenter.onRetry. setLocalization fills the texts from a map keyed by the strings
 * getLocalizationKeys lists. The binding is valid only between onCreateView and onDestroyView.
 */
package com.brilatix.core.modules.connectivity.noconnection.view

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.brilatix.core.R
import com.brilatix.core.databinding.FragmentNoConnectionDialogBinding
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponentProvider
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setVisible

import java.util.Locale

import javax.inject.Inject

class NoConnectionDialogFragment :
    DialogFragment(),
    NoConnectionDialogContract.View {

    /**
     * Lazy because requireActivity throws before the fragment is attached; the application context
     * must implement NoConnectionDialogComponentProvider or the cast throws.
     */
    private val componentLazy by lazy {
        (requireActivity().applicationContext as NoConnectionDialogComponentProvider)
            .getComponent(fragment = this)
    }

    @Inject
    lateinit var presenter: NoConnectionDialogPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var customizationsProvider: DefaultModuleCustomizationsProvider

    /**
     * Set only by setLocalization; reading it earlier throws.
     */
    private lateinit var localizationTexts: Map<String, String>
    /**
     * Both are held in memory only, not in the arguments, so a fragment instance the system
     * recreates starts with both null.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var repeatCallback: (() -> Unit)? = null

    private var _binding: FragmentNoConnectionDialogBinding? = null
    /**
     * The cast throws when _binding is null, so any access outside the view lifetime fails loudly.
     */
    private val binding: FragmentNoConnectionDialogBinding
        get() = _binding as FragmentNoConnectionDialogBinding

    /**
     * These keys must match the ones setLocalization reads.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "constants_Uh_Oh",
            "error_warning_no_connection",
            "Retry",
            "MissingCredentials_BackButton_BackToHome"
        )
    }

    override fun hideLoading() {
        binding.dialogFullScreenProgress.setVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, hence onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DefaultAnnouncementDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoConnectionDialogBinding.bind(
            inflater.inflate(
                R.layout.fragment_no_connection_dialog,
                container,
                false
            )
        )
        return binding.root
    }

    /**
     * The presenter is detached only when the fragment itself is destroyed, not when just its view
     * is.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; later access through binding throws.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the presenter and providers are used, since they are lateinit.
        componentLazy.inject(this)

        // Binding comes first so the presenter can call back into this view from onViewCreated.
        presenter.bindView(this)
        presenter.onViewCreated()

        binding.run {

            customizationsProvider.resetCustomizations()

            val localizedBrand = Locale.getDefault().let {
                "brandalpha".uppercase(it)
            }

            // The logo is shown only for one specific brand
            dialogOptionalLogo.setVisible(localizedBrand == "BRANDBETA")

            val typeface: Typeface? = fontsProvider.getSolidTypeface()

            applyFontToViews(
                typeface,
                dialogTitle,
                dialogBody,
                dialogRetryButton
            )

            // Both dialog types share this handler; only the label differs.
            dialogRetryButton.setOnClickListener {
                presenter.onRetry()
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts

        // A missing key yields null, which leaves the view's text empty.
        binding.dialogTitle.text = texts["constants_Uh_Oh"]
        binding.dialogBody.text = texts["error_warning_no_connection"]

        // Missing arguments or a missing key fall back to NO_CONNECTION_RETRY, for example when
        // the fragment is built without create.
        when (val dialogType =
            arguments?.getSerializableByKey("NoConnectionDialogType", DialogType::class.java)
                ?: DialogType.NO_CONNECTION_RETRY) {

            DialogType.NO_CONNECTION_RETRY -> {
                binding.dialogRetryButton.text = texts["Retry"]
            }

            DialogType.NO_CONNECTION_GO_BACK -> {
                binding.dialogRetryButton.text = texts["MissingCredentials_BackButton_BackToHome"]
            }
        }
    }

    override fun showLoading() {
        binding.dialogFullScreenProgress.setVisible(true)
    }

    /**
     * The dialog is not dismissed here; only the repeat callback runs, and nothing happens if it
     * is null.
     */
    override fun dismissDialog() {
        repeatCallback?.invoke()
    }

    /**
     * Stored in the arguments as a Serializable, which every enum is.
     */
    enum class DialogType {
        NO_CONNECTION_RETRY,
        NO_CONNECTION_GO_BACK
    }

    companion object {

        /**
         * Shared by show and find.
         */
        private const val FRAGMENT_TAG = "NoConnectionDialogFragment"

        /**
         * Private, so every shown instance carries its type in the arguments.
         */
        private fun create(type: DialogType) = NoConnectionDialogFragment().apply {
            arguments = bundleOf(
                Pair("NoConnectionDialogType", type)
            )
        }

        fun show(
            type: DialogType,
            fragmentManager: FragmentManager?,
            dismissListener: DialogInterface.OnDismissListener? = null,
            repeatCallback: (() -> Unit)
        ) {
            // With no manager the call returns silently and no dialog appears.
            fragmentManager ?: return
            create(type).apply {
                this.dismissListener = dismissListener
                this.repeatCallback = repeatCallback
            }.show(fragmentManager, FRAGMENT_TAG)
        }

        fun find(fragmentManager: FragmentManager?): NoConnectionDialogFragment? {
            // Null when the manager is null, no fragment has the tag, or the tagged fragment has
            // another type.
            return fragmentManager?.findFragmentByTag(FRAGMENT_TAG) as? NoConnectionDialogFragment
        }
    }
}
