/*
 * Dagger module that maps the contract's presenter and router interfaces onto
 * AbTestsLoggerPresenter and AbTestsLoggerRouter. Anything that requests those interfaces receives
 * these concrete classes.
 */
package com.brilatix.modules.locallogger.abtests.di

import com.brilatix.modules.locallogger.abtests.contract.AbTestsLoggerContract
import com.brilatix.modules.locallogger.abtests.presenter.AbTestsLoggerPresenter
import com.brilatix.modules.locallogger.abtests.router.AbTestsLoggerRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AbTestsLoggerModule {

    @Binds
    abstract fun bindPresenter(presenter: AbTestsLoggerPresenter): AbTestsLoggerContract.Presenter

    @Binds
    abstract fun bindRouter(router: AbTestsLoggerRouter): AbTestsLoggerContract.Router

}
