/*
 * Shows a styled dialog warning that there is no connection, with a title, a message and a button
 * that dismisses it. Dependencies are injected only in onViewCreated, from a component built from
 * the application context. The presenter is then bound and loads the localized texts, which come
 * back through setLocalization. The view binding exists between onCreateView and onDestroyView,
 * and the presenter is unbound in onDestroy.
 */
package com.brilatix.core.modules.connectivity.warning.v1.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brilatix.core.R
import com.brilatix.core.databinding.FragmentConnectivityWarningDialogBinding
import com.brilatix.core.modules.connectivity.warning.v1.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogComponentProvider
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogFragmentComponent
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyRoundedOutline
import com.brilatix.core.utils.extensions.createRippleDrawable
import javax.inject.Inject

class ConnectivityWarningDialogFragment : DialogFragment(), ConnectivityWarningDialogContract.View {

    @Inject lateinit var presenter: ConnectivityWarningDialogContract.Presenter
    @Inject lateinit var fontsProvider: FontsProvider
    @Inject lateinit var colorProvider: PrimaryColorProvider
    @Inject lateinit var sharedPreferences: SharedPreferences

    private var _binding: FragmentConnectivityWarningDialogBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView or after onDestroyView
     * throws because the null cast fails.
     */
    private val binding get() = _binding as FragmentConnectivityWarningDialogBinding

    /**
     * Requires the application to implement ConnectivityWarningDialogComponentProvider, otherwise
     * the cast throws on first access; the component is built once per fragment instance.
     */
    private val component: ConnectivityWarningDialogFragmentComponent by lazy {
        requireActivity().applicationContext.let { context ->
            (context as ConnectivityWarningDialogComponentProvider).createFragmentComponent(this)
        }
    }

    /**
     * These keys must match the lookups in setLocalization; a key missing from the loaded map
     * gives that view a null text.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "notifications_page_pop_up_header_warning",
        "error_warning_no_connection",
        "OK"
    )

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, so it runs here
        // rather than in onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConnectivityWarningDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectivityWarningDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter drops its view reference here, after onDestroyView has already cleared the
        // binding.
        presenter.unbindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the presenter calls below, since presenter and the providers
        // are lateinit and unset until inject runs.
        with(component) {
            inject(this@ConnectivityWarningDialogFragment)
        }
        // Binding first lets presenter.onViewCreated read this fragment's localization keys.
        presenter.bindView(this@ConnectivityWarningDialogFragment)
        presenter.onViewCreated()

        binding.updatePasswordDialogContainer.applyRoundedOutline(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.image_corners_radius)
        )

        with(binding) {
            // Dismisses directly rather than through the presenter; dismissAllowingStateLoss
            // avoids an exception if state was already saved.
            connectivityWarningDialogButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Int.MIN_VALUE is treated as no color and leaves the layout's button background
            // unchanged; any other value gets a ripple background in that color.
            colorProvider.getPrimaryColor(requireContext(), sharedPreferences)
                .takeIf { it != Int.MIN_VALUE }?.let { color ->
                    connectivityWarningDialogButton.background = createRippleDrawable(
                        color,
                        requireContext()
                    )
                }
        }
        applyFontToViews(
            fontsProvider.getDuotoneTypeface(),
            binding.connectivityWarningDialogButton
        )
        applyFontToViews(
            fontsProvider.getBrandsTypeface(),
            binding.connectivityWarningDialogTitle
        )
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.connectivityWarningDialogMessage
        )
    }

    /**
     * Called by the presenter once the strings are loaded; it needs a live binding, so it must run
     * while the view exists.
     */
    override fun setLocalization(texts: Map<String, String>) {
        with(binding) {
            connectivityWarningDialogTitle.text = texts["notifications_page_pop_up_header_warning"]
            connectivityWarningDialogMessage.text = texts["error_warning_no_connection"]
            connectivityWarningDialogButton.text = texts["OK"]
        }
    }

    companion object {
        const val dialogStyle = DialogFragment.STYLE_NORMAL
    }
}
