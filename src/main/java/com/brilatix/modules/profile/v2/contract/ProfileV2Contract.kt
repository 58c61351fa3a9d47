/*
 * Declares the contract for a profile screen. View methods display payment card, theme, user info,
 * building, language and a progress state. Presenter adds nothing beyond BasePresenter. Router
 * opens each profile sub-screen and shares a profile link through Branch.
 */
package com.brilatix.modules.profile.v2.contract

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

interface ProfileV2Contract {
    interface View: BaseView {
        /**
         * The card is nullable, so the view must also handle having no card to show.
         */
        fun showPaymentCard(paymentCard: PaymentCardEntity?)
        fun showTheme(theme: ThemeEntity)
        /**
         * isAcceptedTermsOfUse is nullable, so implementations must handle null as well as true and
         * false.
         */
        fun showUserInfo(userInfoEntity: UserInfoEntity, isAcceptedTermsOfUse: Boolean?)
        fun showBuilding(building: BuildingEntity)
        fun showProgress(isProgress: Boolean)
        fun showLanguage(language: Language)
    }

    interface Presenter: BasePresenter

    interface Router: BaseRouter {
        fun openLanguages()

        fun openHelp()

        fun openNotifications()

        fun openThemes()

        fun openBuildings()

        fun openLogout()

        fun openSettings()

        fun openPaymentCards()

        fun openUserInfo()

        /**
         * The Branch object, link properties and share-sheet style together describe the shared
         * content, its link and the sheet's look.
         */
        fun shareProfileLink(
            buo: BranchUniversalObject,
            lp: LinkProperties,
            shareSheetStyle: ShareSheetStyle
        )
    }
}
