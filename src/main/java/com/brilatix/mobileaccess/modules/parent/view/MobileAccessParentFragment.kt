/*
 * Hosts the mobile access screen: the presenter drives it through the view contract, and it
 * answers by swapping one child fragment in the child container (card list, switch screen or
 * request-access screen) or by showing alert dialogs for Bluetooth, location and support.
 * Localized texts arrive through setLocalization and are kept in texts, which every dialog reads.
 * Permission requests go through two launchers registered in onCreate, and their results reach
 * onLocationPermissionResult, which writes presenter.checkLocation; onResume also resets that flag
 * from the live permission state. The invite code button opens InvitationCodeFragment as a dialog,
 * and onDismissed reports back to hidManager.
 */
package com.brilatix.mobileaccess.modules.parent.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.showAlertDialog
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessParentBinding
import com.brilatix.mobileaccess.modules._switch.MobileAccessSwitchCommunicator
import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponentProvider
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import com.brilatix.mobileaccess.utils.getAppName
import com.brilatix.mobileaccess.utils.openBluetoothSettings
import com.brilatix.mobileaccess.utils.extentions.hasBluetoothPermissions
import com.brilatix.mobileaccess.utils.extentions.hasFineLocationPermission
import swiperefresh.FragmentRefreshListener

/**
 * The fragment is at once the presenter's view, the switch screen's communicator and the
 * invitation code listener, so the presenter, child fragments and the dialog all call back into
 * this one instance.
 */
class MobileAccessParentFragment :
    BaseToolbarFragment<MobileAccessParentPresenter, MobileAccessParentContract.View, FragmentMobileAccessParentBinding>(),
    MobileAccessParentContract.View,
    MobileAccessSwitchCommunicator,
    InvitationCodeFragment.InvitationCodeListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileAccessParentBinding
        get() = ::inflateMobileAccessParentBinding

    override fun getBackIconRes(): Int = com.brilatix.core.R.drawable.ic_toolbar_back

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Stays null until setLocalization runs, so dialogs built before then get null titles,
     * messages and button labels through texts?.get.
     */
    var texts: Map<String, String>? = null

    /**
     * Built on first use, which needs the fragment attached and the application context to
     * implement MobileAccessParentComponentProvider; otherwise the cast throws.
     */
    private val component by lazy {
        (requireActivity().applicationContext as MobileAccessParentComponentProvider).createComponent(this)
    }

    /**
     * Both launchers are assigned in onCreate, because result registration has to happen before
     * the fragment is started; launching either before onCreate throws as an uninitialized
     * lateinit.
     */
    private lateinit var locationPermissionResultLauncher: ActivityResultLauncher<String>
    private lateinit var multiPermissionResultLauncher: ActivityResultLauncher<Array<String>>

    override val viewForBind: MobileAccessParentContract.View get() = this

    /**
     * Keys whose texts this class reads; "Settings", "Cancel" and "OK" are shared by several
     * dialogs.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "mobile_access_screen_headerTitle",
        "Settings",
        "Cancel",
        "mobile_access_screen_submit_support_button",
        "mobile_access_screen_contact_support",
        "mobile_access_screen_mobile_access_screen_error_occured",
        "mobile_access_screen_mobile_access_screen_blutooth_not_enabled",
        "mobile_access_screen_mobile_access_screen_location_not_enabled",
        "mobile_access_screen_mobile_access_screen_location_denied",
        "mobile_access_screen_permissions_explanation",
        "mobile_access_screen_MobileAccessError_enableLocation",
        "mobile_access_screen_location_permission",
        "OK",
        "mobile_access_screen_mobile_access_invite_code_button",
        "mobile_access_oops_dialog_title",
        "ProxyController_not_set_up_message",
        "constants_Go_Back",
        "mobile_access_sc_device_not_supported_title",
        "mobile_access_sc_device_not_supported_description",
        "mobile_access_try_again"
    )

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Single location request, launched on pre-Android 12 paths, whose result goes to the
        // shared handler.
        locationPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onLocationPermissionResult(this, isGranted)
        }

        // Only the fine location entry is acted on and Bluetooth results are ignored. For example
        // {BLUETOOTH_SCAN=true, ACCESS_FINE_LOCATION=false} sets checkLocation false and shows the
        // denied toast, while a Bluetooth-only request never reaches the handler.
        multiPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            results.forEach { permission ->
                when (permission.key) {
                    "android.permission.ACCESS_FINE_LOCATION" -> {
                        onLocationPermissionResult(this, permission.value)
                    }
                }
            }
        }

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull re-runs the presenter's screen-open load, then stops the spinner.
        binding.refreshLayout.setOnRefreshListener(FragmentRefreshListener(this, 1))
        // Opens the invitation code dialog.
        binding.inviteCode.setOnClickListener { showInviteCode() }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a grant or revoke made in system settings while the screen
        // was away is picked up on return.
        presenter.checkLocation =
            ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.texts = texts
        binding.titleText.text = texts["mobile_access_screen_headerTitle"]
        binding.inviteCode.text = texts["mobile_access_screen_mobile_access_invite_code_button"]
    }

    /**
     * A false argument always hides the invite code group. A true argument hides it for STID and
     * OpenPath and otherwise shows it in one of two cases.
     */
    fun setInviteCodeGroupVisible(visible: Boolean) {
        binding.addInvitationCode.setVisible(
            visible = when {
                visible -> {
                    // The invite code entry is never offered for STID and OpenPath implementations
                    when (presenter.macManager.implementation) {
                        MacImplementation.STID, MacImplementation.OPENPATH -> false
                        else -> {
                            val hidManager = presenter.hidManager
                            when {
                                // First case: in hidManager's preferences the ACS-initiated button
                                // flag is set, the flow is ACS_INITIATED or USER_INITIATED, and
                                // the cards are loaded. With the flag set, flow USER_INITIATED and
                                // cardsLoaded false, this case fails.
                                hidManager.sharedPreferences.getBoolean(
                                    "show_invite_code_button_acs_initiated",
                                    false
                                ) && (
                                    hidManager.sharedPreferences.getString(
                                        "ACSInitiatedFlow",
                                        ""
                                    ) == "ACS_INITIATED" || hidManager.sharedPreferences.getString(
                                        "ACSInitiatedFlow",
                                        ""
                                    ) == "USER_INITIATED"
                                    ) && hidManager.cardsLoaded -> true

                                // Second case: the presenter's own preferences, not hidManager's,
                                // record a MANUAL_INITIATED flow, with no further checks.
                                presenter.sharedPreferences.getString(
                                    "ACSInitiatedFlow",
                                    ""
                                ) == "MANUAL_INITIATED" -> true

                                else -> false
                            }
                        }
                    }
                }

                else -> false
            }
        )
    }

    /**
     * The flag is forwarded as setActivateCardEnabled to child fragments that implement the switch
     * view; while the card list or request-access screen is showing, nothing receives it.
     */
    override fun setLoadingVisible(visible: Boolean) {
        childFragmentManager.fragments.filterIsInstance<MobileAccessSwitchContract.View>()
            .forEach { it.setActivateCardEnabled(visible) }
    }

    /**
     * Turns pull-to-refresh on or off; each child-swapping method below sets it together with the
     * invite code group.
     */
    fun setRefreshEnabled(enabled: Boolean) {
        binding.refreshLayout.isEnabled = enabled
    }

    /**
     * Shows the Bluetooth-not-enabled dialog. Settings opens the Bluetooth settings and Cancel
     * only dismisses.
     */
    override fun showEmptyState() {
        val dialog = AlertDialog
            .Builder(requireContext())
            .setTitle(texts?.get("mobile_access_screen_mobile_access_screen_error_occured"))
            .setMessage(texts?.get("mobile_access_screen_mobile_access_screen_blutooth_not_enabled"))
            .setPositiveButton(texts?.get("Settings")) { _, _ ->
                openBluetoothSettings(this)
            }
            .setNegativeButton(texts?.get("Cancel")) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        // The font is applied before show so the dialog first appears in the app typeface.
        dialog.applyDialogFont(fontsProvider.getRegularTypeface())
        dialog.show()
    }

    /**
     * Card list in GECINA state, with the invite code hidden and refresh allowed.
     */
    override fun showAccessCardList(accessCardList: List<CardEntity>) {
        setInviteCodeGroupVisible(false)
        setRefreshEnabled(true)
        childFragmentManager.showChildFragment(
            CardFragment.newInstance(
                accessCardList,
                CardState.GECINA
            )
        )
    }

    /**
     * Forwards to the presenter, which runs device setup.
     */
    override fun navigateToNextPage() {
        presenter.deviceSetup()
    }

    /**
     * From Android 12 on, with Bluetooth permissions missing, a missing location permission goes
     * to the explanation dialog first, and Bluetooth is requested directly only when location is
     * already granted. Below Android 12, or when Bluetooth is granted, only location is checked,
     * and nothing happens if it is granted. For example, on API 33 with Bluetooth granted and
     * location denied, the else branch shows the dialog.
     */
    override fun navigateToRequestAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !requireContext().hasBluetoothPermissions()) {
            if (!requireContext().hasFineLocationPermission()) {
                showLocationPermissionDialog()
            } else {
                requestBluetoothPermissions()
            }
        } else {
            if (!requireContext().hasFineLocationPermission()) {
                showLocationPermissionDialog()
            }
        }
    }

    /**
     * Card list in GENERATING state; the invite code may show, subject to
     * setInviteCodeGroupVisible's rules.
     */
    override fun showAccessCards(cardsList: List<CardEntity>) {
        setInviteCodeGroupVisible(true)
        setRefreshEnabled(true)
        childFragmentManager.showChildFragment(
            CardFragment.newInstance(
                cardsList,
                CardState.GENERATING
            )
        )
    }

    /**
     * Card list in READY state, with the same invite code and refresh settings as the GENERATING
     * list.
     */
    override fun showCards(cardsList: List<CardEntity>) {
        setInviteCodeGroupVisible(true)
        setRefreshEnabled(true)
        childFragmentManager.showChildFragment(CardFragment.newInstance(cardsList, CardState.READY))
    }

    /**
     * Reveals the retry view as the device-not-supported page, with the try-again button turned
     * off.
     */
    override fun showErrorState() {
        binding.retryView.setVisible(true)
        binding.retryView.setupRetryView(
            font = fontsProvider.getRegularTypeface(),
            color = getPrimaryColor(),
            errorTitle = texts?.get("mobile_access_sc_device_not_supported_title").toString(),
            errorDescription = texts?.get("mobile_access_sc_device_not_supported_description").toString(),
            textButton = texts?.get("mobile_access_try_again").toString(),
            displayTryAgain = false,
            displayUnsupportedPage = true
        )
    }

    /**
     * Replaces the child with the request-access screen, hides the invite code and keeps refresh
     * on.
     */
    override fun showContactUsPrompt() {
        setInviteCodeGroupVisible(false)
        setRefreshEnabled(true)
        childFragmentManager.showChildFragment(RequestAccessFragment())
    }

    /**
     * Shows the location-not-enabled dialog, whose Settings button opens the general system
     * settings page rather than a location page. showLocationPermissionDialog also uses it when a
     * rationale is due.
     */
    override fun hideErrorState() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(texts?.get("mobile_access_screen_mobile_access_screen_error_occured"))
            .setMessage(texts?.get("mobile_access_screen_mobile_access_screen_location_not_enabled"))
            .setPositiveButton(texts?.get("Settings")) { _, _ ->
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            .setNegativeButton(texts?.get("Cancel")) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.applyDialogFont(fontsProvider.getRegularTypeface())
        dialog.show()
    }

    /**
     * Goes straight to the Bluetooth settings without any dialog.
     */
    override fun hideCards() {
        openBluetoothSettings(this)
    }

    override fun applyColors() {}

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.titleText)
    }

    /**
     * The listener is not stored: it is only called if the user taps the submit-support button in
     * this dialog.
     */
    override fun setContactUsFlowListener(listener: ContactUsFlowListener) {
        val dialog = AlertDialog
            .Builder(requireContext())
            .setTitle(texts?.get("mobile_access_screen_mobile_access_screen_error_occured"))
            .setMessage(texts?.get("mobile_access_screen_contact_support"))
            .setPositiveButton(texts?.get("mobile_access_screen_submit_support_button")) { _, _ ->
                listener.onContactUsFlowTriggered()
            }
            .setNegativeButton(texts?.get("Cancel")) { dialog, _ -> dialog.dismiss() }
            .create()
        dialog.applyDialogFont(fontsProvider.getRegularTypeface())
        dialog.show()
    }

    /**
     * Both loading methods drive the host activity's progress indicator rather than a view of this
     * fragment.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Manual flow without cards yet: the switch screen, with the invite code entry the manual flow
     * allows.
     */
    override fun showNoCards() {
        setInviteCodeGroupVisible(true)
        setRefreshEnabled(false)
        childFragmentManager.showChildFragment(MobileAccessSwitchFragment())
    }

    /**
     * Same switch screen as showNoCards, but with the invite code hidden.
     */
    override fun showRetryPrompt() {
        setInviteCodeGroupVisible(false)
        setRefreshEnabled(false)
        childFragmentManager.showChildFragment(MobileAccessSwitchFragment())
    }

    /**
     * A single-button dialog whose button backs out of the screen through the activity; if the
     * fragment is detached, activity is null and the tap does nothing.
     */
    override fun showDialogUsingMockSdk() {
        showAlertDialog(
            context = requireContext(),
            title = texts?.get("mobile_access_oops_dialog_title").toString(),
            message = texts?.get("ProxyController_not_set_up_message").toString(),
            positiveText = texts?.get("constants_Go_Back").toString(),
            intIcon = R.drawable.ic_attention_grey,
            intColor = getPrimaryColor(),
            callbackClickListener = { activity?.onBackPressed() }
        )
    }

    /**
     * Called when the invitation code dialog is dismissed; hands this fragment and the presenter's
     * generatingCards value to hidManager.manualFlowComplete.
     */
    override fun onDismissed() {
        with(presenter) {
            hidManager.manualFlowComplete(
                this@MobileAccessParentFragment,
                MobileAccessParentPresenter.generatingCards()
            )
        }
    }

    /**
     * Passes the primary color in the arguments; the tag lets the child manager find the dialog
     * again.
     */
    fun showInviteCode() {
        InvitationCodeFragment()
            .apply { arguments = bundleOf("primary_color" to getPrimaryColor()) }
            .show(childFragmentManager, "InvitationCodeFragment")
    }

    fun showLocationPermissionDialog() {
        // A due rationale means location was refused before. Instead of asking again, the settings
        // dialog is shown and checkLocation is cleared. Otherwise, on a first request or after a
        // permanent refusal, the explanation dialog follows.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            hideErrorState()
            presenter.checkLocation = false
        } else {
            // The title comes from a string resource, not from texts, and "{appName}" in the
            // explanation is replaced by the app name. The dialog has no Cancel button.
            val dialog = AlertDialog
                .Builder(requireContext())
                .setTitle(getString(R.string.title_location_permission))
                .setMessage(
                    texts?.get("mobile_access_screen_permissions_explanation")?.replace(
                        "{appName}",
                        getAppName(presenter.sharedPreferences)
                    )
                )
                .setPositiveButton(texts?.get("OK")) { _, _ ->
                    when {
                        // On Android 12 and up, OK goes through requestBluetoothPermissions, which
                        // also asks for location when it is missing. On older versions OK asks for
                        // location alone.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                            requestBluetoothPermissions()
                        }

                        else -> {
                            locationPermissionResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                        }
                    }
                }
                .create()
            dialog.applyDialogFont(fontsProvider.getRegularTypeface())
            dialog.show()
        }
    }

    /**
     * Below Android 12, or once Bluetooth is granted, only fine location is requested, and only
     * while it is missing and no rationale is due. For example, on API 34 with Bluetooth granted,
     * location missing and a rationale due, nothing is launched.
     */
    fun requestBluetoothPermissions() {
        when {
            // On Android 12+ missing Bluetooth permissions are requested, together with location when needed
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !requireContext().hasBluetoothPermissions() -> {
                // One combined system prompt: the three Bluetooth permissions plus fine and coarse
                // location when fine location is missing, or Bluetooth alone otherwise.
                if (!requireContext().hasFineLocationPermission()) {
                    context?.let {
                        multiPermissionResultLauncher.launch(
                            arrayOf(
                                "android.permission.BLUETOOTH_CONNECT",
                                "android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_ADVERTISE",
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            )
                        )
                    }
                } else {
                    context?.let { context ->
                        multiPermissionResultLauncher.launch(
                            arrayOf(
                                "android.permission.BLUETOOTH_CONNECT",
                                "android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_ADVERTISE"
                            )
                        )
                    }
                }
            }

            else -> {
                if (!requireContext().hasFineLocationPermission()) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            "android.permission.ACCESS_FINE_LOCATION"
                        )
                    ) {
                        locationPermissionResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                    }
                }
            }
        }
    }

    /**
     * Replace keeps at most one child in the container; commit is asynchronous and throws if
     * called after the fragment's state has been saved.
     */
    private fun FragmentManager.showChildFragment(fragment: Fragment) {
        beginTransaction()
            .replace(R.id.child_container, fragment)
            .commit()
    }

    companion object {
        /**
         * Shared by both launchers; the fragment is passed in explicitly because the companion has
         * no instance of its own.
         */
        private fun onLocationPermissionResult(
            fragment: MobileAccessParentFragment,
            isGranted: Boolean
        ) {
            when (isGranted) {
                true -> {
                    fragment.presenter.checkLocation = true
                }

                // A refusal clears checkLocation and shows the localized denial toast.
                false -> {
                    fragment.presenter.checkLocation = false
                    Toast.makeText(
                        fragment.activity,
                        fragment.texts?.get("mobile_access_screen_mobile_access_screen_location_denied"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
