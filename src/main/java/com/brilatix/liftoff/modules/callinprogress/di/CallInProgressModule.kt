/*
 * Maps the call-in-progress contract interfaces to their concrete presenter and router inside the
 * subcomponent.
 */
package com.brilatix.liftoff.modules.callinprogress.di

import com.brilatix.liftoff.modules.callinprogress.contract.CallInProgressContract
import com.brilatix.liftoff.modules.callinprogress.presenter.CallInProgressPresenter
import com.brilatix.liftoff.modules.callinprogress.router.CallInProgressRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class CallInProgressModule {

    @Binds
    abstract fun bindPresenter(presenter: CallInProgressPresenter): CallInProgressContract.Presenter

    @Binds
    abstract fun bindRouter(router: CallInProgressRouter): CallInProgressContract.Router
}
