/*
 * Declares the MVP contract for the mobile access parent screen. Presenter and Router add nothing
 * to their base interfaces. View lists what a presenter can drive: loading and error states, card
 * lists, retry and contact-us prompts, a mock-SDK dialog and navigation to request access.
 */
package com.brilatix.mobileaccess.modules.parent.contract

import androidx.fragment.app.FragmentActivity
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity

interface MobileAccessParentContract {

    interface Presenter : BasePresenter

    interface Router : BaseRouter

    interface View : BaseView {
        fun setContactUsFlowListener(contactUsFlowListener: ContactUsFlowListener)
        /**
         * The result is nullable, so any caller that needs the host activity must handle the null
         * case.
         */
        fun getHostActivity(): FragmentActivity?
        fun setLoadingVisible(isVisible: Boolean)
        fun hideErrorState()
        fun hideCards()
        fun showCards(cards: List<CardEntity>)
        fun showDialogUsingMockSdk()
        fun showNoCards()
        fun showErrorState()
        fun showRetryPrompt()
        fun showContactUsPrompt()
        fun navigateToRequestAccess()
        fun showEmptyState()
        fun showAccessCards(cards: List<CardEntity>)
        fun showAccessCardList(cards: List<CardEntity>)
    }
}
