/*
 * Maps the concrete presenter and router to their contract interfaces, so anything asking for the
 * contract types is given these classes without extra provider code.
 */
package com.brilatix.modules.locallogger.details.di

import com.brilatix.modules.locallogger.details.contract.LocalLoggerDetailsContract
import com.brilatix.modules.locallogger.details.presenter.LocalLoggerDetailsPresenter
import com.brilatix.modules.locallogger.details.router.LocalLoggerDetailsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LocalLoggerDetailsModule {

    @Binds
    abstract fun bindPresenter(presenter: LocalLoggerDetailsPresenter): LocalLoggerDetailsContract.Presenter

    @Binds
    abstract fun bindRouter(router: LocalLoggerDetailsRouter): LocalLoggerDetailsContract.Router
}
