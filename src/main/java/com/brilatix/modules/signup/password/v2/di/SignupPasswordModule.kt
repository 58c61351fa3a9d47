/*
 * Dagger module that binds SignupPasswordPresenter and SignupPasswordRouter to their contract
 * interfaces. Classes that ask for either interface type are given these implementations.
 */
package com.brilatix.modules.signup.password.v2.di

import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.modules.signup.password.v2.presenter.SignupPasswordPresenter
import com.brilatix.modules.signup.password.v2.router.SignupPasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SignupPasswordModule {

    @Binds
    abstract fun presentedBlindPresenter(impl: SignupPasswordPresenter): SignupPasswordContract.Presenter

    @Binds
    abstract fun bindRouter(router: SignupPasswordRouter): SignupPasswordContract.Router

}
