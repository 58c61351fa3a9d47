/*
 * Maps the dialog contract's presenter and router interfaces to their concrete classes, so
 * anything in the component asking for an interface gets the class built through its injectable
 * constructor.
 */
package com.brilatix.modules.nopermissions.di

import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import com.brilatix.modules.nopermissions.presenter.MissingCredentialsDialogPresenter
import com.brilatix.modules.nopermissions.router.MissingCredentialsDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MissingCredentialsModule {

    @Binds
    abstract fun bindPresenter(missingCredentialsPresenter: MissingCredentialsDialogPresenter): MissingCredentialsDialogContract.Presenter

    @Binds
    abstract fun bindRouter(missingCredentialsRouter: MissingCredentialsDialogRouter): MissingCredentialsDialogContract.Router
}
