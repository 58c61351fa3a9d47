/*
 * Binds the maintenance router and presenter classes to their contract interfaces, so injected
 * code asking for the contract types gets these implementations.
 */
package com.brilatix.modules.maintenance.di

import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.modules.maintenance.presenter.MaintenancePresenter
import com.brilatix.modules.maintenance.router.MaintenanceRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MaintenanceModule {

    @Binds
    abstract fun bindRouter(router : MaintenanceRouter): MaintenanceContract.Router

    @Binds
    abstract fun bindPresenter(presenter : MaintenancePresenter): MaintenanceContract.Presenter

}
