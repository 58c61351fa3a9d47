/*
 * Dagger module that maps the discover presenter and router interfaces to their concrete classes,
 * so injected callers depend only on the contract.
 */
package com.brilatix.modules.discover.di

import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.modules.discover.presenter.DiscoverPresenter
import com.brilatix.modules.discover.router.DiscoverRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DiscoverModule {

    @Binds
    abstract fun bindPresenter(handler: DiscoverPresenter): DiscoverContract.Presenter

    @Binds
    abstract fun bindRouter(handler: DiscoverRouter): DiscoverContract.Router
}
