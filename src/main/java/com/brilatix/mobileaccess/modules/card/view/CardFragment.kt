/*
 * Shows the user's access cards in a list and mirrors card, permission and location state that the
 * presenter reports through the CardContract.View methods. Initial cards and state come from the
 * arguments bundle built by newInstance. Localized texts arrive through setLocalization and are
 * also read later by the adapter, dialog and toast, which take whatever map is stored when they
 * are built. showWarning must run before showCards, showMessage or showError, because it creates
 * the adapter they use. A Bluetooth receiver, registered in onViewCreated and unregistered in
 * onDestroyView, asks the presenter to re-check permissions when Bluetooth turns off.
 */
package com.brilatix.mobileaccess.modules.card.view

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessCardBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.card.adapter.CardListAdapter
import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.modules.card.di.MobileAccessCardComponentProvider
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.utils.extentions.hasBackgroundLocationPermission
import com.microsoft.appcenter.utils.HandlerUtils
import card.callbacks.CardClickListener
import card.callbacks.CardDialogClickListener
import card.callbacks.CardStateRunnable
import timber.log.Timber

class CardFragment : BaseFragment<CardContract.Presenter, CardContract.View, FragmentMobileAccessCardBinding>(), CardContract.View, InvitationCodeFragment.InvitationCodeListener {

    /**
     * Created only in showWarning, so showCards, showMessage or showError called earlier throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CardListAdapter
    /**
     * Built in onViewCreated; onStop and setButtonEnabled both rely on it existing by then.
     */
    private lateinit var locationDialog: AlertDialog
    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * fragment is started.
     */
    private lateinit var storagePermissionResultLauncher: ActivityResultLauncher<String>
    /**
     * A single toast reused for every call, so cancel followed by show restarts it instead of
     * queueing copies.
     */
    private lateinit var moveCloserToast: Toast

    /**
     * Null until setLocalization runs; readers use ?.get, so texts stay null in that case.
     */
    private var localizationTexts: Map<String, String>? = null
    /**
     * Replaced on each setRetryAction call; only the latest action runs after a grant.
     */
    private var storagePermissionCallback: (() -> Unit)? = null

    /**
     * Lazy so requireActivity is only reached on first use, in injectDependencies; the application
     * object must implement MobileAccessCardComponentProvider or the cast fails.
     */
    private val component by lazy {
        (requireActivity().applicationContext as MobileAccessCardComponentProvider).createCardComponent(this)
    }

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != null && intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra falls back to ERROR, which never equals STATE_OFF, so such
                // broadcasts are ignored.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // Only the off state triggers a check; turning on and transitional states do
                // nothing here.
                if (state == BluetoothAdapter.STATE_OFF) {
                    (presenter as CardPresenter).checkPermissions()
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileAccessCardBinding
        get() = FragmentMobileAccessCardBinding::inflate

    override val viewForBind: CardContract.View
        get() = this

    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "mobile_access_screen_mobile_access_screen_no_readers",
            "mobile_access_screen_mobile_access_screen_access_enabled",
            "mobile_access_screen_mobile_access_screen_thank_you",
            "mobile_access_screen_mobile_access_screen_hold_near_reader",
            "mobile_access_screen_mobile_access_screen_location_bluetooth_settings",
            "mobile_access_screen_cardGeneration_description",
            "mobile_access_screen_cardGeneration_header",
            "proxy_screen_app_launch_required",
            "proxy_screen_enable_always_location_message",
            "mobile_access_screen_powered_by",
            "mobile_access_screen_building_access",
            "mobile_access_screen_MobileAccessError_enableLocation",
            "mobile_access_screen_MobileAccessError_enableBluetooth",
            "mobile_access_screen_MobileAccessError_enableNfc",
            "service_provider_Contact_Us",
            "Settings",
            "Cancel"
        )
    }

    override fun applyColors() = with(binding) {
        setTextViewColors(
            colorsProvider.getColor(),
            statusText,
            footerText,
            titleText,
            subtitleText
        )
    }

    override fun applyFonts() = with(binding) {
        locationBanner.setFont(fontsProvider.getSolidTypeface())
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            statusText,
            footerText,
            titleText,
            subtitleText,
            actionButton
        )
    }

    /**
     * Stores the map for later builders and fills the visible texts; a key absent from the map
     * leaves its view with null text.
     */
    override fun setLocalization(texts: Map<String, String>) = with(binding) {
        this@CardFragment.localizationTexts = texts
        titleText?.text = texts["mobile_access_screen_mobile_access_screen_hold_near_reader"]
        subtitleText?.text = texts["mobile_access_screen_mobile_access_screen_location_bluetooth_settings"]
        footerText?.text = texts["mobile_access_screen_cardGeneration_description"]
        statusText?.text = texts["mobile_access_screen_cardGeneration_header"]
        locationBanner?.setTitleText(texts["proxy_screen_app_launch_required"])
        locationBanner?.setSubTitleText(texts["proxy_screen_enable_always_location_message"])
        actionButton?.text = texts["service_provider_Contact_Us"]
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storagePermissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                storagePermissionCallback?.invoke()
            }
        }
        // onSaveInstanceState always writes true, so any restored instance sets the shared flag to
        // true.
        if (savedInstanceState != null) {
            sIsCardScreenDisplayed = savedInstanceState.getBoolean(CARD_SCREEN_IS_DISPLAYED, false)
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated; it runs before super so the activity is
        // still available.
        requireActivity().unregisterReceiver(bluetoothStateReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Scanning stops on pause only without background location permission; with it, scanning
        // keeps running while the screen is hidden.
        with(presenter as CardPresenter) {
            if (context.hasBackgroundLocationPermission().not()) {
                Timber.d("CardPresenter - No background permission. Stopping scanning service")
                macManager.stopScanning()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (presenter as CardPresenter).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(CARD_SCREEN_IS_DISPLAYED, true)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Closes the location dialog so it is not left showing while the fragment is stopped.
        locationDialog.dismiss()
        super.onStop()
    }

    /**
     * Shows the no-readers toast and marks the card READY, both in the screen state and in its
     * adapter row.
     */
    override fun showMessage(cardId: String) {
        moveCloserToast.cancel()
        moveCloserToast.show()
        showCardState(CardState.READY)
        adapter.updateCardState(cardId, CardState.READY)
    }

    override fun showCardState(cardState: CardState?) {
        // Posted to the UI thread because presenter callbacks may arrive off the main thread; the
        // runnable gets this fragment and the state.
        HandlerUtils.runOnUiThread(CardStateRunnable(this, cardState, 0))
    }

    override fun showWarning(provider: String) = with(binding) {
        // The adapter captures the texts stored at this moment; a row click forwards the card id
        // and number to openDoor.
        adapter = CardListAdapter(provider, fontsProvider, localizationTexts) { id, cardNumber ->
            (presenter as CardPresenter).openDoor(id, cardNumber)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        cardList.layoutManager = layoutManager
        cardList.adapter = adapter
        // The first list shown comes from the arguments, not from the presenter.
        adapter.submitList(getCardsList())
    }

    override fun showCards(cardList: List<CardEntity>) {
        adapter.submitList(cardList)
        // updateEmptyState checks the argument list, not the list just submitted.
        updateEmptyState((presenter as CardPresenter).isOpenPath())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the key is missing or has another type; null is still
        // passed on, but nothing is logged.
        val cardState = arguments?.getSerializable(CARD_STATE) as? CardState
        showCardState(cardState)
        cardState?.let { state ->
            (presenter as CardPresenter).writeLocalLog(
                true,
                getString(R.string.log_string, CARD_STATE, state.name)
            )
        }
        // The banner and the action button share one listener type, told apart by its second
        // argument.
        binding.locationBanner?.setup(getPrimaryColor(), CardClickListener(this, 0))
        binding.actionButton?.setOnClickListener(CardClickListener(this, 1))
        binding.permissionView.setPermissionsAdapter(fontsProvider, requireContext(), localizationTexts, this)
        // Dialog texts are fixed here, so a later setLocalization call does not change them.
        locationDialog = AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get("mobile_access_screen_MobileAccessError_enableLocation"))
            .setPositiveButton(localizationTexts?.get("Settings"), CardDialogClickListener(this, 0))
            .setNegativeButton(localizationTexts?.get("Cancel"), CardDialogClickListener(this, 1))
            .create()
        locationDialog.applyDialogFont(fontsProvider.getSolidTypeface())
        moveCloserToast = Toast.makeText(
            requireContext(),
            localizationTexts?.get("mobile_access_screen_mobile_access_screen_no_readers"),
            Toast.LENGTH_SHORT
        )
        // Registered on the activity and unregistered in onDestroyView.
        requireActivity().registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun setButtonEnabled(isVisible: Boolean) {
        if (isVisible) {
            // True shows the location dialog, false hides it; the instance is kept and reused.
            locationDialog.show()
        } else {
            locationDialog.hide()
        }
    }

    override fun setProgressVisible(isVisible: Boolean) = with(binding) {
        locationBanner.setVisible(isVisible)
    }

    override fun setEmptyStateVisible(isVisible: Boolean) = with(binding) {
        actionButton.setVisible(isVisible)
    }

    override fun setRetryAction(action: () -> Unit) {
        // The action runs only if the permission is granted; a denial leaves it stored but unused.
        storagePermissionCallback = action
        storagePermissionResultLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun onDismissed() {
        //do nothing
    }

    /**
     * Title and action view show when the path is not open or the argument list is empty. Example:
     * open path with two cards in the arguments hides both; a null list gives null == true, which
     * is false, so an open path also hides them.
     */
    private fun updateEmptyState(isOpenPath: Boolean) {
        binding.titleText.setVisible(!isOpenPath || getCardsList()?.isEmpty() == true)
        binding.actionView.setVisible(!isOpenPath || getCardsList()?.isEmpty() == true)
    }

    /**
     * Status and content groups are always set opposite, so exactly one of them is visible.
     */
    internal fun setContentVisible(isVisible: Boolean) = binding.run {
        statusGroup.setVisible(isVisible.not())
        contentGroup.setVisible(isVisible)
    }

    internal fun setCardActionTexts() {
        binding.titleText.text =
            localizationTexts?.get("mobile_access_screen_mobile_access_screen_hold_near_reader")
        binding.subtitleText.text =
            localizationTexts?.get("mobile_access_screen_mobile_access_screen_location_bluetooth_settings")
    }

    private fun getCardsList(): List<CardEntity>? {
        // Only the List type is checked at runtime; the element type is assumed.
        return arguments?.getSerializable(CARD_LIST_KEY) as? List<CardEntity>
    }

    override fun showError(cardId: String) {
        // Marks the card DONE in the screen state and in its adapter row.
        showCardState(CardState.DONE)
        adapter.updateCardState(cardId, CardState.DONE)
    }

    override fun showPermissions(permissionList: List<PermissionEntity>) = with(binding) {
        // Makes the permission view visible before giving it the list.
        permissionView.setVisible(true)
        permissionView.setPermissionsList(permissionList)
    }

    companion object {

        const val CARD_LIST_KEY = "cards_list"
        const val CARD_STATE = "card_state"

        /**
         * A static flag shared by all instances of this fragment in the process.
         */
        @JvmField
        var sIsCardScreenDisplayed = false

        const val CARD_SCREEN_IS_DISPLAYED = "cardScreenIsDisplayed"

        /**
         * Cards may be null; getCardsList then returns null and the adapter starts with an empty
         * list.
         */
        fun newInstance(cards: List<CardEntity>?, cardState: CardState): CardFragment {
            return CardFragment().apply {
                arguments = bundleOf(
                    CARD_LIST_KEY to cards,
                    CARD_STATE to cardState
                )
            }
        }
    }

}
