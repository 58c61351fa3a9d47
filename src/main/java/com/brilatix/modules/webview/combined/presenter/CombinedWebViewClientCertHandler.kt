/*
 * Answers a client-certificate request with the user's chosen alias: null cancels it, otherwise
 * the alias's key and chain from KeyChain are sent, and any failure is logged and the request
 * ignored.
 */
package com.brilatix.modules.webview.combined.presenter

import android.security.KeyChain
import android.webkit.ClientCertRequest
import timber.log.Timber

fun CombinedWebViewPresenter.handleClientCertRequest(
    alias: String?,
    request: ClientCertRequest
) {
    if (alias == null) {
        request.cancel()
    } else {
        try {
            val privateKey = KeyChain.getPrivateKey(context, alias)
            val certificateChain = KeyChain.getCertificateChain(context, alias)
            request.proceed(privateKey, certificateChain)
        } catch (e: Throwable) {
            Timber.d(e, "Unable to proceed with private keys")
            request.ignore()
        }
    }
}
