/*
 * Shows Dallanex cards in two RecyclerView lists, one for reading a card and one for sending a
 * remote key, above a permissions view and a location banner. The fragment is its own contract
 * view, and its dependencies come from a component built from the application context. Card clicks
 * go to DallanexCardPresenter, and a read click also schedules the card's return to READY. Those
 * delayed UI actions run as children of one shared job, which onDestroyView cancels. The adapters
 * and the permission view receive whatever localized texts are stored when onViewCreated runs.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.mobileaccess.databinding.FragmentDallanexCardBinding
import com.brilatix.mobileaccess.modules.card.adapter.CardListAdapter
import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter
import com.brilatix.mobileaccess.utils.extentions.openAppSettings
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus

class DallanexCardFragment :
    BaseFragment<DallanexCardContract.Presenter, DallanexCardContract.View, FragmentDallanexCardBinding>(),
    DallanexCardContract.View {

    companion object

    /**
     * Set by component.inject in injectDependencies; like the scope below, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var defaultDispatchersProvider: DispatchersProvider

    @Inject
    internal lateinit var defaultCoroutinesScope: CoroutineScope
    /**
     * The base class binds the presenter to this fragment, since the fragment implements the
     * contract view itself.
     */
    override val viewForBind: DallanexCardContract.View
        get() = this

    /**
     * TimeUnit converts 7 seconds to 7000 milliseconds.
     */
    private val DELAY_UNTIL_EMPHASIZED_STATE_MS = TimeUnit.SECONDS.toMillis(7)
    /**
     * Parent of every delayed UI action; cancelChildren leaves the job itself active, so actions
     * scheduled after the view is recreated still run.
     */
    private val job = Job()
    /**
     * The application context must implement DallanexCardComponentProvider, or this cast throws
     * ClassCastException. The component is built on first access, which is injectDependencies().
     */
    private val component by lazy {
        (requireActivity().applicationContext as DallanexCardComponentProvider).createComponent(this)
    }
    /**
     * Assigned in onViewCreated; delayed actions and click handlers rely on it existing by then.
     */
    private lateinit var remoteListAdapter: CardListAdapter
    private lateinit var adapter: CardListAdapter
    /**
     * Null until setLocalization runs; if that happens after onViewCreated, the adapters and
     * permission view keep the earlier null value.
     */
    private var texts: Map<String, String>? = null

    //#region Setup
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDallanexCardBinding
        get() = FragmentDallanexCardBinding::inflate

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() {
        val primaryColor = getPrimaryColor()
        setTextViewColors(primaryColor, binding.titleText, binding.subtitleText)
        binding.permissionView.setColor(getPrimaryColor())
    }

    override fun applyFonts() {
        binding.locationBanner.setFont(fontsProvider.getSolidTypeface())
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.titleText, binding.subtitleText)
        binding.permissionView.setFont(fontsProvider.getSolidTypeface())
    }

    /**
     * Only some of these keys are read back in setLocalization; a missing entry yields null text.
     */
    override fun getLocalizationKeys() = listOf(
        "mobile_access_screen_mobile_access_screen_permissions_not_provided",
        "proxy_screen_app_launch_required",
        "proxy_screen_enable_always_location_message",
        "mobile_access_screen_mobile_access_screen_error_occured",
        "mobile_access_screen_mobile_access_screen_location_not_enabled",
        "Settings",
        "Cancel",
        "mobile_access_screen_mobile_access_screen_hold_near_reader",
        "mobile_access_screen_mobile_access_screen_location_bluetooth_settings",
        "mobile_access_screen_powered_by",
        "MobileAccessScreen_permissions_featureRequired",
        "mobile_access_screen_MobileAccessError_enableBluetooth",
        "mobile_access_screen_MobileAccessError_enableLocation",
        "MobileAccessScreen_permissions_featureRequired"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started. This callback re-checks Bluetooth only when
        // the single permission is granted.
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                isBluetoothEnabled()
            }
        }

        // isBluetoothEnabled runs once per returned entry whether or not it was granted, so two
        // permissions give two calls.
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            perms.entries.forEach {
                isBluetoothEnabled()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh gesture only clears the spinner at once; no reload is started here.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
        }
        // The banner's action opens this app's settings screen.
        binding.locationBanner?.setup(getPrimaryColor()) {
            requireContext().openAppSettings(this)
        }

        // Initialize Card RVs
        adapter =
            CardListAdapter("Dallanex", fontsProvider, texts, ::onReadClicked)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.cardList.layoutManager = layoutManager
        binding.cardList.adapter = adapter

        // Initialize Remote RVs
        remoteListAdapter =
            CardListAdapter("Dallanex", fontsProvider, texts, ::onRemoteClicked)

        val layoutManagerRemote = LinearLayoutManager(requireContext())
        binding.permissionList.layoutManager = layoutManagerRemote
        binding.permissionList.adapter = remoteListAdapter

        binding.permissionView.setPermissionsAdapter(
            fontsProvider = fontsProvider,
            context = requireContext(),
            localizedStrings = texts,
            fragment = this
        )
    }

    override fun onResume() {
        super.onResume()

        // Re-checks Bluetooth on every resume, then asks the presenter's view to show content; if
        // that view is null, nothing is shown.
        isBluetoothEnabled()
        (presenter as DallanexCardPresenter).view?.showContent()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The stored reader list is dropped each time the view is destroyed, then pending delayed
        // actions are cancelled before the binding goes away in super.
        sharedPreferences
            .edit()
            .remove("dallanex_reader_model_list")
            .apply()
        job.cancelChildren()
        super.onDestroyView()
    }
    //#endregion

    //#region MVP implementation
    override fun showLoading() {
        // Progress is shown at activity level, not in this fragment's layout.
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // The qualified this is needed because the parameter shadows the property of the same
        // name.
        this@DallanexCardFragment.texts = texts
        binding.locationBanner?.setTitleText(texts["proxy_screen_app_launch_required"])
        binding.locationBanner?.setSubTitleText(
            texts["proxy_screen_enable_always_location_message"]
        )
        binding.titleText?.text = texts["mobile_access_screen_mobile_access_screen_hold_near_reader"]
        binding.subtitleText?.text = texts["mobile_access_screen_mobile_access_screen_location_bluetooth_settings"]
        // Reads from the stored property, which now holds the same map as the parameter.
        binding.permissionView.setPermissionsDescription(this.texts?.get("MobileAccessScreen_permissions_featureRequired"))
    }

    /**
     * This clears the permissions list, hides the permissions view, shows both card lists and the
     * action group, and then hides the progress indicator.
     */
    override fun showContent() {
        binding.permissionView.setPermissionsList(null)
        binding.permissionView.setVisible(false)
        binding.cardList.setVisible(true)
        binding.permissionList.setVisible(true)
        binding.contentGroup.setVisible(true)
        hideLoading()
    }
    //#endregion

    //#region Card Events implementation
    private fun scheduleInUiThreadWithDelay(
        delayMillis: Long,
        action: () -> Unit
    ) {
        // The scope is combined with job, and job's children are cancelled in onDestroyView, so a pending
        // delayed action is dropped once the view is gone rather than touching adapters
        // afterwards.
        val scope = defaultCoroutinesScope + job
        // The action runs on the main dispatcher after the delay, and anything it throws is logged
        // at debug level and swallowed. Cancellation during delay skips the action entirely.
        launchInScope(scope, defaultDispatchersProvider.mainDispatcher(), block = {
            delay(delayMillis)
            try {
                action()
            } catch (e: Throwable) {
                Timber.d(e, "Unable to run on UI thread")
            }
        })
    }

    private fun onReadClicked(
        id: String,
        cardNumber: String
    ) {
        // Throws ClassCastException if the injected presenter is not a DallanexCardPresenter.
        val presenter = (presenter as DallanexCardPresenter)
        presenter.executeAction(id, cardNumber)

        // Return the card to the ready state after a short delay
        scheduleInUiThreadWithDelay(1000L) {
            // Runs 1000 ms after the click, unless the view was destroyed first.
            adapter.updateCardState(id, CardState.READY)
        }
    }

    private fun onRemoteClicked(
        id: String,
        cardNumber: String
    ) {
        val presenter = (presenter as DallanexCardPresenter)
        // toInt throws NumberFormatException for a non-numeric id: "12" becomes 12, while "A1"
        // throws before sendKey is called.
        presenter.sendKey(id.toInt(), cardNumber)
    }
    //#endregion
}
