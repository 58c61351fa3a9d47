/*
 * Shows a diagnostics screen with three lists of overview entries and the state of location,
 * Bluetooth, BLE and NFC. Once the view exists, the fragment passes its arguments to the
 * presenter, which answers through the view contract with showLogEntries and showFeatureStates.
 * showMissingPermissions starts the system permission request, and its result makes the presenter
 * report states again. Colors and fonts from the base class providers are applied to the title and
 * the permission buttons.
 */
package com.brilatix.modules.locallogger.overview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentSdkOverviewBinding
import com.brilatix.modules.locallogger.overview.adapter.BuildOverviewAdapter
import com.brilatix.modules.locallogger.overview.adapter.SdkOverviewAdapter
import com.brilatix.modules.locallogger.overview.contract.SdkOverviewContract
import com.brilatix.modules.locallogger.overview.di.DaggerSdkOverviewComponent
import com.brilatix.modules.locallogger.overview.di.SdkOverviewComponent
import com.brilatix.modules.locallogger.overview.presenter.SdkOverviewPresenter
import androidx.core.os.bundleOf
import app.locallogger.overview.SdkOverviewClickListener

class SdkOverviewFragment : BaseToolbarFragment<SdkOverviewPresenter, SdkOverviewContract.View, FragmentSdkOverviewBinding>(),
    SdkOverviewContract.View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSdkOverviewBinding
        get() = FragmentSdkOverviewBinding::inflate

    override fun getToolbarId(): Int = R.id.toolbar

    override val viewForBind: SdkOverviewContract.View
        get() = this

    /**
     * Built on first use, when injectDependencies runs. It needs an attached activity whose
     * application is an HqoApplication, otherwise the cast throws.
     */
    private val component: SdkOverviewComponent by lazy {
        DaggerSdkOverviewComponent
            .factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }
    private var localizationTexts: Map<String, String>? = null
    /**
     * These three adapters are assigned only in showLogEntries, so reading them before the
     * presenter has delivered entries throws UninitializedPropertyAccessException.
     */
    internal lateinit var sdkOverviewItemAdapter: SdkOverviewAdapter
    internal lateinit var buildOverviewItemAdapter: BuildOverviewAdapter
    internal lateinit var certificateInfoItemAdapter: BuildOverviewAdapter
    /**
     * Requests several permissions in one launch; the callback ignores the result map and asks the
     * presenter to re-read every state instead.
     */
    private lateinit var locationPermissionResultLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Only this key is requested, and setLocalization uses only it, for the toolbar's back button
     * description.
     */
    override fun getLocalizationKeys() = listOf("Accessibility_back_button")

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * The launcher is registered here because registerForActivityResult must be called before the
     * fragment is started; registering later, such as in a click handler, would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refresh the displayed permission states once the user has answered the request
        locationPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            presenter.reportPermissionStates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments bundle is null unless the fragment was made through newInstance or given
        // arguments elsewhere.
        presenter.collectOverviewData(arguments)
        presenter.reportPermissionStates()

        with(binding) {
            // All eight buttons share one listener class; the integer tells the listener which
            // button fired, 0 to 3 for permissions and 4 to 7 for downloads.
            locationPermissionButton.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 0))
            bluetoothPermissionButton.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 1))
            blePermissionButton.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 2))
            nfcPermissionButton.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 3))

            downloadOverview.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 4))
            downloadSdkOverview.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 5))
            downloadBuildOverview.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 6))
            downloadCertificateInfo.setOnClickListener(SdkOverviewClickListener(this@SdkOverviewFragment, 7))
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts

        // A missing key yields null, which leaves the back button with no content description.
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showLogEntries(
        sdkOverview: List<LocalLoggerOverviewEntity>,
        buildOverview: List<LocalLoggerOverviewEntity>,
        whitelabelInfo: List<LocalLoggerOverviewEntity>
    ) {
        // Each call builds fresh adapters and replaces those on the lists, so repeated deliveries
        // never stack old data.
        sdkOverviewItemAdapter = SdkOverviewAdapter(fontsProvider, colorsProvider)
        binding.sdkOverviewItems.adapter = sdkOverviewItemAdapter
        sdkOverviewItemAdapter.submitList(sdkOverview)

        buildOverviewItemAdapter = BuildOverviewAdapter(fontsProvider, colorsProvider)
        binding.buildOverviewItems.adapter = buildOverviewItemAdapter
        buildOverviewItemAdapter.submitList(buildOverview)

        // Certificate entries reuse the build adapter type, so both lists render rows the same
        // way.
        certificateInfoItemAdapter = BuildOverviewAdapter(fontsProvider, colorsProvider)
        binding.certificateInfoItems.adapter = certificateInfoItemAdapter
        certificateInfoItemAdapter.submitList(whitelabelInfo)
    }

    override fun showMissingPermissions(permissions: Array<String>) {
        locationPermissionResultLauncher.launch(permissions)
    }

    override fun showFeatureStates(
        location: Boolean?,
        bluetooth: Boolean?,
        ble: Boolean?,
        nfc: Boolean?
    ) {
        // Each state label is wrapped in the same format string, so the three texts differ only in
        // the label.
        val granted = getString(
            R.string.permission_state_formatter,
            getString(R.string.permission_state_granted)
        )
        val denied = getString(
            R.string.permission_state_formatter,
            getString(R.string.permission_state_denied)
        )
        val notExists = getString(
            R.string.permission_state_formatter,
            getString(R.string.permission_state_not_exists)
        )

        with(binding) {
            // A nullable Boolean gives three cases. For example, (true, false, null, true) shows
            // granted, denied, not exists and granted for location, Bluetooth, BLE and NFC.
            locationPermissionState.text = when (location) {
                true -> granted
                false -> denied
                else -> notExists
            }
            bluetoothPermissionState.text = when (bluetooth) {
                true -> granted
                false -> denied
                else -> notExists
            }
            blePermissionState.text = when (ble) {
                true -> granted
                false -> denied
                else -> notExists
            }
            nfcPermissionState.text = when (nfc) {
                true -> granted
                false -> denied
                else -> notExists
            }
        }
    }

    override fun applyColors() {
        // One primary color is read once and shared by the title text and all four permission
        // buttons; the download buttons are left as they are.
        val primaryColor = colorsProvider.getColor()

        setTextViewColors(
            primaryColor,
            binding.title,
        )
        binding.locationPermissionButton.setBackgroundColor(primaryColor)
        binding.bluetoothPermissionButton.setBackgroundColor(primaryColor)
        binding.blePermissionButton.setBackgroundColor(primaryColor)
        binding.nfcPermissionButton.setBackgroundColor(primaryColor)
    }

    override fun applyFonts() {
        // Only the title gets the bold typeface; other text keeps its layout font.
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.title
        )
    }

    companion object {
        /**
         * The overview lists the given SDKs; the presenter reads them back from "active_sdk_list".
         */
        fun newInstance(activeSdks: List<String>) = SdkOverviewFragment().apply {
            // The list is turned into an Array<String>, so it is stored as a string array; an
            // empty list gives an empty array, not a missing key.
            arguments = bundleOf("active_sdk_list" to activeSdks.toTypedArray())
        }
    }
}
