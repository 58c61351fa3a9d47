/*
 * Defines the password screen's contract. The view clears the input, shows an error and applies a
 * theme that may be null. The presenter adds nothing to BasePresenter. The router can open home,
 * open a URL or go back.
 */
package com.brilatix.modules.password.contract

import android.graphics.Bitmap
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity

interface PasswordContract {
    interface View : BaseView {
        fun clearPassword()

        fun showPasswordError()

        fun applyTheme(theme: ThemeEntity?)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        /**
         * Both home routes take optional backgrounds but require the preloaded home data.
         */
        fun showHome(nativeBackground: Bitmap?, webViewBackground: Bitmap?, shownHomeData: PreloadedHomeData)

        fun navigateToHome(nativeBackground: Bitmap?, webViewBackground: Bitmap?, shownHomeData: PreloadedHomeData)

        fun navigateToUrl(url: String)

        fun navigateBack()
    }
}
