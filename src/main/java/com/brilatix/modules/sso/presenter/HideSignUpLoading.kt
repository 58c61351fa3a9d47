/*
 * Hides the view's loading indicator, or does nothing when view is null.
 */
package com.brilatix.modules.sso.presenter

suspend fun SsoPresenter.hideSignUpLoading() {
    view?.hideLoading()
}
