package com.brilatix.modules.home.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity

/**
 * Groups the router, view and presenter interfaces of the home screen; HomeModule binds Presenter
 * and Router to HomePresenter and HomeRouter.
 */
interface HomeContract {

    interface Router : BaseRouter, BaseNoConnectionRouter {
        fun openMobileAccess(traitItem: TraitEntity)
        fun openProfile()
        fun openBuildingSelector()
        fun openTraitShare(traitItem: TraitEntity)
        fun openTraitFeedback(traitItem: TraitEntity)
        fun openTraitDetails(traitItem: TraitEntity)
        /**
         * Keys are the views to animate into the opened screen and values are their shared-element
         * names.
         */
        fun openCategoryDetails(category: CategoryInfoEntity, sharedElementViews: Map<android.view.View, String>)
        fun openCompanies(traitItem: TraitEntity, filteredTypes: String?)
        fun openCategoryWithTransition(category: CategoryInfoEntity, sharedElementViews: Map<android.view.View, String>)
        fun openTraitWithFlag(traitItem: TraitEntity, enableNavigation: Boolean)
        fun openTraitBooking(traitItem: TraitEntity)
        fun openTraitReservation(traitItem: TraitEntity)
        fun openTraitWithAction(traitItem: TraitEntity, title: String?)
        fun openMainMenu()
        /**
         * The terms and conditions page.
         */
        fun openTermsOfUse()
        fun openLiftoff()
        fun openPaymentCards()
        fun openIxleTra(title: String?, availableTabs: List<String>?)
        /**
         * Opens a microfrontend web page (the notification center) whose result comes back to the
         * launcher. The Activity Result API requires the launcher to be registered before its host
         * reaches STARTED, so it is passed in rather than created here.
         */
        fun launchForResult(paymentUrl: String?, launcher: ActivityResultLauncher<Intent>)
        fun openWebPage(url: String?, title: String?, useSso: Boolean)
        fun openWithArguments(bundle: Bundle?)
        fun openZendeskSupport(context: Context, zendeskCredentials: ZendeskCredentials)
        fun openWelteLin()
        fun openSettings()
    }

    interface View : BaseView, BaseNoConnectionView {
        fun getHostActivity(): FragmentActivity
        fun showPhone(url: String)
        fun showSms(url: String)
        fun showEmail(url: String)
        fun showUrl(url: String)
        /**
         * A page of categories to append; null leaves the list and the paging state as they are.
         */
        fun showHomeItems(items: List<CategoryDataEntity>?)
        /**
         * Hides the cache banner.
         */
        fun showEmptyState()
        fun showCacheBanner(updateResult: UpdateCachedDataStatus)
        /**
         * The community guidelines acceptances dialog: title is the user uuid the acceptance is
         * sent for, message the community (building) name.
         */
        fun showAcceptancesDialog(userUuid: String?, buildingName: String?)
        fun showBadgeCount(count: Int)

        // Home screen
        fun applyTheme(theme: ThemeEntity)
        /**
         * The utility buttons; the list is extended with the See All tile by the view.
         */
        fun showContent(
            traits: ArrayList<TraitEntity>,
            theme: ThemeEntity,
            forceSeeAll: Boolean
        )
        /**
         * The promoted posts.
         */
        fun showCategories(
            categories: List<CategoryInfoEntity>?,
            needToReload: Boolean
        )
    }

    interface Presenter : BasePresenter {
        fun setLoading(loading: Boolean)

        /**
         * Loads the given zero-based page of home categories; onLoaded runs once it is shown.
         */
        fun refreshAfter(page: Int, onLoaded: (() -> Unit)?)
    }
}
