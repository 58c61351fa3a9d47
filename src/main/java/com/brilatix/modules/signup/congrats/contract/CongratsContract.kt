/*
 * Declares the congratulations step of sign-up as view, presenter and router roles, so the
 * presenter drives the view and hands screen changes to the router.
 */
package com.brilatix.modules.signup.congrats.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity

interface CongratsContract {

    interface View : BaseView {

        /**
         * The theme may be null, but preloaded home data is always supplied.
         */
        fun showPreloadedHome(theme: ThemeEntity?, preloadedHomeData: PreloadedHomeData)

    }

    interface Presenter : BasePresenter {

    }

    interface Router : BaseRouter {

        fun navigateAfterSignup()
        fun navigateTo(route: String)

    }

}
