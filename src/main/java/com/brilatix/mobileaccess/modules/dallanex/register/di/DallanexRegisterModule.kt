package com.brilatix.mobileaccess.modules.dallanex.register.di

import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.brilatix.mobileaccess.modules.dallanex.register.presenter.DallanexRegisterPresenter
import com.brilatix.mobileaccess.modules.dallanex.register.router.DallanexRegisterRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class DallanexRegisterModule {

    /**
     * Binds the concrete classes to the contract interfaces, so the fragment's presenter type
     * resolves to DallanexRegisterPresenter.
     */
    @Binds
    abstract fun bindRouter(router: DallanexRegisterRouter): DallanexRegisterContract.Router

    @Binds
    abstract fun bindPresenter(presenter: DallanexRegisterPresenter): DallanexRegisterContract.Presenter
}
