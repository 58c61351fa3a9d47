/*
 * Declares the presenter, view and router roles of a web-flow screen; the view adds showTitle,
 * which sets the toolbar caption.
 */
package com.brilatix.ixletra.modules.ssoauth.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.webview.contract.BaseWebViewContract

interface SsoAuthContract {
    interface Presenter : BasePresenter
    interface View : BaseWebViewContract.View {
        fun showTitle(webPageTitle: String)
    }
    interface Router : BaseRouter
}
