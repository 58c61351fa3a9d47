/*
 * Dagger bindings that satisfy the contract's Presenter and Router interfaces with their concrete
 * classes, so injected code depends only on the contract.
 */
package com.brilatix.modules.signup.congrats.di

import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter
import com.brilatix.modules.signup.congrats.router.CongratsRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class CongratsModule {

    @Binds
    abstract fun bindPresenter(impl: CongratsPresenter): CongratsContract.Presenter

    @Binds
    abstract fun bindRouter(impl: CongratsRouter): CongratsContract.Router

}
