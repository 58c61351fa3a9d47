/*
 * Dagger bindings that map the Salto contract's presenter and router interfaces to their concrete
 * classes.
 */
package com.brilatix.mobileaccess.modules.salto.di

import com.brilatix.mobileaccess.modules.salto.contract.SaltoJustinContract
import com.brilatix.mobileaccess.modules.salto.presenter.SaltoJustinPresenter
import com.brilatix.mobileaccess.modules.salto.router.SaltoJustinRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class SaltoJustinModule {

    /**
     * With Binds, Dagger supplies SaltoJustinPresenter wherever the Presenter is requested, with
     * no method body.
     */
    @Binds
    abstract fun bindPresenter(presenter: SaltoJustinPresenter): SaltoJustinContract.Presenter

    @Binds
    abstract fun bindRouter(router: SaltoJustinRouter): SaltoJustinContract.Router
}
