/*
 * Declares the SSO web screen's contract. The view adds three things: a client-certificate prompt,
 * finishing with the matched redirect URL, and a check that the fragment is active. Presenter and
 * router add nothing to their base types.
 */
package com.brilatix.modules.webview.sso.google.contract

import android.webkit.ClientCertRequest
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.webview.contract.BaseWebViewContract

interface SsoWebViewContract {

    interface View: BaseWebViewContract.View {
        fun handleClientCertRequest(request: ClientCertRequest)
        fun finishWithRedirectUrl(redirectUrl: String)
        fun isFragmentActive(): Boolean
    }

    interface Presenter: BasePresenter {
    }

    interface Router : BaseRouter {
    }
}
