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
        fun openTraitSettings(traitItem: TraitEntity)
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
        fun openTraitWithTitle(traitItem: TraitEntity, titleCategory: String)
        fun openCategoryWithTransition(category: CategoryInfoEntity, sharedElementViews: Map<android.view.View, String>)
        fun openTraitWithFlag(traitItem: TraitEntity, onBoardingFinished: Boolean)
        fun openTraitBooking(traitItem: TraitEntity)
        fun openTraitReservation(traitItem: TraitEntity)
        fun openTraitWithAction(traitItem: TraitEntity, action: String)
        fun openMainMenu()
        fun goBack()
        fun openNotifications()
        fun openPaymentCards()
        fun openImageGallery(title: String, images: List<String>)
        /**
         * The Activity Result API requires the launcher to be registered before its host reaches
         * STARTED, so it is passed in rather than created here.
         */
        fun launchForResult(paymentUrl: String, launcher: ActivityResultLauncher<Intent>)
        fun openWebPage(title: String, url: String, isPayBillUrl: Boolean)
        fun openWithArguments(bundle: Bundle)
        fun openZendeskSupport(context: Context, zendeskCredentials: ZendeskCredentials)
        fun closeScreen()
        fun openSettings()
    }

    interface View : BaseView, BaseNoConnectionView {
        fun getHostActivity(): FragmentActivity
        fun showCompanyName(name: String?)
        fun showBuildingName(name: String?)
        fun showGreeting(greeting: String)
        fun showHomeItems(items: List<CategoryDataEntity>)
        fun showEmptyState()
        fun showCacheBanner(updateResult: UpdateCachedDataStatus?)
        fun showAlert(title: String, message: String)
        fun showTitle(title: String)
        fun showBadgeCount(count: Int)

        // Home screen
        fun applyTheme(theme: ThemeEntity?)
        /**
         * Items are an untyped ArrayList, so the element types are not checked at compile time and
         * both sides must agree on them.
         */
        fun showContent(
            homeScreenItems: ArrayList<*>,
            theme: ThemeEntity?,
            showShareIntegration: Boolean
        )
        fun showCategories(
            categories: List<CategoryInfoEntity>,
            showViewAllIcon: Boolean
        )
    }

    interface Presenter : BasePresenter {
        fun setLoading(loading: Boolean)

        /**
         * The delay is given in whole seconds.
         */
        fun refreshAfter(seconds: Int, onComplete: () -> Unit)
    }
}
