/*
 * Declares the update password screen's contract. The view can show an error message, a success
 * state or a status response, the presenter adds nothing to BasePresenter, and the router can
 * navigate back.
 */
package com.brilatix.modules.updatepassword.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shared.StatusResponseEntity

interface UpdatePasswordContract {
    interface View : BaseView {
        fun showErrorMessage(message: String)
        fun showPasswordUpdated()
        fun showPasswordUpdateResult(statusResponse: StatusResponseEntity)
    }

    interface Presenter : BasePresenter
    interface Router : BaseRouter {
        fun navigateBack()
    }
}
