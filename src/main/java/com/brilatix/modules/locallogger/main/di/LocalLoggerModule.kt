/*
 * Maps the contract's presenter and router interfaces to concrete classes, so injecting
 * LocalLoggerContract.Presenter yields a LocalLoggerPresenter built through its @Inject
 * constructor.
 */
package com.brilatix.modules.locallogger.main.di

import com.brilatix.modules.locallogger.main.contract.LocalLoggerContract
import com.brilatix.modules.locallogger.main.presenter.LocalLoggerPresenter
import com.brilatix.modules.locallogger.main.router.LocalLoggerRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LocalLoggerModule {
    @Binds
    abstract fun bindPresenter(localLoggerPresenter: LocalLoggerPresenter): LocalLoggerContract.Presenter

    @Binds
    abstract fun bindRouter(localLoggerRouter: LocalLoggerRouter): LocalLoggerContract.Router
}
