/*
 * Binds the concrete router and presenter classes to their contract interfaces, so injected code
 * asks only for CombinedWebViewContract.Router or Presenter.
 */
package com.brilatix.modules.webview.combined.di

import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter
import com.brilatix.modules.webview.combined.router.CombinedWebViewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CombinedWebViewModule {
    @Binds
    abstract fun bindRouter(router: CombinedWebViewRouter): CombinedWebViewContract.Router

    @Binds
    abstract fun bindPresenter(presenter: CombinedWebViewPresenter): CombinedWebViewContract.Presenter
}
