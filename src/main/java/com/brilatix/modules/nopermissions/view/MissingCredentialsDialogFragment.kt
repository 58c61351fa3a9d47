/*
 * Shows a full-screen dialog that reports either missing credentials or a connection error, chosen
 * by a DialogType that newInstance stores in the fragment arguments. In onViewCreated a lazily
 * built Dagger component injects the presenter and fonts provider, then the presenter is bound and
 * notified. setLocalization fills the title, description and button from a text map, reading only
 * keys that getLocalizationKeys lists. The view binding exists only between onCreateView and
 * onDestroyView, while the presenter stays bound until onDestroy.
 */
package com.brilatix.modules.nopermissions.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R.style
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.databinding.FragmentMissingCredentialsDialogBinding
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import com.brilatix.modules.nopermissions.di.DaggerMissingCredentialsComponent
import com.brilatix.modules.nopermissions.di.MissingCredentialsComponent
import com.brilatix.modules.nopermissions.presenter.MissingCredentialsDialogPresenter
import app.nocredentials.MissingCredentialsClickListener
import com.brilatix.utils.extensions.makeLinks
import javax.inject.Inject

class MissingCredentialsDialogFragment : DialogFragment(), MissingCredentialsDialogContract.View {

    companion object {
        /**
         * Arguments key under which newInstance stores the dialog type and setLocalization reads
         * it back.
         */
        private const val MISSING_CREDENTIALS_DIALOG_TYPE = "MissingCredentialsDialogType"

        /**
         * Keeping the type in the arguments bundle, not a constructor parameter, lets it survive
         * the system recreating the fragment.
         */
        fun newInstance(type: DialogType): MissingCredentialsDialogFragment {
            return MissingCredentialsDialogFragment().apply {
                arguments = bundleOf(MISSING_CREDENTIALS_DIALOG_TYPE to type)
            }
        }
    }

    enum class DialogType {
        MISSING_BUILDING,
        CONNECTION_ERROR
    }

    // region variables and component
    private val component: MissingCredentialsComponent by lazy {
        // Built on first use from the application's app component, so it needs an attached
        // activity whose application is an HqoApplication; otherwise the cast throws.
        DaggerMissingCredentialsComponent
            .factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: FragmentMissingCredentialsDialogBinding? = null
    /**
     * Throws if read while binding is null, so every caller must run while the view exists.
     */
    private val getBinding: FragmentMissingCredentialsDialogBinding
        get() = binding!!
    // endregion

    // region dependencies
    @Inject
    lateinit var presenter: MissingCredentialsDialogPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider
    // endregion

    override fun getLocalizationKeys(): MutableList<String> {
        return mutableListOf(
            "MissingCredentials_Content_WarningMessage",
            "MissingCredentials_Title_MissingCredentials",
            "mobile_access_screen_went_wrong",
            "elevator_alert_no_connection_body",
            "MissingCredentials_BackButton_BackToHome"
        )
    }

    // region lifecycles
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here rather
        // than in onCreateView.
        setStyle(STYLE_NO_FRAME, style.DefaultAnnouncementDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_missing_credentials_dialog, container, false)
        binding = FragmentMissingCredentialsDialogBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding here rather than in onDestroyView keeps the presenter's view reference until
        // the fragment itself is gone.
        presenter.unbindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come first, because the lateinit presenter is not initialized before this
        // line.
        component.inject(this)
        presenter.bindView(this)
        // Runs after binding is set in onCreateView, so presenter callbacks into this view can use
        // getBinding.
        presenter.onViewCreated()

        // Both buttons dismiss the dialog, then leave the screen unless it is the task root.
        getBinding.goHomeActionButton.setOnClickListener(MissingCredentialsClickListener(this, 0))
        getBinding.closeButton.setOnClickListener(MissingCredentialsClickListener(this, 1))
    }
    // endregion

    override fun setLocalization(texts: Map<String, String>) {
        getBinding.goHomeActionButton.text = texts["MissingCredentials_BackButton_BackToHome"]

        // Get the type of dialog from arguments. Default to MISSING_BUILDING if not specified.
        val dialogType = arguments?.getSerializableByKey(MISSING_CREDENTIALS_DIALOG_TYPE, DialogType::class.java)
            ?: DialogType.MISSING_BUILDING

        when (dialogType) {
            DialogType.MISSING_BUILDING -> {
                getBinding.missingCredTitle.text = texts["MissingCredentials_Title_MissingCredentials"]
                // Fills the {email} placeholder and turns each literal backslash-n pair into a
                // real newline, so the stored text "a\nb" shows on two lines.
                getBinding.missingCredDescription.text = texts["MissingCredentials_Content_WarningMessage"]?.replace("{email}", "contact@helpdesk.example")?.replace("\\n", "\n")
                val text = getBinding.missingCredDescription.text
                val textView = getBinding.missingCredDescription
                val pattern = Patterns.EMAIL_ADDRESS
                // Scans the finished description for email addresses so that each one can become
                // its own tappable link.
                val matcher = pattern.matcher(text)
                val taggedLinks = mutableListOf<Pair<String, View.OnClickListener>>()

                // Each occurrence is added separately, so an address that appears twice gives two
                // pairs.
                while (matcher.find()) {
                    matcher.group(0)?.let { group ->
                        taggedLinks.add(
                            Pair(
                                group,
                                View.OnClickListener {
                                    try {
                                        // Opens a mail composer addressed to the matched text.
                                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$group")))
                                    } catch (e: ActivityNotFoundException) {
                                        // No app on the device handles mailto links.
                                    }
                                }
                            )
                        )
                    }
                }
                textView.text = text

                textView.makeLinks(*taggedLinks.toTypedArray())
                
                // Also links web URLs, phone numbers and addresses found by Linkify's own
                // patterns.
                Linkify.addLinks(textView, Linkify.ALL)
            }
            DialogType.CONNECTION_ERROR -> {
                getBinding.missingCredTitle.text = texts["mobile_access_screen_went_wrong"]
                // This branch adds no links; only the newline conversion is applied.
                getBinding.missingCredDescription.text = texts["elevator_alert_no_connection_body"]?.replace("\\n", "\n")
            }
        }
    }

    /**
     * The dialog has no loading indicator, so both loading callbacks are deliberately empty.
     */
    override fun showLoading() {
        // Do nothing
    }

    override fun hideLoading() {
        // Do nothing
    }
}
