/*
 * Declares the presenter, view and router roles for the landing screen; the view exposes each
 * screen state and navigation step a presenter can trigger.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity

interface ZalmeLiaContract {
    /**
     * Adds nothing beyond BasePresenter; SCMobileAccessModule binds SCMobileAccessPresenter to it.
     */
    interface Presenter : BasePresenter

    interface View : BaseView {
        fun showOnboarding()

        fun clearState()

        fun showCards(cards: List<CardEntity>, isRefresh: Boolean)

        fun showEmptyState()

        fun showGenericError()

        fun showDialogUsingMockSdk()

        fun showContent()

        fun navigateToHome()
    }

    /**
     * Adds nothing beyond BaseRouter; SCMobileAccessModule binds SCMobileAccessRouter to it.
     */
    interface Router : BaseRouter
}
