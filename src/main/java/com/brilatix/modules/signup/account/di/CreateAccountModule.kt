/*
 * Tells Dagger which concrete classes satisfy the create-account contract interfaces, so consumers
 * depend only on the contract types.
 */
package com.brilatix.modules.signup.account.di

import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter
import com.brilatix.modules.signup.account.router.CreateAccountRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CreateAccountModule {
    @Binds
    abstract fun bindPresenter(presenter: CreateAccountPresenter): CreateAccountContract.Presenter

    @Binds
    abstract fun bindRouter(router: CreateAccountRouter): CreateAccountContract.Router
}
