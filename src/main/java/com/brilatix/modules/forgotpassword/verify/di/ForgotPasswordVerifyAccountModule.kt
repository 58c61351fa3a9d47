/*
 * Dagger module that maps the contract interfaces to their concrete classes. Anything asking for
 * the Router or Presenter interface gets the router or presenter that Dagger builds through their
 * @Inject constructors.
 */
package com.brilatix.modules.forgotpassword.verify.di

import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import com.brilatix.modules.forgotpassword.verify.presenter.ForgotPasswordVerifyAccountPresenter
import com.brilatix.modules.forgotpassword.verify.router.ForgotPasswordVerifyAccountRouter
import dagger.Binds
import dagger.Module

/**
 * The warning is suppressed because the abstract binding methods are only read by Dagger's code
 * generation and are never called directly.
 */
@Suppress("unused")
@Module
abstract class ForgotPasswordVerifyAccountModule {

    @Binds
    abstract fun bindRouter(router: ForgotPasswordVerifyAccountRouter): ForgotPasswordVerifyAccountContract.Router

    @Binds
    abstract fun bindPresenter(presenter: ForgotPasswordVerifyAccountPresenter): ForgotPasswordVerifyAccountContract.Presenter
}
