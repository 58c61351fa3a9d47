/*
 * Binds the concrete presenter and router to their contract interfaces. Anything injected with a
 * contract type inside the switch subcomponent then receives the @Inject-constructed
 * implementation.
 */
package com.brilatix.mobileaccess.modules._switch.di

import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.presenter.MobileAccessSwitchPresenter
import com.brilatix.mobileaccess.modules._switch.router.MobileAccessSwitchRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MobileAccessSwitchModule {

    @Binds
    abstract fun bindPresenter(presenter: MobileAccessSwitchPresenter): MobileAccessSwitchContract.Presenter

    @Binds
    abstract fun bindRouter(router: MobileAccessSwitchRouter): MobileAccessSwitchContract.Router
}
