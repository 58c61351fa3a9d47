/*
 * Binds the contract's Presenter and Router interfaces to ReportIncidentPresenter and
 * ReportIncidentRouter, so any request to Dagger for one of these interfaces receives that
 * implementation.
 */
package com.brilatix.zensarix.modules.reportincident.di

import com.brilatix.zensarix.modules.reportincident.contract.ReportIncidentContract
import com.brilatix.zensarix.modules.reportincident.presenter.ReportIncidentPresenter
import com.brilatix.zensarix.modules.reportincident.router.ReportIncidentRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ReportIncidentModule {

    @Binds
    abstract fun bindPresenter(impl: ReportIncidentPresenter): ReportIncidentContract.Presenter

    @Binds
    abstract fun bindRouter(impl: ReportIncidentRouter): ReportIncidentContract.Router
}
