/*
 * Maps the contract interfaces to concrete classes. Any request for ReportsContract.Presenter or
 * ReportsContract.Router receives an injected ReportsPresenter or ReportsRouter.
 */
package com.brilatix.zensarix.modules.reports.di

import com.brilatix.zensarix.modules.reports.contract.ReportsContract
import com.brilatix.zensarix.modules.reports.presenter.ReportsPresenter
import com.brilatix.zensarix.modules.reports.router.ReportsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ReportsModule {

    @Binds
    abstract fun bindPresenter(presenter: ReportsPresenter): ReportsContract.Presenter

    @Binds
    abstract fun bindRouter(router: ReportsRouter): ReportsContract.Router
}
