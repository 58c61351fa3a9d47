/*
 * Maps the contract interfaces to concrete classes, so a request for
 * UpdatePasswordContract.Presenter or Router receives an UpdatePasswordPresenter or
 * UpdatePasswordRouter, which Dagger itself must be able to construct.
 */
package com.brilatix.modules.updatepassword.di

import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter
import com.brilatix.modules.updatepassword.router.UpdatePasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class UpdatePasswordModule {

    @Binds
    abstract fun bindPresenter(presenter: UpdatePasswordPresenter): UpdatePasswordContract.Presenter

    @Binds
    abstract fun bindRouter(router: UpdatePasswordRouter): UpdatePasswordContract.Router
}
