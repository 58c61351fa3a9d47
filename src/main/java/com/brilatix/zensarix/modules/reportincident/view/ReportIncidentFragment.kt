/*
 * Shows a list of tip types and starts the tip-reporting activity for the one tapped, asking for
 * camera and storage access first when neither is granted. It also shows a warning banner and a
 * button that calls the organization's phone number. The presenter drives the screen:
 * onViewCreated calls initTipTypes, and the presenter calls back into showTipTypes,
 * setLocalization, the location-permission methods and the loading methods. Two pieces of state
 * are shared between callbacks: pendingTipTypeAction carries the tapped tip type across the
 * permission prompt, and localizedTexts feeds the banner, the button and the dialogs. Both
 * permission launchers are registered in onCreate, because result launchers must be registered
 * before the fragment starts.
 */
package com.brilatix.zensarix.modules.reportincident.view

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.hasPermission
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.views.BannerView
import com.brilatix.zensarix.R
import com.brilatix.zensarix.data.organizations.entities.Organization
import com.brilatix.zensarix.databinding.FragmentReportIncidentBinding
import com.brilatix.zensarix.modules.reportincident.adapter.TipTypeAdapter
import com.brilatix.zensarix.modules.reportincident.contract.ReportIncidentContract
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentComponentProvider
import com.brilatix.zensarix.modules.reportincident.presenter.ReportIncidentPresenter
import com.brilatix.zensarix.modules.reportincident.router.ReportIncidentRouter
import com.dorralio.livesafesdk.tip.ReportTipActivity
import com.dorralio.livesafesdk.tip.TipType

class ReportIncidentFragment : BaseToolbarFragment<ReportIncidentPresenter, ReportIncidentContract.View, FragmentReportIncidentBinding>(), ReportIncidentContract.View {
    /**
     * Built on first use from the application context, which must implement
     * ReportIncidentComponentProvider; otherwise the cast throws ClassCastException.
     */
    private val component by lazy {
        (requireActivity().applicationContext as ReportIncidentComponentProvider).provideReportIncidentComponent(
            this
        )
    }

    private lateinit var locationPermissionGrantedResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set in onCreate; while it is still null, the tap handler's ?.launch does nothing and the tap
     * has no effect.
     */
    private var cameraStoragePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Each tap overwrites this, so only the most recently tapped tip type is opened once the
     * permission result arrives.
     */
    internal var pendingTipTypeAction: (() -> Unit)? = null

    private val tipTypesAdapter by lazy {
        // A single adapter instance is created lazily and reused by every showTipTypes call. The
        // click action casts the presenter's router to ReportIncidentRouter and starts the
        // activity through that router's fragment, so a router of another type throws.
        TipTypeAdapter(colorsProvider = colorsProvider,
            fontsProvider = fontsProvider,
            onItemClick = { tipType ->
                pendingTipTypeAction = {
                    val router = presenter.router as ReportIncidentRouter
                    router.fragment.startActivity(
                        ReportTipActivity.createIntent(
                            router.fragment.context,
                            tipType
                        )
                    )
                }

                // Permissions are requested only when neither camera nor storage access is granted
                if (!requireContext().hasPermission(Manifest.permission.CAMERA) &&
                    !requireContext().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    cameraStoragePermissionLauncher?.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                } else {
                    // At least one of the two permissions is already granted, so the activity
                    // opens at once without a prompt.
                    pendingTipTypeAction?.invoke()
                }
            }
        )
    }
    /**
     * Stays null until setLocalization runs; lookups made before that return null, which gives
     * blank titles, buttons and messages.
     */
    internal var localizedTexts: Map<String, String>? = null

    /**
     * Read from the "organization" argument on every access; it is null when the fragment has no
     * arguments.
     */
    private val organization: Organization?
        get() = arguments?.let {
            it.getSerializableByKey("organization", Organization::class.java)
        }

    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    override val viewForBind: ReportIncidentContract.View get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraStoragePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val isGranted = permissions.values.any { it }
            // A grant of either permission counts as success; for example, camera granted with
            // storage denied still runs the pending action.
            when (isGranted) {
                true -> {
                    pendingTipTypeAction?.invoke()
                }

                false -> {
                    // Falls back to an empty message when the texts have not been loaded yet.
                    showPermissionDeniedDialog(
                        localizedTexts?.get("Permisiion_denied_report_description") ?: ""
                    )
                }
            }
        }

        locationPermissionGrantedResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val isGranted = permissions.values.any { it }
            // As with the camera launcher, granting only coarse location counts as granted.
            when (isGranted) {
                true -> {
                    presenter.onLocationPermissionGranted()
                }

                false -> {
                    // shouldOpenSettings is true when the system says no rationale should be shown
                    // for fine location, which after a denial means the system prompt will not
                    // appear again.
                    presenter.onLocationPermissionDenied(shouldOpenSettings = !shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ))
                }
            }
        }
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        // The brand typeface goes to the title and the solid typeface to the call button.
        applyFontToViews(fontsProvider.getBrandsTypeface(), binding.title)
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.callSecurityOperationsCenter)
    }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentReportIncidentBinding
        get() = FragmentReportIncidentBinding::inflate

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        setDarkSystemBar(true)
        // The presenter answers this call by passing the list to showTipTypes.
        presenter.initTipTypes()
        // The banner is also set here so that it shows the text when localization arrived before
        // the view existed; setLocalization sets it again for later arrivals.
        binding.securityBanner.setBannerConfig(
            BannerView.BannerType.WARNING,
            localizedTexts?.get("safety_screen_call_911_warning").orEmpty(),
            buttonVisible = false
        )
        // onCallEmergencyPhone takes priority and phone is used only when it is null. For example,
        // if onCallEmergencyPhone is null and phone is set, the button stays visible. If
        // onCallEmergencyPhone is a blank string, the button is hidden even when phone is set.
        if ((organization?.config?.onCallEmergencyPhone ?: organization?.config?.phone).isNullOrBlank()) {
            binding.callSecurityOperationsCenter.setVisible(false)
        }
        binding.callSecurityOperationsCenter.setOnClickListener {
            // Passes the same number chosen above, or an empty string when neither is present.
            presenter.handleCallSecurityClick(
                (organization?.config?.onCallEmergencyPhone ?: organization?.config?.phone).orEmpty()
            )
        }
    }

    /**
     * These keys must match the lookups in this fragment; a key that is not listed comes back
     * missing and reads as null.
     */
    override fun getLocalizationKeys() = listOf(
        "safety_screen_call_security",
        "OK",
        "Permission_denied_title",
        "Permisiion_denied_report_description",
        "mobile_access_screen_mobile_access_screen_permissions_not_provided",
        "safety_screen_call_security_operations_center",
        "safety_screen_call_911_warning"
    )

    override fun showLocationPermissionRequest() {
        locationPermissionGrantedResultLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    override fun showTipTypes(tipTypes: List<TipType>) {
        // The same adapter is reassigned each time, and submitList replaces its contents.
        binding.recyclerView.adapter = tipTypesAdapter.apply {
            submitList(tipTypes)
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts

        // The button text becomes null if the key is absent from the map.
        binding.callSecurityOperationsCenter?.text = localizedTexts?.get("safety_screen_call_security_operations_center")
        binding.securityBanner.setBannerConfig(
            BannerView.BannerType.WARNING,
            localizedTexts?.get("safety_screen_call_911_warning").orEmpty(),
            buttonVisible = false
        )
    }

    override fun showLocationPermissionDenied() {
        // The message can be null here, in which case the dialog shows only its title and button.
        showPermissionDeniedDialog(localizedTexts?.get("Permisiion_denied_report_description"))
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the OK button.
     */
    internal fun showPermissionDeniedDialog(message: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("Permission_denied_title"))
            .setMessage(message)
            .setNeutralButton(localizedTexts?.get("OK")) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    companion object
}
