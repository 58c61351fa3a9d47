/*
 * Defines the v2 splash module's view, router and presenter roles on top of the core base
 * interfaces. The view shows loading state and theme, and receives loaded user, building,
 * payment-card, token and JWT data along with a success callback. The router names each screen the
 * splash can lead to; the main and policies routes take shared-element mappings and a non-null
 * extras bundle. The presenter adds nothing beyond BasePresenter.
 */
package com.brilatix.modules.splash.v2.contract

import android.os.Bundle
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink

interface SplashV2Contract {

    interface View : BaseView {
        fun setLoading(isLoading: Boolean)
        fun applyTheme(theme: ThemeEntity?)
        fun proceedAfterSplash(
            isFirstLoad: Boolean,
            useDefaultBackground: Boolean,
            branchDeepLink: BranchDeepLink?,
            preloadedHomeData: PreloadedHomeData?
        )

        fun onUserInfoLoaded(
            userInfoEntity: UserInfoEntity?,
            building: BuildingEntity?,
            paymentCardEntities: List<PaymentCardEntity>?,
            buildingsList: List<BuildingEntity>?,
            intercomToken: String?,
            jwt: String?,
            onSuccess: () -> Unit
        )

        fun hideProgress()
        fun navigateWithTransitions(sharedElements: Map<android.view.View, String>, extras: Bundle)
        /**
         * This is suspending, so callers must invoke it from a coroutine; the required and retry
         * flags are passed through to the view's implementation.
         */
        suspend fun upgradeJwtToken(
            token: String,
            isRequired: Boolean,
            isRetry: Boolean
        )
    }

    interface Router : BaseRouter {
        fun navigateToUpdateBlocker()
        fun navigateToMain(sharedElements: Map<android.view.View, String>, extras: Bundle)
        fun navigateToMaintenance()
        fun navigateToEnterCode()
        fun navigateToEmail()
        fun navigateToPolicies(sharedElements: Map<android.view.View, String>, extras: Bundle)
    }

    interface Presenter : BasePresenter
}
