/*
 * Declares the presenter, router and view interfaces for the create-post screen. The presenter
 * adds nothing beyond BasePresenter.
 */
package com.brilatix.modules.communityforumpost.create.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity

interface WelteLinCreatePostContract {

    interface Presenter: BasePresenter {

    }

    interface Router: BaseRouter {
        fun openTermsAndConditions()
    }

    interface View: BaseView {
        /**
         * The user uuid may be null and is passed on together with the post body that is waiting
         * for confirmation.
         */
        fun showTermsConfirmation(userUuid: String?, entity: WelteLinCreatePostBodyEntity)
        fun showCategories(categories: List<WelteLinCategoryEntity>)
        fun showEmptyState()
    }
}
