/*
 * Dagger module that maps the contract's Presenter and Router interfaces to their concrete
 * classes, so anything the subcomponent injects can ask for the interfaces. Because it uses
 * @Binds, Dagger must be able to build the concrete presenter and router itself.
 */
package com.brilatix.core.modules.connectivity.warning.v1.di

import com.brilatix.core.modules.connectivity.warning.v1.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.connectivity.warning.v1.presenter.ConnectivityWarningDialogPresenter
import com.brilatix.core.modules.connectivity.warning.v1.router.ConnectivityWarningDialogRouter

import dagger.Binds
import dagger.Module

@Module
internal abstract class ConnectivityWarningDialogModule {
    @Binds
    internal abstract fun bindPresenter(presenter: ConnectivityWarningDialogPresenter): ConnectivityWarningDialogContract.Presenter

    @Binds
    internal abstract fun bindRouter(router: ConnectivityWarningDialogRouter): ConnectivityWarningDialogContract.Router
}
