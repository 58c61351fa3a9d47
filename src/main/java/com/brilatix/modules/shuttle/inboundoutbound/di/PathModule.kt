/*
 * Tells Dagger which concrete classes serve the path contract: any request for the router or
 * presenter interface is answered with an injected PathRouter or PathPresenter.
 */
package com.brilatix.modules.shuttle.inboundoutbound.di

import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.modules.shuttle.inboundoutbound.presenter.PathPresenter
import com.brilatix.modules.shuttle.inboundoutbound.router.PathRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PathModule {

    @Binds
    abstract fun bindRouter(router: PathRouter): PathContract.Router

    @Binds
    abstract fun bindPresenter(presenter: PathPresenter): PathContract.Presenter
}
