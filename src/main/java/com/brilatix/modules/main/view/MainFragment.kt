/*
 * Runs the main screen: a navigation drawer with a building selector and a user and company
 * header, plus a bottom navigation bar that switches pages of a non-swipeable tab pager. The
 * fragment acts as the MainContract view. MainPresenter pushes localization, screen items,
 * buildings, user info and themes into it. The fragment passes building, user and refresh events
 * on to any child fragment that implements ParentFragmentCallback. onCreateView picks the V1 or V2
 * binding and wraps it in viewHolder, which most UI updates reach through safe calls. Local
 * broadcasts and a Branch deep-link session, started in onViewCreated, feed data and links in from
 * outside.
 */
package com.brilatix.modules.main.view

import android.Manifest
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyRoundedOutline
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.ifNotEmpty
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentMainV1Binding
import com.brilatix.databinding.FragmentMainV2Binding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.MainScreenCommunicator
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.modules.main.ScreenItem
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapter
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV1
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV2
import com.brilatix.modules.main.adapter.TabPageAdapter
import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.di.DaggerMainComponent
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.main.presenter.loadDefaultBuilding
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.utils.extensions.parseDeepLink
import hqo.main.listeners.MainNavigationListener
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import com.brilatix.utils.extensions.isValidWebUrl
import com.brilatix.utils.extensions.loadThemeImagesForSplash
import com.brilatix.utils.extensions.preloadImagesFromNetwork
import com.brilatix.utils.extensions.trackCtaClick
import com.brilatix.views.DrawerMenuItem
import io.branch.referral.Branch
import io.branch.referral.Defines
import java.util.SortedSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.lorrerix.ProviderApiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus

/**
 * Also acts as ChildFragmentCallback, so child pages can report category picks back to it. The
 * presenter is reached by casting to MainPresenter throughout, so any other presenter
 * implementation would fail at those casts.
 */
class MainFragment : BaseFragment<MainContract.Presenter, MainContract.View, FragmentMainV1Binding>(), ChildFragmentCallback, MainContract.View {
    /**
     * Built on first use from the hosting application's app component. It needs an attached
     * activity whose application is HqoApplication, so injectDependencies must not run before
     * attach.
     */
    private val component by lazy {
        DaggerMainComponent.factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }
    /**
     * Assigned in onCreateView to a V1 or V2 holder and never cleared here. Its concrete type
     * decides which building adapter gets created and whether an avatar view exists.
     */
    internal var viewHolder: MainFragmentViewHolder? = null
    /**
     * The variant is fixed on first access, from viewHolder's type at that moment. It must first
     * be touched after onCreateView; if viewHolder is still null then, the V1 adapter is built
     * even for a V2 layout.
     */
    internal val buildingAdapter: MainSelectorBuildingAdapter by lazy {
        if (viewHolder is MainFragmentV2ViewHolder) {
            MainSelectorBuildingAdapterV2(
                BuildingClickHandler(this),
                { onEmptyAction() },
                fontsProvider,
                colorsProvider
            )
        } else {
            MainSelectorBuildingAdapterV1(
                BuildingClickHandler(this),
                { onEmptyAction() },
                fontsProvider
            )
        }
    }
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Lets other code jump to the spotlight tab. Setting selectedItemId fires the listener
     * installed in showSortedItems, which moves the pager to that item's page.
     */
    private val openSecondaryContentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "open_secondary_content") {
                viewHolder?.bottomNavigation?.selectedItemId = R.id.bottom_nav_spotlight
            }
        }
    }
    /**
     * Replays cached data sent as broadcast extras through the same view methods the presenter
     * calls. Each extra is optional, and a missing one skips its update.
     */
    private val updateCachedDataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "update_cached_data") {
                intent.extras?.let {
                    it.getParcelableArrayList<BuildingEntity>("extra_cached_buildings")?.let(::showBuildings)
                    it.getSerializableByKey<UserInfoEntity>("extra_cached_user_info", UserInfoEntity::class.java)?.let(::showUserInfo)
                    // No safe call here because showCompany accepts null, so a missing company
                    // extra clears the company text instead of being skipped.
                    it.getSerializableByKey<CompanyEntity>("extra_cached_company", CompanyEntity::class.java).let(::showCompany)
                    it.getParcelable<BuildingEntity>("extra_cached_default_building")?.let(::showBuilding)

                    // After the cached lists are shown, the default building is reloaded. The
                    // screen items are then rebuilt with false, where onViewCreated passes the
                    // show-loading-animation preference.
                    showSelectedBuilding()
                    (presenter as MainPresenter).setScreenItems(it, false)
                }
            }
        }
    }
    /**
     * Null until setLocalization runs. Dialogs and toasts built before that show no texts.
     */
    private var localization: Map<String, String>? = null
    /**
     * Registered in onCreate because activity-result launchers must be registered while the
     * fragment is being created, before it is started.
     */
    private lateinit var notificationsPermissionResultLauncher: ActivityResultLauncher<String>
    /**
     * Parent job of the current default-building load. It is cancelled whenever a new load starts
     * and in onDestroyView.
     */
    private var buildingsJob: Job? = null
    /**
     * Parent job of the pending reset of manualBuildingSwitch. It is replaced on each schedule and
     * cancelled in onDestroyView.
     */
    private var manualSwitchJob: Job? = null
    private var credentialsDialog: MissingCredentialsDialogFragment? = null

    /**
     * Set when the fragment's arguments already carry a deep link, so the Branch session callback
     * in setBranch does not handle a second one.
     */
    internal var deepLinkHandled: Boolean = false
    /**
     * Read from arguments in onViewCreated, cleared three seconds later or when the view is
     * destroyed. Its negation is written to the activity intent as Branch's ForceNewBranchSession
     * extra.
     */
    internal var manualBuildingSwitch: Boolean = false

    @Inject
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    lateinit var defaultDispatchersProvider: DispatchersProvider

    /**
     * The keys whose texts the base class is expected to deliver to setLocalization. Every key
     * read from localization in this class must appear here, or its lookup yields null.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "nav_left_Buildings",
        "nav_left_Farm_Selected",
        "nav_left_Referral_Program",
        "nav_left_Share_Link",
        "nav_left_My_profile",
        "nav_left_Push_notifications",
        "nav_left_Settings",
        "notifications_page_pop_up_header_warning",
        "error_warning_no_connection",
        "OK",
        "nav_left_Referral_Link",
        "nav_bottom_HOME",
        "nav_bottom_Discover",
        "nav_bottom_Notifications",
        "Close",
        "profile_environment_selected"
    )

    /**
     * Used only on the V1 path, where super.onCreateView inflates the binding. The V2 path
     * inflates FragmentMainV2Binding itself.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainV1Binding =
        FragmentMainV1BindingInflater

    override val viewForBind: MainContract.View get() = this

    /**
     * Both loading states go to the activity-level progress indicator with no message.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Besides texts, this is where the drawer item views, the drawer selection listener, the
     * environment banner and the share-link click are wired. A UI update therefore waits for the
     * localization delivery.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        viewHolder?.titleText?.text = texts["nav_left_Buildings"]
        // Removes backslashes from the referral text; for example "Invite\ friends" becomes
        // "Invite friends". A missing key gives an empty string instead of null.
        viewHolder?.footerText?.text = texts["nav_left_Referral_Program"]?.replace("\\", "").orEmpty()
        viewHolder?.referralLinkText?.text = texts["nav_left_Referral_Link"]
        viewHolder?.shareLinkText?.text = texts["nav_left_Share_Link"]

        // The local logger entry is shown only when the preference check on the presenter's shared
        // preferences allows it.
        viewHolder?.navigationView?.menu?.findItem(R.id.drawer_nav_local_logger)?.let {
            it.isVisible = isLocalLoggingEnabled((presenter as MainPresenter).sharedPreferences)
        }

        // Menu items whose action view is not a DrawerMenuItem are skipped. Known ids get
        // localized text, the regular font, the theme color and their icon.
        viewHolder?.navigationView?.menu?.let {
            for (i in 0 until it.size()) {
                val menuItem = it.getItem(i)
                val drawerMenuItem = menuItem.actionView as? DrawerMenuItem ?: continue
                when (menuItem.itemId) {
                    R.id.drawer_nav_profile -> {
                        drawerMenuItem.setItemTextAndIcon(
                            text = localization?.get("nav_left_My_profile"),
                            typeface = fontsProvider.getRegularTypeface(),
                            textColor = colorsProvider.getColor(),
                            icon = R.drawable.ic_drawer_my_profile
                        )
                    }
                    R.id.drawer_nav_notifications -> {
                        drawerMenuItem.setItemTextAndIcon(
                            text = localization?.get("nav_left_Push_notifications"),
                            typeface = fontsProvider.getRegularTypeface(),
                            textColor = colorsProvider.getColor(),
                            icon = R.drawable.ic_drawer_notifications
                        )
                    }
                    R.id.drawer_nav_settings -> {
                        drawerMenuItem.setItemTextAndIcon(
                            text = localization?.get("nav_left_Settings"),
                            typeface = fontsProvider.getRegularTypeface(),
                            textColor = colorsProvider.getColor(),
                            icon = R.drawable.ic_drawer_settings
                        )
                    }
                    R.id.drawer_nav_local_logger -> {
                        drawerMenuItem.setLocalLoggerVisible(
                            isLocalLoggerEnabled = isLocalLoggingEnabled((presenter as MainPresenter).sharedPreferences),
                            text = getString(R.string.local_logger),
                            typeface = fontsProvider.getRegularTypeface(),
                            textColor = colorsProvider.getColor()
                        )
                    }
                }
            }
        }

        // The drawer is closed before the listener is delegated to. The listener's return value
        // decides whether the item shows as selected.
        viewHolder?.navigationView?.setNavigationItemSelectedListener { item ->
            viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
            MainNavigationListener(this, 1).onNavigationItemSelected(item)
        }

        // Environment and farm are kept as JSON strings in preferences. A non-blank environment
        // branch takes priority over the farm description, and with neither the banner is hidden.
        // For example, a blank branch with a farm present shows the farm label.
        val selectedEnvironment = sharedPreferences.getString("selected_environment", null)
        val environmentName = (selectedEnvironment?.let {
            ProviderApiHelper.parseJson(it, EnvironmentEntity::class.java)
        } as EnvironmentEntity?)?.branch
        val selectedFarm = sharedPreferences.getString("selected_farm", null)
        val farmName = (selectedFarm?.let {
            ProviderApiHelper.parseJson(it, FarmEntity::class.java)
        } as FarmEntity?)?.description
        if (!environmentName.isNullOrBlank()) {
            viewHolder?.environmentView?.setBackgroundColor(getPrimaryColor())
            viewHolder?.environmentView?.text = "${localization?.get("profile_environment_selected")} $environmentName"
        } else if (farmName != null) {
            viewHolder?.environmentView?.setBackgroundColor(getPrimaryColor())
            viewHolder?.environmentView?.text = "${localization?.get("nav_left_Farm_Selected")} $farmName"
        } else {
            viewHolder?.environmentView?.visibility = View.GONE
        }

        // The share link gets a ripple in the primary color. A tap asks the presenter to create a
        // referral link.
        viewHolder?.apply {
            shareLinkText?.background = createRippleDrawable(getPrimaryColor(), requireContext())
            shareLinkText?.setOnClickListener {
                (presenter as MainPresenter).createReferralLink()
            }
        }

        // Only items already in the bottom menu at this call are retitled. Spotlight and unknown
        // ids keep their current titles.
        viewHolder?.bottomNavigation?.menu?.let {
            for (index in 0 until it.size()) {
                it.getItem(index).title = when (it.getItem(index).itemId) {
                    R.id.bottom_nav_home -> localization?.get("nav_bottom_HOME")
                    R.id.bottom_nav_spotlight -> it.getItem(index).title
                    R.id.bottom_nav_discover -> localization?.get("nav_bottom_Discover")
                    R.id.bottom_nav_notifications -> localization?.get("nav_bottom_Notifications")
                    else -> it.getItem(index).title
                }
            }
        }
        // The close overlay beside the drawer is labelled for accessibility with the localized
        // close text.
        viewHolder?.secondaryView?.contentDescription = texts["Close"]
    }

    /**
     * Built from the cached localization, so it shows empty strings if called before
     * setLocalization.
     */
    fun showNoConnectionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("notifications_page_pop_up_header_warning"))
            .setMessage(localization?.get("error_warning_no_connection"))
            .setPositiveButton(localization?.get("OK")) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    override fun applyColors() {
        val colors = colorsProvider.getColor()
        viewHolder?.footerText?.let { setTextViewColors(colors, it) }
        viewHolder?.referralLinkText?.let { setTextViewColors(colors, it) }
        viewHolder?.drawerTitleText?.let { setTextViewColors(colors, it) }
    }

    override fun applyFonts() {
        // Without a regular typeface, the drawer title falls back to the default family at weight
        // 500, not italic.
        applyFontToViews(fontsProvider.getRegularTypeface() ?: Typeface.create(Typeface.DEFAULT, 500, false), viewHolder?.drawerTitleText)
        applyFontToViews(fontsProvider.getRegularTypeface(), viewHolder?.environmentView, viewHolder?.referralLinkText)
        applyFontToViews(fontsProvider.getBoldTypeface(), viewHolder?.titleText)
        applyFontToViews(fontsProvider.getRegularTypeface(), viewHolder?.footerText, viewHolder?.shareLinkText)
    }

    /**
     * Toggles the start drawer. It is used by the toolbar navigation click set in setupToolbar.
     */
    override fun onHomeSelected() {
        viewHolder?.drawerLayout?.let {
            if (it.isDrawerVisible(GravityCompat.START)) {
                it.closeDrawer(GravityCompat.START)
            } else {
                it.openDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * Does nothing when the host is not an AppCompatActivity.
     */
    override fun setToolbar(toolbar: Toolbar) {
        (requireActivity() as? AppCompatActivity)?.setupToolbar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationsPermissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The result is not used
        }
        // Receivers live from onCreate to onDestroy, longer than the view. Their callbacks reach
        // the view only through viewHolder's safe calls, except the presenter calls.
        registerReceiver()
    }

    /**
     * The V2 branch does not call super.onCreateView, so only the V1 path goes through the base
     * binding inflation. Both paths set viewHolder before any later lifecycle step reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val extraUseDrawerV2 = arguments?.getBoolean("extra_use_drawer_v2", false) ?: false
        if (extraUseDrawerV2) {
            val binding = FragmentMainV2Binding.inflate(inflater, container, false)
            viewHolder = MainFragmentV2ViewHolder(childFragmentManager, binding)

            return binding.root
        } else {
            val root = super.onCreateView(inflater, container, savedInstanceState)
            val binding = binding as FragmentMainV1Binding
            viewHolder = MainFragmentV1ViewHolder(childFragmentManager, binding)

            return root
        }
    }

    /**
     * Does nothing without a context. Each filter matches exactly the action its receiver checks.
     */
    fun registerReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it).apply {
                registerReceiver(openSecondaryContentReceiver, IntentFilter("open_secondary_content"))
                registerReceiver(updateCachedDataReceiver, IntentFilter("update_cached_data"))
            }
        }
    }

    /**
     * Asks only on Android 13 (TIRAMISU) and later, where POST_NOTIFICATIONS is a runtime
     * permission, and only when it is not yet granted.
     */
    override fun requestNotificationsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            notificationsPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every argument, including deeplink_params and extra_manual_building_switch, so
        // the bundle no longer holds them after destruction.
        arguments?.clear()
        context?.let {
            LocalBroadcastManager.getInstance(it).run {
                unregisterReceiver(openSecondaryContentReceiver)
                unregisterReceiver(updateCachedDataReceiver)
            }
        }
    }

    override fun onDestroyView() {
        // Stops pending background work and drops the manual-switch flag before the view goes
        // away, so the delayed reset cannot run against a dead view.
        buildingsJob?.cancel()
        manualSwitchJob?.cancel()
        manualBuildingSwitch = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (presenter as MainPresenter).onViewResumed()
    }

    override fun onStart() {
        super.onStart()
        // Added on every start and removed in onStop, so only one callback is active. Tied to this
        // fragment's lifecycle as owner.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back handling runs in this order: an open drawer closes; otherwise the active page
            // pops its own back stack; then a maintenance page finishes the activity; a tab other
            // than home switches to home; and home finishes the activity.
            val isDrawerOpen = viewHolder?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true

            if (!isDrawerOpen) {
                // The active page is the pager adapter's primary fragment. If no child matches,
                // the back press is consumed and nothing happens.
                val activeFragment = childFragmentManager.fragments.firstOrNull {
                    it == (viewHolder?.tabPager?.adapter as TabPageAdapter).primaryFragment
                } ?: return@addCallback
                val activeChildFragmentManager = activeFragment.childFragmentManager

                if (activeChildFragmentManager.backStackEntryCount > 0) {
                    activeChildFragmentManager.popBackStack()
                } else if (activeFragment is MaintenanceFragment)  {
                    requireActivity().finish()
                } else {
                    val hasHomeSelected = viewHolder?.bottomNavigation?.selectedItemId == R.id.bottom_nav_home
                    if (!hasHomeSelected) {
                        viewHolder?.bottomNavigation?.selectedItemId = R.id.bottom_nav_home
                    } else {
                        requireActivity().finish()
                    }
                }
            } else {
                viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
            }
        }
    }

    override fun onStop() {
        backPressedCallback?.remove()
        super.onStop()
    }

    /**
     * Order matters here. Screen items come first. The argument deep link sets deepLinkHandled
     * before setBranch starts the Branch session, so its callback skips the same link.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as MainPresenter).setScreenItems(
            arguments,
            sharedPreferences.getBoolean("show-loading-animation", false)
        )

        val branchDeepLink = arguments?.getSerializableByKey<BranchDeepLink>("deeplink_params", BranchDeepLink::class.java)
        if (branchDeepLink != null) {
            deepLinkHandled = true
            (presenter as MainPresenter).handleDeeplinkAction(branchDeepLink, this)
        }

        manualBuildingSwitch = arguments?.getBoolean("extra_manual_building_switch") ?: false

        requireActivity().run {
            // For example, a manual switch writes ForceNewBranchSession as false, and a normal
            // launch writes true.
            intent = intent.putExtra(Defines.IntentKeys.ForceNewBranchSession.key, manualBuildingSwitch.not())
        }

        // Clears manualBuildingSwitch after 3 seconds, which is 3000 ms.
        scheduleResetManualBuildingSwitchFlag(3L)

        setBranch()
    }

    /**
     * Cancels any earlier load first. The fresh Job is added to the injected scope's context, so
     * cancelling buildingsJob cancels the work launched in that scope without touching the shared
     * scope.
     */
    private fun showSelectedBuilding() {
        buildingsJob?.cancel()
        val job = Job()
        val scope = defaultCoroutinesScope + job
        // The presenter's default-building load runs on the IO dispatcher.
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            (presenter as MainPresenter).loadDefaultBuilding()
        }, scope)
        buildingsJob = job
    }

    /**
     * Uses the same cancel-and-replace job pattern as showSelectedBuilding. A new call restarts
     * the countdown instead of adding a second one.
     */
    private fun scheduleResetManualBuildingSwitchFlag(delaySeconds: Long) {
        manualSwitchJob?.cancel()
        val job = Job()
        val scope = defaultCoroutinesScope + job
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            delay(TimeUnit.SECONDS.toMillis(delaySeconds))
            manualBuildingSwitch = false
        }, scope)
        manualSwitchJob = job
    }

    private fun setBranch() {
        val appLink = requireActivity().intent?.data?.toString()
        // A valid web URL in the launching intent is written under the Branch preference keys
        // before the session starts.
        if (appLink.isValidWebUrl()) {
            requireContext().getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE)
                .edit()
                .putString("bnc_app_link", appLink)
                .putString("bnc_external_intent_uri", appLink)
                .apply()
        }

        // The callback ignores errors and links already handled from arguments. The raw referring
        // params go to the presenter only when they parse into a BranchDeepLink.
        Branch.sessionBuilder(requireActivity()).withCallback { referringParams, error ->
            if (error == null && !deepLinkHandled) {
                val branchDeepLink: BranchDeepLink? = referringParams
                    ?.parseDeepLink()

                val callback = if (activity is MainScreenCommunicator) activity as MainScreenCommunicator else null
                if (branchDeepLink != null) (presenter as MainPresenter).handleBranchDeepLink(referringParams, this@MainFragment)
            }
        }.withData(requireActivity().intent?.data).init()

        (requireActivity() as? MainScreenCommunicator)?.onBranchReady(MainFragmentBranchDeepLinkHandler(this))
    }

    /**
     * Builds a fresh adapter on each call and disables swiping. Setting offscreenPageLimit to the
     * item count keeps every page alive; for example, four items give a limit of 4.
     */
    override fun showScreenItems(items: Set<ScreenItem>) {
        val viewPager = viewHolder?.tabPager
        val adapter = TabPageAdapter(childFragmentManager)
        viewPager?.apply {
            this.adapter = adapter
            setPagingEnabled(false)
        }
        adapter.addItems(items)
        viewPager?.offscreenPageLimit = items.size
        (presenter as MainPresenter).currentItems = items
    }

    /**
     * The building selector and header show only for more than one building. The count uses the
     * raw list before uuid deduplication, so two entries with the same uuid count as two.
     */
    override fun showBuildings(buildings: List<BuildingEntity>) {
        val isVisible = buildings.size > 1
        // Each image path is appended to a fixed CDN prefix and preloaded, so the list rows render
        // faster.
        buildings.map { "https://hqo.imgix.net/%s".format(it.imageUrl) }
            .forEach { requireContext().preloadImagesFromNetwork(it) }
        viewHolder?.setDrawerVisible(isVisible)
        viewHolder?.buildingsHeaderView.setVisible(isVisible)

        // Drawer footer, header padding and menu item margins all shift by the footer start margin
        // when the selector is visible, and reset when it is not.
        viewHolder?.drawerFooterContainer?.updateLayoutParams<FrameLayout.LayoutParams> {
            marginStart = resources.getDimensionPixelSize(
                if (isVisible) R.dimen.main_drawer_nav_footer_margin_start else R.dimen.default_none_margin
            )
        }

        viewHolder?.navigationView?.let { navigationView ->
            if (navigationView.headerCount > 0) {
                viewHolder?.navigationView?.getHeaderView(0)?.let {
                    it.setPaddingRelative(
                        resolveBranch(
                            {
                                resources.getDimensionPixelSize(
                                    R.dimen.main_drawer_start_margin
                                )
                            },
                            {
                                resources.getDimensionPixelSize(
                                    R.dimen.main_drawer_start_margin
                                ) - resources.getDimensionPixelSize(
                                    R.dimen.main_drawer_nav_footer_margin_start
                                )
                            },
                            isVisible
                        ),
                        it.paddingTop,
                        it.paddingEnd,
                        it.paddingBottom
                    )
                }
            }
        }

        viewHolder?.navigationView?.menu?.let { menu ->
            menu.children.forEach {
                (it.actionView as? ViewGroup)?.getChildAt(0)?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = resources.getDimensionPixelSize(
                        if (isVisible) R.dimen.main_drawer_nav_footer_margin_start else R.dimen.default_none_margin
                    )
                }
            }
        }

        viewHolder?.recyclerView?.run {
            // Duplicates by uuid are dropped; for example, [A, B, A] becomes [A, B]. The adapter
            // is attached after the list is submitted.
            buildingAdapter.submitList(buildings.distinctBy { it.uuid })
            adapter = buildingAdapter
        }

        // Child pages receive the same deduplicated list.
        childFragmentManager.fragments.forEach {
            if (it is ParentFragmentCallback) {
                it.onBuildingsLoaded(buildings.distinctBy { building -> building.uuid })
            }
        }
    }

    /**
     * A null company clears the name. The regular font is applied only when one exists.
     */
    override fun showCompany(companyEntity: CompanyEntity?) {
        viewHolder?.companyText?.let { textView ->
            textView.text = companyEntity?.name
            fontsProvider.getRegularTypeface()?.let {
                textView.applyFont(it)
            }
        }
    }

    /**
     * When isRestored is false, the bottom bar, pager adapter and selection listener are set up
     * anew. When it is true, only new items are merged into the existing adapter.
     */
    override fun showSortedItems(screenItems: SortedSet<ScreenItem>, isRestored: Boolean) {
        if (!isRestored) {
            val animatedLayoutHeight = resources.getDimensionPixelSize(R.dimen.default_bottom_navigation_height)
            // With the loading-animation preference on, the bar takes its full height at once.
            // Otherwise it grows from 0 to that height after the configured delay.
            if (sharedPreferences.getBoolean("show-loading-animation", false)) {
                viewHolder?.bottomNavigation?.layoutParams?.height = animatedLayoutHeight
                viewHolder?.bottomNavigation?.requestLayout()
            } else {
                ValueAnimator.ofInt(0, animatedLayoutHeight).apply {
                    duration =
                        resources.getInteger(R.integer.initial_scroll_animation_duration).toLong()
                    interpolator = LinearInterpolator()
                    startDelay =
                        resources.getInteger(R.integer.initial_scroll_animation_delay).toLong()
                    addUpdateListener { animator ->
                        viewHolder?.bottomNavigation?.layoutParams?.height = animator.animatedValue as Int
                        viewHolder?.bottomNavigation?.requestLayout()
                    }
                    start()
                }
            }

            viewHolder?.tabPager?.run {
                adapter = TabPageAdapter(childFragmentManager)
                setPagingEnabled(false)
            }

            // Maps a tapped menu id to the pager position of the screen item with that id. For
            // example, an id found at index 2 shows page 2. Returning false for an unknown id
            // leaves the selection unchanged.
            viewHolder?.bottomNavigation?.setOnNavigationItemSelectedListener { item ->
                val tabAdapter = viewHolder?.tabPager?.adapter as? TabPageAdapter
                val position = tabAdapter?.screenItems?.indexOfFirst { it.id == item.itemId } ?: -1
                if (position >= 0) {
                    viewHolder?.tabPager?.setCurrentItem(position, false)
                }
                position >= 0
            }

            // The adapter was just created above, so the cast holds on this path.
            val adapter = viewHolder?.tabPager?.adapter as TabPageAdapter
            adapter.addItems(screenItems)
            (presenter as MainPresenter).currentItems = adapter.screenItems.toSet()
        } else {
            val adapter = viewHolder?.tabPager?.adapter as TabPageAdapter
            // Adds only items whose ids are not already present. For example, with home and
            // discover in the adapter, an incoming home and notifications adds only notifications.
            adapter.addItems(screenItems.filter { screenItem ->
                adapter.screenItems.none { it.id == screenItem.id }
            }.toSet())
            (presenter as MainPresenter).currentItems = adapter.screenItems.toSet()
        }

        // Menu ids are the keys: an id already in the menu is left as is, icon included. New items
        // are ordered by position.index.
        screenItems.forEach {
            val drawable = it.drawable
            val title = it.title
            val position = it.position
            val id = it.id
            if (drawable != null) {
                // Font icons get two tints: the inactive color when unchecked, the primary color
                // when checked.
                val mainDrawable = StateListDrawable().apply {
                    addState(
                        intArrayOf(-android.R.attr.state_checked),
                        createFontAwesomeDrawable(
                            requireContext(), requireContext().getColor(R.color.bottom_nav_menu_inactive),
                            drawable
                        )
                    )
                    addState(
                        intArrayOf(android.R.attr.state_checked),
                        createFontAwesomeDrawable(requireContext(), getPrimaryColor(), drawable)
                    )
                }
                viewHolder?.bottomNavigation?.menu?.findItem(id) ?: run {
                    viewHolder?.bottomNavigation?.menu?.add(0, id, position.index, title)
                        ?.setIcon(mainDrawable)
                }
            } else {
                viewHolder?.bottomNavigation?.menu?.findItem(id) ?: run {
                    viewHolder?.bottomNavigation?.menu?.add(0, id, position.index, title)
                        ?.setIcon(it.icon)
                }
            }
        }
        viewHolder?.tabPager?.offscreenPageLimit = screenItems.size

        // Icons and labels share one state list, with the inactive color for unchecked items and
        // the primary color for the checked one.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))

        val colors = intArrayOf(requireContext().getColor(R.color.bottom_nav_menu_inactive), getPrimaryColor())

        val colorStateList = ColorStateList(states, colors)
        viewHolder?.bottomNavigation?.itemIconTintList = colorStateList
        viewHolder?.bottomNavigation?.itemTextColor = colorStateList

        // Drawer visibility follows the building adapter count. No adapter counts as 1, which
        // hides it.
        viewHolder?.let { holder ->
            holder.setDrawerVisible((holder.recyclerView?.adapter?.itemCount ?: 1) > 1)
        }
    }

    /**
     * A null building does nothing. A building without a uuid still reaches the child pages but
     * leaves the adapter's selection unchanged.
     */
    override fun showBuilding(buildingEntity: BuildingEntity?) {
        buildingEntity?.let { building ->
            building.uuid?.let { buildingAdapter.setSelectedId(it) }
            childFragmentManager.fragments.forEach {
                if (it is ParentFragmentCallback) {
                    it.onBuildingSelected(building)
                }
            }
        }
    }

    /**
     * Rounds the avatar and loads it only for a non-empty path. The hide_avatar preference decides
     * the layout when an avatar exists, and a missing avatar always takes the no-avatar layout.
     */
    override fun showUserInfo(userInfo: UserInfoEntity) {
        viewHolder?.avatarImage?.let { avatarImageView ->
            avatarImageView.applyRoundedOutline(
                CustomViewOutlineProvider.RoundedArea.DEFAULT,
                resources.getDimensionPixelSize(R.dimen.default_corners_radius)
            )

            val avatarUrl = userInfo.avatarUrl
            if (!avatarUrl.isNullOrEmpty()) {
                val hideAvatar = sharedPreferences.getBoolean("hide_avatar", false)
                setAvatarLayout(!hideAvatar)
                val imageUrl = "https://hqo.imgix.net/%s".format(avatarUrl)
                // The prefixed URL is never empty, so only the URLUtil validity check can reject
                // it.
                if (imageUrl.isNotEmpty() && URLUtil.isValidUrl(imageUrl)) {
                    avatarImageView.loadImage(
                        imageUrl,
                        resources.getDimensionPixelSize(R.dimen.default_corners_radius),
                        placeholder = R.drawable.ic_user_avatar_placeholder
                    )
                }
            } else {
                setAvatarLayout(false)
            }
        }

        viewHolder?.nameText?.let {
            // Joins first and last name with one space.
            val name = String.format("%s %s", userInfo.firstName, userInfo.lastName)
            it.text = name
            fontsProvider.getRegularTypeface()?.let { font -> it.applyFont(font) }
            setTextViewColors(colorsProvider.getColor(), it)
        }

        childFragmentManager.fragments.forEach {
            if (it is ParentFragmentCallback) {
                it.onUserInfoLoaded(userInfo)
            }
        }
    }

    private fun setAvatarLayout(isAvatarVisible: Boolean) {
        // the v2 drawer's header has no avatar: its name stays where its layout puts it
        val avatar = viewHolder?.avatarImage ?: return
        // Name and company are re-anchored. With an avatar, the name sits below it and ends at the
        // parent. Without one, the name aligns with the close button's top and ends at its start.
        val nameParams = viewHolder?.nameText?.layoutParams as? ConstraintLayout.LayoutParams
        val companyParams = viewHolder?.companyText?.layoutParams as? ConstraintLayout.LayoutParams
        viewHolder?.avatarImage?.setVisible(isAvatarVisible)

        if (isAvatarVisible) {
            viewHolder?.nameText?.setPaddingRelative(
                viewHolder?.nameText?.paddingStart ?: 0,
                resources.getDimensionPixelSize(R.dimen.default_half_padding),
                viewHolder?.nameText?.paddingEnd ?: 0,
                viewHolder?.nameText?.paddingBottom ?: 0
            )

            nameParams?.topToTop = ConstraintLayout.LayoutParams.UNSET
            nameParams?.endToStart = ConstraintLayout.LayoutParams.UNSET
            nameParams?.topToBottom = avatar.id
            nameParams?.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            companyParams?.endToStart = ConstraintLayout.LayoutParams.UNSET
            companyParams?.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            viewHolder?.nameText?.setPaddingRelative(
                viewHolder?.nameText?.paddingStart ?: 0,
                0,
                viewHolder?.nameText?.paddingEnd ?: 0,
                viewHolder?.nameText?.paddingBottom ?: 0
            )

            nameParams?.topToTop = R.id.drawer_close_button
            nameParams?.endToStart = R.id.drawer_close_button
            nameParams?.topToBottom = ConstraintLayout.LayoutParams.UNSET
            nameParams?.endToEnd = ConstraintLayout.LayoutParams.UNSET
            companyParams?.endToStart = R.id.drawer_close_button
        }

        // Reassigning the edited params makes the views lay out again with the new constraints.
        viewHolder?.nameText?.layoutParams = nameParams
        viewHolder?.companyText?.layoutParams = companyParams
    }

    override fun openDrawer() {
        viewHolder?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    override fun showErrorToast() {
        // Uses the no-connection text, so it is empty before localization arrives.
        Toast.makeText(requireContext(), localization?.get("error_warning_no_connection"), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only child fragments that implement ParentFragmentCallback are refreshed.
     */
    override fun refreshChildFragments() {
        childFragmentManager.fragments.forEach {
            if (it is ParentFragmentCallback) {
                it.onRefresh()
            }
        }
    }

    /**
     * Passes the discover tab's index among the presenter's screen items, or -1 when there is no
     * discover tab.
     */
    override fun onCategorySelected(category: CategoryDataEntity) {
        val screenItems = (presenter as MainPresenter).screenItems
        // Find the position of the destination screen
        val position = screenItems.indexOfFirst { it.id == R.id.bottom_nav_discover }
        (presenter as MainPresenter).router.openCategory(category, position)
    }

    /**
     * A non-empty background URL loads splash images asynchronously, then opens with them and
     * false. A null or empty URL opens without images, with the fourth argument true. A null theme
     * opens without images and false.
     */
    override fun applyTheme(theme: ThemeEntity?, forceBuildingSwitch: Boolean, branchDeepLink: BranchDeepLink?) {
        val homescreenRefreshEnabled = sharedPreferences.getBoolean("homescreen-ui-refresh", false)
        val adminThemeControlEnabled = sharedPreferences.getBoolean("admin-theme-control", false)
        if (theme != null) {
            val context = requireContext()
            val imageUrl = theme.backgroundImageUrl
            imageUrl?.ifNotEmpty {
                loadThemeImagesForSplash(context, theme) { logo, background ->
                    (presenter as MainPresenter).openWithImages(
                        logo, background, forceBuildingSwitch,
                        false, branchDeepLink
                    )
                }
            } ?: (presenter as MainPresenter).openWithImages(
                null, null, forceBuildingSwitch,
                imageUrl.isNullOrEmpty(), branchDeepLink
            )
        } else {
            (presenter as MainPresenter).openWithImages(null, null, forceBuildingSwitch, false, branchDeepLink)
        }
    }

    /**
     * The toggle's drawer indicator is disabled, so the toolbar's own navigation button toggles
     * the drawer through onHomeSelected. The toggle stays registered as a drawer listener.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        val activity = requireActivity()
        val toggle = object : ActionBarDrawerToggle(
            activity,
            viewHolder?.drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {}.apply {
            isDrawerIndicatorEnabled = false
            setToolbarNavigationClickListener { onHomeSelected() }
        }
        viewHolder?.drawerLayout?.addDrawerListener(toggle)

        // The holder receives the status bar height to position its content below it.
        viewHolder?.setStatusBarHeight(requireContext().getStatusBarHeight())

        viewHolder?.secondaryView?.setOnClickListener {
            viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
        // Applies the hide_avatar preference before any user info arrives. showUserInfo may change
        // the layout later.
        setAvatarLayout(!sharedPreferences.getBoolean("hide_avatar", false))
    }

    /**
     * A visible dialog blocks a new one. Otherwise a fresh instance replaces the stored reference.
     */
    override fun showMissingCredentialsDialog(type: MissingCredentialsDialogFragment.DialogType) {
        if (credentialsDialog?.isVisible == true) return

        credentialsDialog = MissingCredentialsDialogFragment
            .newInstance(type)
            .also { it.show(childFragmentManager, "MissingCredentialsDialogFragment") }
    }

    /**
     * A building with no uuid is ignored. The manual-switch flag comes from arguments, not from
     * manualBuildingSwitch.
     */
    private fun onBuildingClick(buildingEntity: BuildingEntity) {
        (presenter as MainPresenter).handleDeepLink(buildingEntity.uuid ?: return, arguments?.getBoolean("extra_manual_building_switch") ?: false, null)
    }

    /**
     * Records the redeem-code tap, closes the drawer, shows a toast, then routes to the
     * invite-code screen.
     */
    private fun onEmptyAction() {
        trackCtaClick((presenter as MainPresenter).trackRepository, defaultCoroutinesScope, defaultDispatchersProvider, null, null, null, "Redeem_Code_Leftmenu")
        viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
        Toast.makeText(
            requireContext(),
            getString(R.string.registration_with_code),
            Toast.LENGTH_SHORT
        ).show()
        (presenter as MainPresenter).router.goToEnterInviteCode(requireContext())
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1212 is handled. A toast appears if the overlay permission is still
        // missing.
        if (requestCode == 1212) {
            if (!Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity, getString(R.string.cannot_react), Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object
}
