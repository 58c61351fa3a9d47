/*
 * Maps the contract's Presenter and Router interfaces to their concrete classes for Dagger, so
 * dependents request only the interface types.
 */
package com.brilatix.modules.locallogger.overview.di

import com.brilatix.modules.locallogger.overview.contract.SdkOverviewContract
import com.brilatix.modules.locallogger.overview.presenter.SdkOverviewPresenter
import com.brilatix.modules.locallogger.overview.router.SdkOverviewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SdkOverviewModule {

    /**
     * Dagger must be able to construct each argument type itself.
     */
    @Binds abstract fun bindPresenter(presenter: SdkOverviewPresenter): SdkOverviewContract.Presenter
    @Binds abstract fun bindRouter(router: SdkOverviewRouter): SdkOverviewContract.Router
}
