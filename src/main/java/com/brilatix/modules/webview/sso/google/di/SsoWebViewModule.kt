/*
 * Binds the concrete SsoWebViewPresenter and SsoWebViewRouter to the contract interfaces, so
 * injection sites asking for SsoWebViewContract.Presenter or Router receive these classes.
 */
package com.brilatix.modules.webview.sso.google.di

import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import com.brilatix.modules.webview.sso.google.presenter.SsoWebViewPresenter
import com.brilatix.modules.webview.sso.google.router.SsoWebViewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SsoWebViewModule {
    @Binds
    abstract fun bindPresenter(presenter: SsoWebViewPresenter): SsoWebViewContract.Presenter

    @Binds
    abstract fun bindRouter(router: SsoWebViewRouter): SsoWebViewContract.Router
}
