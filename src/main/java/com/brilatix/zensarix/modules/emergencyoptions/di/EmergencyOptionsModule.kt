/*
 * Maps the contract's presenter and router interfaces to their constructor-injected classes, so
 * any request for a contract type inside the subcomponent yields the concrete implementation
 * without writing provider methods.
 */
package com.brilatix.zensarix.modules.emergencyoptions.di

import com.brilatix.zensarix.modules.emergencyoptions.contract.EmergencyOptionsContract
import com.brilatix.zensarix.modules.emergencyoptions.presenter.EmergencyOptionsPresenter
import com.brilatix.zensarix.modules.emergencyoptions.router.EmergencyOptionsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class EmergencyOptionsModule {

    @Binds
    abstract fun bindPresenter(presenter: EmergencyOptionsPresenter): EmergencyOptionsContract.Presenter

    @Binds
    abstract fun bindRouter(router: EmergencyOptionsRouter): EmergencyOptionsContract.Router
}
