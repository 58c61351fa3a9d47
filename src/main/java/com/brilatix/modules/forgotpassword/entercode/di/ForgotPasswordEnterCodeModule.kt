/*
 * Maps the contract's Presenter and Router interfaces to their concrete classes, so code injected
 * by ForgotPasswordEnterCodeComponent can ask for the contract types and receive these
 * implementations.
 */
package com.brilatix.modules.forgotpassword.entercode.di

import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.modules.forgotpassword.entercode.presenter.ForgotPasswordEnterCodePresenter
import com.brilatix.modules.forgotpassword.entercode.router.ForgotPasswordEnterCodeRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ForgotPasswordEnterCodeModule {

    /**
     * Constructor-injected, so its repositories, scope and dispatchers come from the component
     * graph.
     */
    @Binds
    abstract fun bindPresenter(presenter: ForgotPasswordEnterCodePresenter): ForgotPasswordEnterCodeContract.Presenter

    @Binds
    abstract fun bindRouter(router: ForgotPasswordEnterCodeRouter): ForgotPasswordEnterCodeContract.Router
}
