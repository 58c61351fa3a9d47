/*
 * Groups the view, presenter and router interfaces of a screen that shows universal content
 * together with its sanitized tags. The view shows loading and content, toggles refresh and
 * sharing, and opens email, dialer, SMS and share flows. The presenter takes article links and
 * content actions. The router covers every navigation the screen can request, from web pages,
 * documents and deep links to amenity, trait, company and home screens.
 */
package com.brilatix.modules.articleview.universal.contract

import android.content.Intent
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import io.branch.indexing.BranchUniversalObject

object UniversalArticleViewContract {

    /**
     * Extends both BaseView and BaseNoConnectionView, so an implementation must also provide every
     * member those two interfaces declare.
     */
    interface View : BaseView, BaseNoConnectionView {
        fun showLoadingState()

        fun setSwipeRefreshEnabled(enabled: Boolean)

        fun openEmailComposer(address: String)

        fun openDialer(telLink: String)

        /**
         * The link is nullable, so implementations must cope with a missing link.
         */
        fun openSmsComposer(smsLink: String?)

        fun showContentWithTags(
            content: UniversalContentEntity,
            tags: List<SanitizedTagEntity>,
        )

        fun showMissingCredentialsDialog(type: MissingCredentialsDialogFragment.DialogType)

        fun setShareButtonEnabled(enabled: Boolean)

        /**
         * Shares a deep link to the content; userInfo is the loaded user resource the link is
         * made for.
         */
        fun shareDeeplink(
            contentUuid: String?,
            contentType: String?,
            description: String?,
            userInfo: Any?,
            title: String?,
            imageUrl: String?,
            buildingUuid: String?,
        )
    }

    /**
     * Also extends NavigationCommandHandler, so a presenter implementation must handle the members
     * declared there as well.
     */
    interface Presenter : BasePresenter, NavigationCommandHandler {
        fun openArticleLink(
            url: String,
            token: String?,
            buildingUuid: String?,
        )

        /**
         * The action arrives as a no-argument callback paired with the entity it belongs to.
         */
        fun handleContentAction(
            entity: UniversalContentEntity,
            action: () -> Unit,
        )
    }

    interface Router : BaseRouter, BaseNoConnectionRouter {
        /**
         * Redeclares finish from an inherited router interface; closeScreen is declared as a
         * separate member.
         */
        override fun finish()

        fun closeScreen()

        fun openWebPage(
            url: String,
            title: String,
        )

        fun navigateToContent(
            content: UniversalContentEntity,
            defaultAvatarResId: Int,
        )

        fun openExternalLink(
            url: String,
            title: String,
        )

        fun startActivityIntent(intent: Intent)

        fun openDocument(url: String)

        fun openDeepLink(
            url: String,
            title: String?,
        )

        fun openAmenityDetail(amenityEntity: AmenityEntity)

        /**
         * The trait is nullable, unlike the amenity and company parameters, so implementations
         * must cope with a missing trait.
         */
        fun openTraitDetail(traitEntity: TraitEntity?)

        fun openHomeScreen()

        fun openCompanyProfile(companyEntity: CompanyEntity)

        fun openIntentChooser(intent: Intent)

        /**
         * onComplete is passed to the implementation alongside the Branch object and takes no
         * arguments.
         */
        fun shareBranchContent(
            buo: BranchUniversalObject,
            onComplete: () -> Unit,
        )
    }
}
