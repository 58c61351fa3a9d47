package com.brilatix.mobileaccess.modules.dallanex.pin.di

import com.brilatix.mobileaccess.modules.dallanex.pin.contract.DallanexPinContract
import com.brilatix.mobileaccess.modules.dallanex.pin.presenter.DallanexPinPresenter
import com.brilatix.mobileaccess.modules.dallanex.pin.router.DallanexPinRouter
import dagger.Binds
import dagger.Module

/**
 * Binds concrete classes to contract interfaces, so injection sites request only
 * DallanexPinContract.Presenter and DallanexPinContract.Router types.
 */
@Module
internal abstract class DallanexPinModule {

    @Binds
    abstract fun bindPresenter(presenter: DallanexPinPresenter): DallanexPinContract.Presenter

    @Binds
    abstract fun bindRouter(router: DallanexPinRouter): DallanexPinContract.Router

}
