/*
 * Dagger bindings that resolve the password contract's Presenter and Router interfaces to
 * PasswordPresenter and PasswordRouter wherever those contract types are injected.
 */
package com.brilatix.modules.password.di

import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.presenter.PasswordPresenter
import com.brilatix.modules.password.router.PasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PasswordModule {

    @Binds
    abstract fun bindPresenter(passwordPresenter: PasswordPresenter): PasswordContract.Presenter

    @Binds
    abstract fun bindRouter(passwordRouter: PasswordRouter): PasswordContract.Router
}
