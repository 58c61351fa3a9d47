/*
 * Routes main-screen actions to their destinations: splash fragments, a web view, other
 * activities, a Branch share chooser, and tab changes on the main fragment's pager and bottom
 * navigation. Every route works through the injected MainFragment and reads its activity, context,
 * child fragment manager or view holder at the moment of the call. Each route therefore depends on
 * the fragment's attachment state at that moment. The four web view routes mostly differ in the
 * URL and the flags they put in the bundle for CombinedWebViewActivity. Routes that go through the
 * nullable view holder do nothing when it is absent.
 */
package com.brilatix.modules.main.router

import android.content.Context
import app.helpers.startActivityOf
import android.content.Intent
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.discover.presenter.DiscoverPresenter
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.main.adapter.TabPageAdapter
import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.ixletra.IxleTraActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import javax.inject.Inject

class MainRouter @Inject constructor(
    internal val fragment: MainFragment
) : MainContract.Router {

    /**
     * Puts the five inputs into the fragment's arguments under fixed string keys and navigates to
     * the V2 splash. Renaming a key here means renaming it wherever the splash fragment looks it
     * up.
     */
    override fun openSplashV2(
        backgroundBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        forceBuildingSwitch: Boolean,
        showBackgroundImage: Boolean,
        branchDeepLink: BranchDeepLink?
    ) {
        fragment.navigateToFragment(
            SplashV2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable("backroundBitmap", backgroundBitmap)
                    putParcelable("logoBitmap", logoBitmap)
                    putSerializable("deeplink_params", branchDeepLink)
                    putBoolean("extra_manual_building_switch", forceBuildingSwitch)
                    putBoolean("extra_is_empty_background_bitmap", showBackgroundImage)
                }
            }
        )
    }

    /**
     * Builds the same bundle with the same keys as openSplashV2 but targets SplashV1Fragment, so
     * arguments added to one usually belong in both.
     */
    override fun openSplashV1(
        backgroundBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        forceBuildingSwitch: Boolean,
        showBackgroundImage: Boolean,
        branchDeepLink: BranchDeepLink?
    ) {
        fragment.navigateToFragment(
            SplashV1Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable("backroundBitmap", backgroundBitmap)
                    putParcelable("logoBitmap", logoBitmap)
                    putSerializable("deeplink_params", branchDeepLink)
                    putBoolean("extra_manual_building_switch", forceBuildingSwitch)
                    putBoolean("extra_is_empty_background_bitmap", showBackgroundImage)
                }
            }
        )
    }

    override fun showBranchShareSheet(
        branchUniversalObject: BranchUniversalObject,
        linkProperties: LinkProperties,
        shareSheetStyle: ShareSheetStyle
    ) {
        // Generating the short URL is asynchronous, so the chooser is only started from the
        // callback, after the request returns.
        branchUniversalObject.generateShortUrl(
            fragment.requireContext(),
            linkProperties
        ) { url, error ->
            if (error == null && fragment.isAdded) {
                // Wraps a plain-text send intent that carries the URL in a system chooser with no
                // title.
                fragment.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, url)
                        },
                        null
                    )
                )
            }
        }
    }

    override fun openTraitAtPath(traitEntity: TraitEntity, absoluteVerticalUrl: String) {
        traitEntity.url?.let { Uri.parse(it) }?.buildUpon()?.path(absoluteVerticalUrl)?.build()?.toString()?.let { deeplink ->
            CombinedWebViewActivity.start(
                fragment.activity,
                bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to deeplink,
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to traitEntity.text,
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to true,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true,
                    "BaseWebViewFragment.ARGUMENT_HEADER_TITLE" to traitEntity.headerTitle
                )
            )
        }
    }

    /**
     * Uses requireContext, so calling this while the fragment is detached throws, unlike the
     * routes that pass fragment.activity.
     */
    override fun openTrait(trait: TraitEntity) {
        CombinedWebViewActivity.start(
            fragment.requireContext(),
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to trait.url,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to trait.text,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    /**
     * Loads the trait URL unchanged, unlike openTraitAtPath, and takes the navigation flag from
     * the caller instead of fixing it.
     */
    override fun openTraitAction(traitEntity: TraitEntity, enableNavigation: Boolean) {
        CombinedWebViewActivity.start(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to traitEntity.url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to traitEntity.text,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to enableNavigation,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true,
                "BaseWebViewFragment.ARGUMENT_HEADER_TITLE" to traitEntity.headerTitle
            )
        )
    }

    /**
     * Changes the pager page directly. Nothing happens if the view holder or its pager is null.
     */
    override fun navigateToPosition(position: Int) {
        val currentViewPager = fragment.viewHolder?.tabPager
        currentViewPager?.currentItem = position
    }

    /**
     * Looks up the DiscoverFragment already created for that pager position by the tag format
     * FragmentPagerAdapter uses, android:switcher:<pagerId>:<itemId>, presets its category, then
     * selects the discover tab.
     */
    override fun openCategory(category: CategoryDataEntity, position: Int) {
        // Returns before switching tabs if the pager has no TabPageAdapter. If no DiscoverFragment
        // has the tag, the category is skipped but the tab still switches. The presenter cast
        // throws if the presenter is not a DiscoverPresenter.
        val viewPagerId = R.id.view_pager
        (fragment
            .childFragmentManager
            .findFragmentByTag("android:switcher:$viewPagerId:${(fragment.viewHolder?.tabPager?.adapter as? TabPageAdapter ?: return).getItemId(position)}") as? DiscoverFragment)?.apply {
            (presenter as DiscoverPresenter).setSelectedCategories(listOf(category))
        }

        fragment
            .viewHolder
            ?.bottomNavigation
            ?.selectedItemId = R.id.bottom_nav_discover
    }

    override fun goToEnterInviteCode(context: Context) {
        // Adds the enter-code screen to the back stack, so back returns to the main screen.
        fragment.navigateTo(EnterCodeFragment.newInstance(null, false), addToBackStack = true)
    }

    override fun restartApp() {
        // Launches MobileAccessActivity from the fragment's current activity.
        MobileAccessActivity.start(fragment.activity)
    }

    override fun openProfile() {
        // Does nothing when the fragment has no activity.
        fragment.activity?.let { startActivityOf(it, ProfileActivity::class.java) }
    }

    override fun openOrderAhead(title: String, availableTabs: List<String>) {
        IxleTraActivity.start(fragment.activity, title, availableTabs)
    }

    override fun selectTab(position: Int) {
        // The given value is set as the selected menu item id, not used as an index.
        fragment.viewHolder?.bottomNavigation?.selectedItemId = position
    }

    override fun openArticle(contentUuid: String) {
        ArticleViewActivity.launch(fragment.activity, CategoryInfoEntity(contentUuid, ""), true, emptyMap())
    }

    override fun openTraitDetails(trait: TraitEntity, title: String?, bundle: Bundle?) {
        // The caller's bundle is copied after title, so a title key in it replaces the title
        // argument. A null bundle leaves only title.
        AmenitiesActivity.start(fragment.activity, bundleOf("title" to title).apply {
            if (bundle != null) {
                putAll(bundle)
            }
        })
    }

    override fun openHome() {
        // Does nothing without an activity; otherwise starts NotificationsSettingsV1Activity.
        fragment.activity?.let { startActivityOf(it, NotificationsSettingsV1Activity::class.java) }
    }

    override fun showMenu() {
        DallanexModuleActivity.start(fragment.activity)
    }

    /**
     * Opens the given URL in the combined web view with the navigation and microfrontend flags off
     * and the default script disabled.
     */
    override fun openInAppBrowser(url: String) {
        CombinedWebViewActivity.start(
            fragment.requireContext(),
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to "",
                "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }
}
