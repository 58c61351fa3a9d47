/*
 * Maps the contract's presenter and router interfaces to their concrete classes, so any request
 * for the interface within the component receives the injectable implementation.
 */
package com.brilatix.modules.locallogger.toggle.di

import com.brilatix.modules.locallogger.toggle.contract.LocalLoggerSwitchDialogContract
import com.brilatix.modules.locallogger.toggle.presenter.LocalLoggerSwitchDialogPresenter
import com.brilatix.modules.locallogger.toggle.router.LocalLoggerSwitchDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LocalLoggerSwitchModule {

    @Binds
    abstract fun bindPresenter(presenter: LocalLoggerSwitchDialogPresenter): LocalLoggerSwitchDialogContract.Presenter

    @Binds
    abstract fun bindRouter(dialogRouter: LocalLoggerSwitchDialogRouter): LocalLoggerSwitchDialogContract.Router
}
