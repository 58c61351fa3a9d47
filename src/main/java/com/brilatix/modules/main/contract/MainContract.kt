/*
 * Declares the main screen's three roles: a View that shows buildings, theme, screen items,
 * company and user data and dialogs; a Presenter that also handles navigation commands and deep
 * links; and a Router that opens screens, splash variants, the Branch share sheet and tabs. The
 * interfaces fix only signatures, so which calls happen and in what order is up to the
 * implementations.
 */
package com.brilatix.modules.main.contract

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.IdRes
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.ScreenItem
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import java.util.SortedSet

interface MainContract {

    interface View : BaseView {

        fun showBuildings(buildings: List<BuildingEntity>)

        /**
         * The theme may be null; the building-switch flag and the deep link are passed along with
         * it.
         */
        fun applyTheme(themeEntity: ThemeEntity?, forceBuildingSwitch: Boolean, branchDeepLink: BranchDeepLink?)

        /**
         * Null is allowed here, unlike showUserInfo, whose entity is required.
         */
        fun showBuilding(building: BuildingEntity?)

        fun showMissingCredentialsDialog(dialogType: MissingCredentialsDialogFragment.DialogType)

        fun showScreenItems(items: Set<ScreenItem>)

        fun showCompany(companyEntity: CompanyEntity?)

        fun showUserInfo(userInfoEntity: UserInfoEntity)

        fun openDrawer()

        fun refreshChildFragments()

        fun showErrorToast()

        fun requestNotificationsPermission()

        /**
         * The presenter's sorted screen items.
         */
        fun showSortedItems(sortedItems: SortedSet<ScreenItem>, isRestored: Boolean)
    }

    /**
     * Adds navigation command handling to the base presenter role.
     */
    interface Presenter : BasePresenter, NavigationCommandHandler {

        /**
         * The building is identified by its uuid string; the deep link may be null.
         */
        fun handleDeepLink(buildingUuid: String, forceBuildingSwitch: Boolean, deepLink: BranchDeepLink?)

    }

    interface Router : BaseRouter {

        fun openHome()

        fun openProfile()

        fun openTrait(trait: TraitEntity)

        /**
         * Opens the category together with the integer id of its trait.
         */
        fun openCategory(category: CategoryDataEntity, traitID: Int)

        fun openInAppBrowser(url: String)

        fun openOrderAhead(title: String, availableTabs: List<String>)

        fun openTraitAtPath(trait: TraitEntity, path: String)

        fun openTraitAction(trait: TraitEntity, enableNavigation: Boolean)

        fun openTraitDetails(trait: TraitEntity, title: String?, bundle: Bundle?)

        /**
         * Both splash variants take the same five arguments, and either bitmap may be null.
         */
        fun openSplashV2(
            backgroundBitmap: Bitmap?,
            logoBitmap: Bitmap?,
            forceBuildingSwitch: Boolean,
            showBackgroundImage: Boolean,
            branchDeepLink: BranchDeepLink?
        )

        fun openSplashV1(
            backgroundBitmap: Bitmap?,
            logoBitmap: Bitmap?,
            forceBuildingSwitch: Boolean,
            showBackgroundImage: Boolean,
            branchDeepLink: BranchDeepLink?
        )

        /**
         * Takes the three Branch SDK objects that describe the content, the link and the sheet
         * style.
         */
        fun showBranchShareSheet(
            branchUniversalObject: BranchUniversalObject,
            linkProperties: LinkProperties,
            shareSheetStyle: ShareSheetStyle
        )

        fun showMenu()

        fun openArticle(contentUuid: String)

        fun navigateToPosition(position: Int)

        /**
         * tabId must be an Android resource id, which lint checks through the IdRes annotation.
         */
        fun selectTab(@IdRes tabId: Int)

        fun restartApp()

        /**
         * Unlike the other router calls, this one needs a Context passed in.
         */
        fun goToEnterInviteCode(context: Context)
    }
}
