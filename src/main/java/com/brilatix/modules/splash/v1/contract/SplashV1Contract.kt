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

interface SplashV1Contract {

    /**
     * Views get the theme through applyTheme and choose the next screen through showNextScreen or
     * openHomeWithDeepLink.
     */
    interface View: BaseView {
        fun showSplashContent()
        fun applyTheme(theme: ThemeEntity)
        fun showNextScreen(sharedElements: Map<android.view.View, String>, extras: Bundle)
        fun setProgressVisible(shouldShow: Boolean)
        fun showHomeScreen(userInfo: UserInfoEntity,
                           building: BuildingEntity,
                           items: List<*>,
                           sharedElements: List<*>,
                           membershipId: String,
                           autoJoinBuildingUuid: String,
                           onCommunitySwitcherDisplayed: () -> Unit)
        /**
         * Suspends, so it can only be called from a coroutine. Both flags default to false when
         * omitted.
         */
        suspend fun checkAuthorization(brandColor: String,
                                       shouldOpenMemberships: Boolean = false,
                                       shouldFinishOnBack: Boolean = false)
        fun openHomeWithDeepLink(forceNavigationToWebAndOpenSearch: Boolean,
                                 shouldGoToMembershipsScreen: Boolean,
                                 deepLink: BranchDeepLink,
                                 preloadedHomeData: PreloadedHomeData)
    }

    interface Router: BaseRouter {
        fun openOnboarding()
        fun openSignIn()
        fun openSignUp()
        fun openMain()
        /**
         * sharedElements pairs each view with a name, and extras travel with the navigation.
         */
        fun openDeepLinkWithSharedElements(sharedElements: Map<android.view.View, String>, extras: Bundle)
        fun openHomeWithSharedElements(sharedElements: Map<android.view.View, String>, extras: Bundle)
    }

    /**
     * Declares nothing beyond BasePresenter. It exists so the module can bind a screen-specific
     * type.
     */
    interface Presenter: BasePresenter
}
