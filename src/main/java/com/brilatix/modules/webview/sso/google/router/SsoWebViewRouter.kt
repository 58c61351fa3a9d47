/*
 * Implements the Google sign-on router contract and is built by injection from the sign-on
 * fragment, but it declares no members of its own.
 */
package com.brilatix.modules.webview.sso.google.router

import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import javax.inject.Inject

class SsoWebViewRouter @Inject constructor(
    fragment: SsoWebViewFragment
) : SsoWebViewContract.Router
