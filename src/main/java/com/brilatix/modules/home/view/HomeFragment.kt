/*
 * Shows the home screen: when the view is created it picks one of three layouts from boolean
 * arguments and wraps the binding in a matching HomeFragmentViewHolder, to which most presenter
 * calls are forwarded. The presenter drives the screen through the HomeContract.View methods
 * (theme, localization, modules, categories, badge count, cache banner), and the fragment itself
 * opens dial, SMS, mail and URL intents and the acceptances dialog. The holder exists from
 * onCreateView until onDestroyView, and every forward uses a null-safe call, so calls outside that
 * span do nothing. Only the first applyTheme call tunes the collapsed toolbar, and reader scanning
 * is tied to onViewCreated, onResume and onPause.
 */
package com.brilatix.modules.home.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat

import app.dialogs.ActionClickListener
import app.home.handlers.HomeRefreshListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.loadBitmapFromFile
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentHomeV1Binding
import com.brilatix.databinding.FragmentHomeV3Binding
import com.brilatix.databinding.FragmentHomeV4Binding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.mobileaccess.utils.extentions.hasBackgroundLocationPermission
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.contract.UpdateCachedDataStatus
import com.brilatix.modules.home.di.DaggerHomeComponent
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.utils.entities.isTraitVisible
import com.brilatix.utils.themeprovider.ThemeProviderFactory

import javax.inject.Inject

import okhttp3.internal.immutableListOf

import timber.log.Timber

class HomeFragment : BaseFragment<HomePresenter, HomeContract.View, FragmentHomeV1Binding>(),
    HomeContract.View,
    ParentFragmentCallback,
    HomeInjectionsProvider {

    /**
     * Set in onAttach from the parent fragment; receives category and home selections from the
     * holder callbacks and is handed to configureToolbar.
     */
    private var childCallback: ChildFragmentCallback? = null
    /**
     * Read from the "themeContent" argument in onCreateView and used by bindTheme and
     * setCachedHomeScreenContent; applyTheme takes its own parameter and does not update this
     * field.
     */
    private var themeEntity: ThemeEntity? = null
    /**
     * Registered in onCreate; when the launched notifications screen returns, the badge count is
     * requested again from the presenter.
     */
    private lateinit var notificationsResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Replaced by a new factory on every applyTheme call; until the first call it is null, and
     * showCategories and setToolbarVisible pass that null on.
     */
    var themeProviderFactory: ThemeProviderFactory? = null
    /**
     * Non-null only between onCreateView and onDestroyView; all view work in this class goes
     * through it.
     */
    private var viewHolder: HomeFragmentViewHolder? = null
    /**
     * Set once and never cleared, so the toolbar tuning in applyTheme runs at most once per
     * fragment instance.
     */
    private var themeInitialized = false
    /**
     * Null until the presenter calls setLocalization, so lookups made earlier yield null text.
     */
    private var localization: Map<String, String>? = null

    @Inject
    lateinit var gecinaIconsProvider: GecinaIconsProvider

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    /**
     * This and the next two callbacks only forward to the holder and are dropped when no view
     * exists.
     */
    override fun onBuildingsLoaded(buildings: List<BuildingEntity>) {
        viewHolder?.onBuildingsLoaded(buildings)
    }

    override fun onBuildingSelected(building: BuildingEntity) {
        viewHolder?.onBuildingSelected(building)
    }

    override fun onUserInfoLoaded(userInfo: UserInfoEntity) {
        viewHolder?.onUserInfoLoaded(userInfo)
    }

    override val homeFragment: HomeFragment
        get() = this

    override val bindingInflater
        get() = FragmentHomeV1Binding::inflate

    override val iconsProvider: GecinaIconsProvider
        get() = gecinaIconsProvider

    /**
     * Exposes the same map that setLocalization stores, so readers see null before the first
     * translation load.
     */
    override val localizedStrings: Map<String, String>?
        get() {
            return localization
        }

    /**
     * Builds a new mutable list on each call; the literal keys this class reads from localization,
     * such as "Viewall_title" and "Home_Screen_see_more", are among them.
     */
    override fun getLocalizationKeys(): MutableList<String> = mutableListOf(
            "Home_Screen_Home_screen_acceptances_description",
            "Home_Screen_Home_screen_acceptances_title",
            "Home_Screen_Home_screen_i_understand",
            "Home_Screen_See_list",
            "community_forum_terms_of_use",
            "auth_you_agree_to_our",
            "constants_Go_Back",
            "notifications_page_pop_up_header_warning",
            "error_warning_no_connection",
            "OK",
            "Home_Screen_see_more",
            "error_unable_to_update_home_screen",
            "cache_banner_success",
            "cache_banner_error",
            "cache_banner_warning",
            "cache_banner_info",
            "Viewall_title",
            "user_interface_button",
            "Accessibility_hamburger_menu_button",
            "home_screen_salutation_morning",
            "home_screen_salutation_afternoon",
            "home_screen_salutation_evening",
            "home_screen_welcome_to_building",
            "home_screen_multiple_promo_posts_hint",
            "home_screen_welcome_post_alt_text"
        )

    override val viewForBind: HomeContract.View
        get() = this

    /**
     * Built on first access, which is injectDependencies; the cast needs an attached activity
     * whose application is an HqoApplication and fails otherwise.
     */
    private val component by lazy {
        DaggerHomeComponent.factory().create((activity?.application as HqoApplication).appComponent, this)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so the holder
     * may only read this while attached.
     */
    override val requiredContext: Context
        get() {
            return requireContext()
        }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * The cast is a precondition: the fragment must be hosted by a parent fragment that implements
     * ChildFragmentCallback, otherwise attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        childCallback = parentFragment as ChildFragmentCallback
    }

    /**
     * The solid typeface goes to the title and subtitle, the promo tile only gets it when it is
     * non-null, and the toolbar gets the provider's own toolbar fonts; nothing happens without a
     * holder.
     */
    override fun applyFonts() {
        viewHolder?.let { holder: HomeFragmentViewHolder ->
            fontsProvider.let { related: FontsProvider ->
                applyFontToViews(related.getSolidTypeface(), holder.titleView, holder.subtitleView)

                related.getSolidTypeface()?.let { customFontTypeface: Typeface ->
                    holder.promoTile?.setFont(customFontTypeface)
                }

                holder.collapsingToolbar?.let { toolbar: CollapsingToolbarLayout -> related.applyToolbarFonts(toolbar) }
            }
        }
    }

    /**
     * Only the title text takes the provider's color here; other views are colored elsewhere.
     */
    override fun applyColors() {
        viewHolder?.let { holder: HomeFragmentViewHolder ->
            colorsProvider.let { colors ->
                holder.titleView?.let {
                    setTextViewColors(colors.getColor(), it)
                }
            }
        }
    }

    override fun onRefresh() {
        viewHolder?.onRefresh()
        // Resets the holder, reloads the strings, then loads the feed of the building now chosen
        // again, as a pull to refresh does.
        presenter.onViewCreated()
        // The same call the swipe refresh listener passes in when a pull finishes.
        presenter.setLoading(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        notificationsResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            presenter.updateNotificationCount()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when the argument is missing; bindTheme and setCachedHomeScreenContent then receive
        // null.
        themeEntity = arguments?.getParcelable("themeContent")

        // "show-multiple-promoted-posts" is checked first, so with both flags true the V4 layout
        // wins; with neither flag true the V1 layout is used. All three holders get the same set
        // of callbacks.
        viewHolder = if (arguments?.getBoolean(
                "show-multiple-promoted-posts",
                false
            ) == true
        ) {
            // Inflated without attaching, because the fragment returns the root view and the
            // framework adds it to the container.
            val holder = FragmentHomeV4Binding.inflate(inflater, container, false)
            HomeFragmentViewHolder.FragmentHomeViewHolderV4(
                arguments,
                holder,
                this,
                onPromotedArticleClick = { promotedPost, sharedElements ->
                    presenter.handlePromotedArticleClick(promotedPost, sharedElements)
                },
                onCategorySelected = {
                    childCallback?.onCategorySelected(it)
                },
                onAllArticleClick = { article, sharedElements ->
                    presenter.handleArticleClick(article, sharedElements, this)
                },
                onModuleClick = {
                    presenter.handleModuleClick(it, arguments, it.isTraitVisible())
                },
                onAllModulesClick = {
                    presenter.openAllModules(
                        arguments,
                        false
                    )
                },
                onHomeSelected = {
                    childCallback?.onHomeSelected()
                },
                onNotificationClicked = {
                    presenter.openNotifications(notificationsResultLauncher)
                }
            )
        } else if (arguments?.getBoolean("homescreen-ui-refresh", false) == true) {
            val holder = FragmentHomeV3Binding.inflate(inflater, container, false)
            HomeFragmentViewHolder.FragmentHomeViewHolderV3(
                arguments,
                holder,
                this,
                onPromotedArticleClick = { promotedPost, sharedElements ->
                    presenter.handlePromotedArticleClick(promotedPost, sharedElements)
                },
                onCategorySelected = {
                    childCallback?.onCategorySelected(it)
                },
                onAllArticleClick = { article, sharedElements ->
                    presenter.handleArticleClick(article, sharedElements, this)
                },
                onModuleClick = {
                    presenter.handleModuleClick(it, arguments, it.isTraitVisible())
                },
                onAllModulesClick = {
                    presenter.openAllModules(
                        arguments,
                        false
                    )
                },
                onHomeSelected = {
                    childCallback?.onHomeSelected()
                },
                onNotificationClicked = {
                    presenter.openNotifications(notificationsResultLauncher)
                }
            )
        } else {
            val holder = FragmentHomeV1Binding.inflate(inflater, container, false)
            HomeFragmentViewHolder.FragmentHomeViewHolderV1(
                arguments,
                holder,
                this,
                onPromotedArticleClick = { promotedPost, sharedElements ->
                    presenter.handlePromotedArticleClick(promotedPost, sharedElements)
                },
                onCategorySelected = {
                    childCallback?.onCategorySelected(it)
                },
                onAllArticleClick = { article, sharedElements ->
                    presenter.handleArticleClick(article, sharedElements, this)
                },
                onModuleClick = {
                    presenter.handleModuleClick(it, arguments, it.isTraitVisible())
                },
                onAllModulesClick = {
                    presenter.openAllModules(
                        arguments,
                        false
                    )
                },
                onHomeSelected = {
                    childCallback?.onHomeSelected()
                },
                onNotificationClicked = {
                    presenter.openNotifications(notificationsResultLauncher)
                }
            )
        }

        // The holder's root is what the fragment returns; the backdrop setup below only runs when
        // it is present.
        val root = viewHolder?.rootLayout
        if (root != null) {
            // Default background image for the backdrop, if the layout has one
            with(root.findViewById<ImageView>(R.id.home_backdrop)) {
                // findViewById returns null when the inflated layout has no backdrop, in which
                // case none of the backdrop steps run.
                if (this != null) {
                    // When the file cannot be loaded the bitmap is null and the current image is
                    // kept, but the layout request and parallax still run.
                    val backgroundBitmap: Bitmap? = requireContext().loadBitmapFromFile("default_app_background.png")
                    if (backgroundBitmap != null) {
                        setImageBitmap(backgroundBitmap)
                    }
                    requestLayout()

                    viewHolder?.let {
                        // Parallax starts at offset 0, the expanded position; later offsets come
                        // from the app bar listener registered in onResume.
                        HomeFragmentViewHolder.applyParallax(this, 0)
                    }

                    // The entry animation runs on the same backdrop view that was just set up.
                    executeTransitionAnimation(root.findViewById(R.id.home_backdrop))
                }
            }
        }

        // Throws IllegalArgumentException if the holder has no root, since onCreateView must
        // return a view.
        return requireNotNull(root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanning manager is shut down after the base teardown, once per fragment destruction
        // rather than per view.
        presenter.macManager.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the holder keeps the destroyed view tree from being held, and makes every later
        // forward a no-op.
        viewHolder = null
    }

    override fun onPause() {
        // Scanning is stopped on pause only when background location permission is missing; with
        // that permission it keeps running while the screen is paused.
        if (!requireContext().hasBackgroundLocationPermission()) {
            Timber.d("HomeFragment - No background permission. Stopping scanning service")
            presenter.macManager.stopScanning()
        }
        super.onPause()
        // Matches the add in onResume, so the holder listens to app bar offsets only while the
        // fragment is resumed.
        viewHolder?.appBarLayout?.removeOnOffsetChangedListener(viewHolder)
    }

    override fun onResume() {
        super.onResume()
        viewHolder?.appBarLayout?.addOnOffsetChangedListener(viewHolder)

        // On first display this runs both here and at the end of onViewCreated.
        presenter.startReaderScanning(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order on view creation: badge count, restore of cached state from the arguments, theme
        // binding, then cached content only when the loading-animation preference is on.
        presenter.updateNotificationCount()

        presenter.restoreCachedState(arguments)

        viewHolder?.bindTheme(
            themeEntity,
            onPageReloadRequired = { offset ->
                Timber.i("load page - $offset")
                (presenter as HomeContract.Presenter).refreshAfter(offset, null)
            }
        )

        // This flag, like the others read in applyTheme, comes from shared preferences, while the
        // layout choice in onCreateView reads its flags from the arguments.
        if (sharedPreferences.getBoolean("show-loading-animation", false)) {
            presenter.setCachedHomeScreenContent(themeEntity)
        }

        viewHolder?.let { holder: HomeFragmentViewHolder ->
            holder.swipeRefreshLayout?.run {
                // A pull starts the feed again from its first page, then reloads it.
                setOnRefreshListener(HomeRefreshListener(holder) { presenter.setLoading(false) })
            }
        }

        presenter.startReaderScanning(viewLifecycleOwner)
    }

    override fun showLoading() {
        // Both loading calls go through the base progress display with null as the second
        // argument.
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showEmptyState() {
        // Fades the cache banner from full to zero alpha over the animator's 300 ms and hides it
        // at the end; the banner's container click also calls this.
        val animator: Animator = animateAlpha(viewHolder?.updateCacheBanner, 1f, 0f)
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    Unit
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Android calls onAnimationEnd after a cancel too, so the banner is hidden
                    // even if the fade is cut short.
                    viewHolder?.updateCacheBanner.setVisible(false)
                }

                override fun onAnimationCancel(animator: Animator) {
                    Unit
                }

                override fun onAnimationRepeat(animator: Animator) {
                    Unit
                }
            }
        )
        animator.start()
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        onDismissListener: DialogInterface.OnDismissListener?,
        onRepeat: () -> Unit
    ) {
        // The router shows the dialog on the parent fragment manager, and
        // dismissNoConnectionDialog uses the same manager to find it again.
        presenter.router.showNoConnectionDialog(
            dialogType,
            parentFragmentManager,
            onDismissListener,
            onRepeat
        )
    }

    override fun dismissNoConnectionDialog() {
        presenter.router.dismissNoConnectionDialog(parentFragmentManager)
    }

    override fun setLocalization(localization: Map<String, String>) {
        // The map is stored before the holder check, so dialogs and later calls can use it even
        // when no view exists.
        this.localization = localization
        viewHolder?.let { holder: HomeFragmentViewHolder ->
            val primaryColor: Int = this@HomeFragment.getPrimaryColor()

            // The category adapter takes its translations through the holder's injections provider
            // and is redrawn in full, since only the strings changed.
            holder.categoryAdapter.translations = holder.injectionsProvider.localizedStrings
            holder.categoryAdapter.notifyDataSetChanged()

            holder.subtitleView?.run {
                // The localized "see more" text is inserted into the see_more string resource.
                text = resources.getString(
                    R.string.see_more,
                    localization["Home_Screen_see_more"]
                )
                contentDescription = localization["Home_Screen_see_more"]
                setTextColor(primaryColor)
            }

            holder.titleView?.run {
                text = localization["Viewall_title"]
                contentDescription = localization["Viewall_title"]
            }

            holder.toolbar?.run {
                setNavigationContentDescription(localization["Accessibility_hamburger_menu_button"])
            }

            holder.adapter?.run {
                // A fresh list of the holder's traits plus a new see-all trait, when one is
                // created, is submitted, so the see-all tile is rebuilt under the new strings
                // while holder.traits stays as it was.
                val modulesWithSeeAll
                        : MutableList<TraitEntity> = ArrayList()
                modulesWithSeeAll.addAll(holder.traits)
                val seeAll = holder.createSeeAllTrait()
                if (seeAll != null) {
                    modulesWithSeeAll.add(seeAll)
                }
                submitList(modulesWithSeeAll)
            }
        }
    }

    override fun applyTheme(themeEntity: ThemeEntity) {
        val context = requireContext()
        // A new factory is built on each call from the theme and two preferences, then kept for
        // later calls that need it.
        val factory = ThemeProviderFactory(
            context,
            themeEntity,
            sharedPreferences.getBoolean("homescreen-ui-refresh", false),
            sharedPreferences.getBoolean("admin-theme-control", false)
        )
        themeProviderFactory = factory
        // Only the first call tunes the collapsed toolbar; later themes only go through the apply
        // call below.
        if (!themeInitialized) {
            themeInitialized = true

            // Either part of the returned size may be null and is passed to the toolbar tuning as
            // it is.
            val imagesSize = factory.getImageSize(
                sharedPreferences.getBoolean(
                    "homescreen-ui-refresh",
                    false
                )
            )

            viewHolder?.tuneCollapsedToolbar(
                factory,
                this,
                sharedPreferences.getBoolean("show-loading-animation", false),
                imagesSize?.first,
                imagesSize?.second,
                factory.isDarkTheme()
            )
        }

        // Runs on every call, with the factory just stored, so a new theme is always applied to
        // the holder.
        viewHolder?.apply(themeProviderFactory, themeEntity, arguments)
    }

    override fun showContent(
        modules: ArrayList<TraitEntity>,
        themeEntity: ThemeEntity,
        isManualBuildingSwitch: Boolean
    ) {
        viewHolder?.let { holder: HomeFragmentViewHolder ->
            holder.theme = themeEntity
            holder.traits = immutableListOf(*modules.toTypedArray())

            // An empty module list gets no see-all entry; for example, three modules become four
            // entries when a see-all trait is created.
            if (modules.isNotEmpty()) {
                holder.createSeeAllTrait()?.let { trait -> modules.add(trait) }
            }

            val style = holder.getUtilityButtonStyle(themeEntity)
            // The adapter is created only once; later calls just submit new lists to it.
            if (holder.adapter == null) {
                holder.setModules(style, modules, themeEntity, isManualBuildingSwitch)
            }

            // The layout is redone when the entry count changes, for example from four shown
            // entries to six new ones; it also runs when no adapter exists, since null never
            // equals the size.
            if (holder.adapter?.itemCount != modules.size) {
                holder.applyModuleLayout(holder.injectionsProvider.requiredContext, style, modules.size)
            }

            // The skeleton is hidden in the commit callback, after the list adapter has applied
            // the new list.
            holder.adapter?.submitList(modules) {
                holder.hideModulesSkeleton()
            }
        }
    }

    override fun showPhone(url: String) {
        // The url is parsed as given; ACTION_DIAL only opens the dialer and places no call.
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(url)
        }
        // Nothing happens when no activity on the device can handle the intent.
        if (dialIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(dialIntent)
        }
    }

    override fun showSms(url: String) {
        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            // The smsto: scheme is added here, so callers pass only the number.
            data = Uri.parse("smsto:$url")
        }
        if (sendIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(sendIntent)
        }
    }

    override fun showEmail(url: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            // The address goes in EXTRA_EMAIL as a one-element array, which that extra expects.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(url))
        }
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun showUrl(url: String) {
        // Any throwable, such as a malformed intent: URI or a failed start, is logged and ignored.
        try {
            // intent: URIs are parsed into a full Intent, which may only start browsable
            // activities, never a fixed component. Anything else is opened with ACTION_VIEW.
            val intent: Intent? = if (url.startsWith("intent:")) {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)?.apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            if ((url.startsWith("geo:") || url.startsWith("google.com/maps")) && intent != null) {
                intent.setPackage("com.google.android.apps.maps")
            }
            // The new-task flag lets the start work even when the context is not an Activity.
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (intent?.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(intent)
            }
        } catch (e: Throwable) {
            Timber.d(e, "Unable to launch intent")
        }
    }

    override fun showAcceptancesDialog(userUuid: String?, buildingName: String?) {
        // The terms-of-use text is both inserted into the message and used to find where the
        // clickable span goes.
        val termsOfUseUrl: String? = localization?.get("community_forum_terms_of_use")

        val htmlSource: String = requireContext().getString(
            R.string.dialog_acceptances_description,
            localization?.get("Home_Screen_Home_screen_acceptances_description"),
            buildingName,
            localization?.get("auth_you_agree_to_our"),
            termsOfUseUrl
        )

        val spannable = SpannableStringBuilder(htmlSource)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.openTermsOfUse()
            }
        }

        termsOfUseUrl?.let { termsOfUse ->
            val startIndex: Int = spannable.indexOf(termsOfUse)
            spannable.setSpan(
                clickableSpan,
                startIndex,
                startIndex + termsOfUse.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val dialog: AlertDialog? = AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("Home_Screen_Home_screen_acceptances_title"))
            .setIcon(R.drawable.ic_attention_blue)
            .setMessage(spannable)
            .setPositiveButton(
                localization?.get("Home_Screen_Home_screen_i_understand"),
                // Accepting sends the guidelines acceptance for the user; the forum opens after it.
                ActionClickListener(1, this, userUuid)
            )
            .setNegativeButton(
                localization?.get("constants_Go_Back")
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .show()

        // The message view exists only after show, and without LinkMovementMethod the clickable
        // span would not get taps.
        dialog
            ?.findViewById<TextView>(android.R.id.message)
            ?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showCategories(list: List<CategoryInfoEntity>?, loading: Boolean) {
        // A null list is passed as empty, and the factory may still be null if no theme has been
        // applied.
        viewHolder?.setPromotedArticles(
            list.orEmpty(),
            themeProviderFactory,
            loading,
            sharedPreferences.getBoolean("homescreen-ui-refresh", false)
        )
    }

    override fun setToolbarVisible(visible: Boolean) {
        viewHolder?.configureToolbar(visible, childCallback, themeProviderFactory)
    }

    override fun showBadgeCount(count: Int) {
        viewHolder?.setNotificationCount(count)
    }

    override fun showHomeItems(contentItems: List<CategoryDataEntity>?) {
        // Each call appends one page of categories to what the adapter already shows; a null page
        // leaves the list untouched but still runs the background and loading steps below.
        viewHolder?.let { holder: HomeFragmentViewHolder ->
            val adapter = holder.categoryAdapter
            val currentList: MutableList<CategoryDataEntity> = adapter.currentList.toMutableList()
            contentItems?.let {
                // An empty page marks the end of paging, while any page clears the loading flag so
                // the scroll listener can ask again.
                if (contentItems.isEmpty()) {
                    holder.scrollListener?.hasMore = false
                }
                holder.scrollListener?.isLoading = false

                // skip categories without contents
                val filteredContentItems = contentItems.filter { !it.contents.isNullOrEmpty() }
                currentList.addAll(filteredContentItems)

                // filter out duplicate entries
                val uniqueItems: MutableList<CategoryDataEntity> = mutableListOf()
                val uniqueCategoryUuids: MutableSet<String?> = HashSet()
                currentList.forEach { categoryDataEntity ->
                    val uuid = categoryDataEntity.uuid
                    if (uniqueCategoryUuids.add(uuid)) {
                        uniqueItems.add(categoryDataEntity)
                    }
                }
                holder.categoryAdapter.submitList(uniqueItems)
            }

            // The content area and article list take the promo gradient end color on every call.
            val color = ContextCompat.getColor(
                holder.injectionsProvider.requiredContext,
                R.color.home_screen_v4_promo_posts_gradient_end_color
            )
            holder.run {
                holder.contentContainer?.setBackgroundColor(color)
                holder.articlesList?.setBackgroundColor(color)
            }
            holder.articlesSkeleton?.showOriginal()

            // The loading view is hidden only once the holder reports loaded content, so an empty
            // first page keeps it shown.
            if (holder.hasLoadedContent()) {
                holder.loadingView.setVisible(false)
            }
        }
    }

    override fun showCacheBanner(updateCachedDataStatus: UpdateCachedDataStatus) {
        viewHolder?.let { holder: HomeFragmentViewHolder ->
            with(holder.updateCacheBanner as? CardView ?: return@let) {
                holder.updateCacheText?.text = localization?.get(updateCachedDataStatus.textKey)
                holder.updateCacheImage?.setImageResource(updateCachedDataStatus.iconResId)
                holder.updateCacheContainer?.setOnClickListener { showEmptyState() }

                var animator: ValueAnimator
                // A banner already on screen fades its card color to the new status over 300 ms; a
                // hidden banner takes the new color at once and fades in instead.
                if (visibility == View.VISIBLE) {
                    val colorAnimation: ValueAnimator = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        this.cardBackgroundColor.defaultColor,
                        this@HomeFragment.resources.getColor(updateCachedDataStatus.colorResId, null)
                    )
                    colorAnimation.duration = 300

                    colorAnimation.addUpdateListener {
                        setCardBackgroundColor(it.animatedValue as Int)
                    }
                    animator = colorAnimation
                } else {
                    setCardBackgroundColor(
                        this@HomeFragment.resources.getColor(
                            updateCachedDataStatus.colorResId,
                            null
                        )
                    )

                    // Create and run alpha changing animation (from 0% to 100%)
                    animator = animateAlpha(this, 0f, 1f)
                }

                // Set starting animation action
                animator.doOnStart {
                    // Making the banner visible at animation start lets the fade-in show from zero
                    // alpha rather than appearing at once.
                    this.setVisible(true)
                }

                animator.start()
            }
        }
    }

    companion object {
        // Generate animation for view alpha
        private fun animateAlpha(
            uiElement: View?,
            startValue: Float,
            endValue: Float
        ): ValueAnimator {
            // Example: from 1f to 0f the alpha drops over 300 ms, fast at first and then slowing;
            // with a null view the animator still runs but changes nothing.
            val animator = ValueAnimator.ofFloat(startValue, endValue)
            animator.duration = 300
            animator.interpolator = DecelerateInterpolator()
            // Add animation listener to set calculated alpha value
            animator.addUpdateListener {
                uiElement?.alpha = it.animatedValue as Float
            }
            return animator
        }
    }
}
