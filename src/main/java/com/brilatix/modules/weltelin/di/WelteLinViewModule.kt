/*
 * Binds the WelteLin contract interfaces to the concrete router and presenter, so anything asking
 * for WelteLinContract.Router or Presenter gets these injectable classes.
 */
package com.brilatix.modules.weltelin.di

import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter
import com.brilatix.modules.weltelin.router.WelteLinRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinViewModule {

    @Binds
    abstract fun bindRouter(router: WelteLinRouter): WelteLinContract.Router

    @Binds
    abstract fun bindPresenter(presenter: WelteLinPresenter): WelteLinContract.Presenter
}
