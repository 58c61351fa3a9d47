/*
 * Maps the contract's Presenter and Router interfaces to their concrete classes, so anything that
 * asks for the contract types receives these implementations.
 */
package com.brilatix.modules.signup.verify.di

import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter
import com.brilatix.modules.signup.verify.router.VerifyAccountRouter
import dagger.Binds
import dagger.Module

@Module
abstract class VerifyAccountModule {
    @Binds
    abstract fun bindPresenter(presenter: VerifyAccountPresenter): VerifyAccountContract.Presenter

    @Binds
    abstract fun bindRouter(router: VerifyAccountRouter): VerifyAccountContract.Router
}
