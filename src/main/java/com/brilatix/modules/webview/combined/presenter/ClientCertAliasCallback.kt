/*
 * Receives the alias the user picks in the system key chain prompt and hands it, with the pending
 * client certificate request, to whichever presenter asked for it.
 */
package com.brilatix.modules.webview.combined.presenter

import android.security.KeyChainAliasCallback
import android.webkit.ClientCertRequest
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.modules.webview.sso.google.presenter.SsoWebViewPresenter
import com.brilatix.modules.webview.sso.google.presenter.SsoWebViewPresenter.Companion.proceedClientCertRequest

class ClientCertAliasCallback(
    private val presenter: CommonPresenter,
    private val request: ClientCertRequest,
    private val case: Int
) : KeyChainAliasCallback {

    // case 0 serves the combined web view presenter, any other value the SSO presenter
    override fun alias(chosenAlias: String?) {
        when (case) {
            // Handled in a presenter coroutine; chosenAlias is null when the user dismisses the
            // picker.
            0 -> (presenter as CombinedWebViewPresenter).launchCoroutine {
                presenter.handleClientCertRequest(chosenAlias, request)
            }
            else -> (presenter as SsoWebViewPresenter).proceedClientCertRequest(request, chosenAlias)
        }
    }
}
