/*
 * Dagger module that maps the contract's presenter and router interfaces to their concrete
 * classes, so a request for either interface receives the injectable implementation.
 */
package com.brilatix.modules.locallogger.info.di

import com.brilatix.modules.locallogger.info.contract.LocalLoggerInfoContract
import com.brilatix.modules.locallogger.info.presenter.LocalLoggerInfoPresenter
import com.brilatix.modules.locallogger.info.router.LocalLoggerInfoRouter
import dagger.Binds
import dagger.Module

@Module()
abstract class LocalLoggerInfoModule {

    @Binds
    abstract fun bindPresenter(
        presenter: LocalLoggerInfoPresenter
    ): LocalLoggerInfoContract.Presenter

    @Binds
    abstract fun bindRouter(
        router: LocalLoggerInfoRouter
    ): LocalLoggerInfoContract.Router
}
