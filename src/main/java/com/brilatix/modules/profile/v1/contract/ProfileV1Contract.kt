/*
 * Declares the contracts for a profile screen: the view receives user, company, payment card,
 * theme, avatar and building data to display, the presenter only inherits from BasePresenter, and
 * the router offers one navigation call for each detail or settings destination.
 */
package com.brilatix.modules.profile.v1.contract

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity

interface ProfileV1Contract {

    /**
     * Company, card and message accept null, so implementations must render them absent.
     */
    interface View : BaseView {

        fun showUserAndCompany(userInfo: UserInfoEntity, company: CompanyEntity?)

        fun showPaymentCard(paymentCard: PaymentCardEntity?)

        fun showTheme(themeEntity: ThemeEntity)

        /**
         * The avatar URL is also nullable, so the view needs a fallback when it is absent.
         */
        fun showAvatar(avatarUrl: String?)

        fun showBuilding(building: BuildingEntity)

    }

    /**
     * Adds no members, so every presenter call comes from BasePresenter.
     */
    interface Presenter : BasePresenter

    interface Router : BaseRouter {

        fun openUserInfo()

        fun openCompanyDetails()

        fun openPaymentCards()

        fun openBuildingDetails()

        fun openProfileSettings()

        fun openThemeSettings()

    }
}
