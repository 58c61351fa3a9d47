/*
 * Defines what the card screen's view, presenter and router must provide. The view offers display
 * calls for cards, permissions, card state, progress, messages, warnings, errors and the empty
 * state, and accepts a retry callback. Presenter and router add nothing beyond their base types.
 */
package com.brilatix.mobileaccess.modules.card.contract

import androidx.fragment.app.FragmentActivity

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity

interface CardContract {

    interface View : BaseView {
        fun showCards(cards: List<CardEntity>)
        fun showPermissions(permissions: List<PermissionEntity>)
        /**
         * The return type is nullable, so callers must handle a view that has no host activity.
         */
        fun getHostActivity(): FragmentActivity?
        fun setProgressVisible(isVisible: Boolean)
        fun showMessage(message: String)
        fun setButtonEnabled(isEnabled: Boolean)
        fun showWarning(description: String)
        fun setRetryAction(action: () -> Unit)
        fun showError(message: String)
        fun setEmptyStateVisible(isVisible: Boolean)
        fun showCardState(state: CardState?)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
