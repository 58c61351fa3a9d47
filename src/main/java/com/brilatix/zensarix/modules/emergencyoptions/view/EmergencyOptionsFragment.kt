/*
 * Shows an emergency options screen whose texts are filled from a localization map, and whose
 * action button opens the phone dialer with 911 filled in. The map given to setLocalization is
 * also kept for the dialog shown when location permission is refused. requestLocationPermission
 * asks for coarse and fine location through a launcher that onCreate registers, so onCreate must
 * run before any request. showLoading and hideLoading disable and re-enable the action button.
 */
package com.brilatix.zensarix.modules.emergencyoptions.view

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.brilatix.core.R.drawable
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.zensarix.R
import com.brilatix.zensarix.databinding.FragmentZensarixEmergencyOptionsBinding
import com.brilatix.zensarix.modules.emergencyoptions.contract.EmergencyOptionsContract
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsComponent
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsComponentProvider
import com.brilatix.zensarix.modules.emergencyoptions.presenter.EmergencyOptionsPresenter

class EmergencyOptionsFragment :
    BaseToolbarFragment<EmergencyOptionsPresenter, EmergencyOptionsContract.View, FragmentZensarixEmergencyOptionsBinding>(),
    EmergencyOptionsContract.View {

    companion object

    /**
     * Lazy, so requireActivity is only reached on first use, from injectDependencies. The
     * application object must implement EmergencyOptionsComponentProvider for the cast to succeed.
     */
    private val component: EmergencyOptionsComponent by lazy {
        (requireActivity().applicationContext as EmergencyOptionsComponentProvider).provideEmergencyOptionsComponent(
            this
        )
    }

    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Stays null until setLocalization runs, and the denial dialog then gets null title, message
     * and button text.
     */
    var localizationTexts: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZensarixEmergencyOptionsBinding
        get() = FragmentZensarixEmergencyOptionsBinding::inflate

    /**
     * These keys must match the ones read in setLocalization and in the denial dialog, spelling
     * included.
     */
    override fun getLocalizationKeys(): List<String> {
        val keys = mutableListOf<String>().apply {
            add("safety_screen_emergency_options")
            add("safety_screen_get_help")
            add("safety_screen_location_sharing")
            add("safety_screen_call_911")
            add("OK")
            add("Permission_denied_title")
            add("Permisiion_denied_call_description")
        }
        return keys
    }

    override val viewForBind: EmergencyOptionsContract.View
        get() = this

    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    @DrawableRes
    override fun getBackIconRes(): Int {
        return drawable.ic_toolbar_back
    }

    /**
     * Posted to the UI thread so it can be called from any thread; nothing happens if the fragment
     * has no activity.
     */
    override fun showLoading() {
        activity?.runOnUiThread { binding.emergencyOptionsAction.isEnabled = false }
    }

    override fun hideLoading() {
        activity?.runOnUiThread { binding.emergencyOptionsAction.isEnabled = true }
    }

    override fun requestLocationPermission() {
        activityResultLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    override fun applyColors() {
        val mainTextColor = colorsProvider.getColor()
        setTextViewColors(mainTextColor, binding.emergencyOptionsTitle, binding.emergencyOptionsSubtitle)
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.emergencyOptionsTitle,
            binding.emergencyOptionsSubtitle,
            binding.emergencyOptionsAction
        )
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.title
        )

    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment is started, which is why it is done in
        // onCreate rather than when permission is requested.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { isGranted ->
                if (isGranted.containsValue(false) && !isGranted.containsValue(true)) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(localizationTexts?.get("Permission_denied_title"))
                        .setMessage(localizationTexts?.get("Permisiion_denied_call_description"))
                        .setPositiveButton(localizationTexts?.get("OK"), null)
                        .show()
                }
            }
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emergencyOptionsAction?.setOnClickListener {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:911")))
            } catch (e: ActivityNotFoundException) {
                // No dialer is installed on this device, so there is nothing to open.
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Stored before the views are set so the permission-denied dialog can read the same texts
        // later.
        localizationTexts = texts
        binding.title?.text = texts["safety_screen_emergency_options"]
        binding.emergencyOptionsTitle?.text = texts["safety_screen_get_help"]
        binding.emergencyOptionsSubtitle?.text = texts["safety_screen_location_sharing"]
        binding.emergencyOptionsAction?.text = texts["safety_screen_call_911"]
    }

}
