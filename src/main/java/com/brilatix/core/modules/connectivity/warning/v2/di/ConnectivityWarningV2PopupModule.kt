/*
 * Binds the concrete presenter and router to their contract interfaces, so a request for either
 * interface in this subcomponent is served by the concrete class.
 */
package com.brilatix.core.modules.connectivity.warning.v2.di

import com.brilatix.core.modules.connectivity.warning.v2.contract.ConnectivityWarningV2PopupContract
import com.brilatix.core.modules.connectivity.warning.v2.presenter.ConnectivityWarningV2PopupPresenter
import com.brilatix.core.modules.connectivity.warning.v2.router.ConnectivityWarningV2PopupRouter

import dagger.Binds
import dagger.Module

@Module
abstract class ConnectivityWarningV2PopupModule {

    @Binds
    abstract fun bindPresenter(presenter: ConnectivityWarningV2PopupPresenter): ConnectivityWarningV2PopupContract.Presenter

    /**
     * The router can be built only because the factory's BindsInstance puts the popup it needs
     * into the graph.
     */
    @Binds
    abstract fun bindRouter(router: ConnectivityWarningV2PopupRouter): ConnectivityWarningV2PopupContract.Router
}
