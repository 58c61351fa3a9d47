/*
 * Declares the empty view, router and presenter roles that link the post profile screen's parts to
 * one another.
 */
package com.brilatix.modules.communityforumpost.profile.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface WelteLinPostProfileContract {

    interface View : BaseView

    interface Router : BaseRouter

    interface Presenter : BasePresenter
}
