/*
 * Maps the registration contract's Presenter and Router interfaces to their concrete classes, so
 * requests for the interface types resolve inside the subcomponent.
 */
package com.brilatix.liftoff.modules.registration.di

import com.brilatix.liftoff.modules.registration.contract.LiftoffRegistrationContract
import com.brilatix.liftoff.modules.registration.presenter.LiftoffRegistrationPresenter
import com.brilatix.liftoff.modules.registration.router.LiftoffRegistrationRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LiftoffRegistrationModule {

    @Binds
    abstract fun bindPresenter(presenter: LiftoffRegistrationPresenter): LiftoffRegistrationContract.Presenter

    @Binds
    abstract fun bindRouter(router: LiftoffRegistrationRouter): LiftoffRegistrationContract.Router
}
