/*
 * Dagger module that binds CreatePasswordPresenter and CreatePasswordRouter to their contract
 * interfaces. Classes that ask for the interface type are given these implementations.
 */
package com.brilatix.modules.signup.password.v1.di

import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter
import com.brilatix.modules.signup.password.v1.router.CreatePasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CreatePasswordModule {

    @Binds
    abstract fun bindPresenter(impl: CreatePasswordPresenter): CreatePasswordContract.Presenter

    @Binds
    abstract fun bindRouter(router: CreatePasswordRouter): CreatePasswordContract.Router

}
