/*
 * Defines the splash screen's view, router and presenter roles as nested interfaces of one
 * contract. The view shows content, applies the theme, toggles progress and opens the home or next
 * screen. The router holds one navigation method for each destination. Views paired with strings
 * pass from View.showNextScreen to the router's navigateToMain and navigateToPolicies.
 */
package com.brilatix.modules.splash.v1.contract

import android.os.Bundle
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.entities.payment.PaymentCardEntity

interface SplashV1Contract {

    interface View: BaseView {
        fun showSplashContent()
        fun applyTheme(theme: ThemeEntity?)
        /**
         * The map has the same shape as the one navigateToMain and navigateToPolicies take, along
         * with an optional Bundle.
         */
        fun showNextScreen(sharedElements: Map<android.view.View, String>, extras: Bundle?)
        fun setProgressVisible(shouldShow: Boolean)
        /**
         * Every data argument can be null. The caller supplies onRefreshSucceeded, so the view
         * decides when to run it.
         */
        fun showHomeScreen(userInfo: UserInfoEntity?,
                           selectedBuilding: BuildingEntity?,
                           paymentCards: List<PaymentCardEntity>?,
                           buildings: List<BuildingEntity>?,
                           whitelabelCompanyName: String?,
                           refreshedToken: String?,
                           onRefreshSucceeded: () -> Unit)
        /**
         * Declared suspend, so callers must invoke it from a coroutine.
         */
        suspend fun checkAuthorization(base64GifImage: String?,
                                       hideContentImageView: Boolean,
                                       visibility: Boolean)
        fun openHomeWithDeepLink(firstLoad: Boolean,
                                 bitmapLoaded: Boolean,
                                 deepLink: BranchDeepLink?,
                                 preloadedHomeData: PreloadedHomeData?)
    }

    interface Router: BaseRouter {
        fun navigateToEnterCode()
        fun navigateToMaintenance()
        fun navigateToEmail()
        fun navigateToUpdateBlocker()
        fun navigateToMain(viewStringMap: Map<android.view.View, String>, bundle: Bundle?)
        fun navigateToPolicies(viewStringMap: Map<android.view.View, String>, bundle: Bundle?)
    }

    /**
     * Adds no members beyond BasePresenter.
     */
    interface Presenter: BasePresenter
}
