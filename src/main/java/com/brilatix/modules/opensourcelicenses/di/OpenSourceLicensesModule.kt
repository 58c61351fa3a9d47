/*
 * Binds the licenses contract interfaces to their classes. Requests for Presenter get
 * OpenSourceLicensesPresenter, and requests for Router get OpenSourceLicensesRouter, both built
 * through their injectable constructors.
 */
package com.brilatix.modules.opensourcelicenses.di

import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.modules.opensourcelicenses.presenter.OpenSourceLicensesPresenter
import com.brilatix.modules.opensourcelicenses.router.OpenSourceLicensesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class OpenSourceLicensesModule {

    @Binds
    internal abstract fun bindPresenter(presenter: OpenSourceLicensesPresenter): OpenSourceLicensesContract.Presenter

    @Binds
    internal abstract fun bindRouter(router: OpenSourceLicensesRouter): OpenSourceLicensesContract.Router
}
