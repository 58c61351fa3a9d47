/*
 * Maps the contract's presenter and router interfaces to concrete classes, so injecting either
 * interface yields those implementations.
 */
package com.brilatix.core.modules.connectivity.noconnection.di

import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter
import com.brilatix.core.modules.connectivity.noconnection.router.NoConnectionDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class NoConnectionDialogModule {

    @Binds
    abstract fun bindPresenter(presenter: NoConnectionDialogPresenter): NoConnectionDialogContract.Presenter

    /**
     * NoConnectionDialogRouter must itself be injectable for this binding to resolve.
     */
    @Binds
    abstract fun bindRouter(router: NoConnectionDialogRouter): NoConnectionDialogContract.Router
}
