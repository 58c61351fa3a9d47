/*
 * Maps the contract's Presenter and Router interfaces to ZensarixParentPresenter and
 * ZensarixParentRouter, so any injection in ZensarixParentComponent that asks for an interface
 * receives the concrete class.
 */
package com.brilatix.zensarix.modules.parent.di

import com.brilatix.zensarix.modules.parent.contract.ZensarixParentContract
import com.brilatix.zensarix.modules.parent.presenter.ZensarixParentPresenter
import com.brilatix.zensarix.modules.parent.router.ZensarixParentRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ZensarixParentModule {

    @Binds
    abstract fun bindPresenter(presenter: ZensarixParentPresenter): ZensarixParentContract.Presenter

    @Binds
    abstract fun bindRouter(router: ZensarixParentRouter): ZensarixParentContract.Router

}
