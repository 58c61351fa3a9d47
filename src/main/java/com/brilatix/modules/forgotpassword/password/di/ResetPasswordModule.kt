/*
 * Maps the contract's router and presenter interfaces to their concrete classes. Anything in the
 * component that asks for an interface then receives the constructor-injected implementation.
 */
package com.brilatix.modules.forgotpassword.password.di

import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter
import com.brilatix.modules.forgotpassword.password.router.ResetPasswordRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class ResetPasswordModule {

    @Binds
    abstract fun bindRouter(router: ResetPasswordRouter): ResetPasswordContract.Router

    @Binds
    abstract fun bindPresenter(presenter: ResetPasswordPresenter): ResetPasswordContract.Presenter
}
