/*
 * Binds StopPresenter and StopRouter to their contract interfaces, so injection sites that ask for
 * StopContract.Presenter or StopContract.Router receive these classes.
 */
package com.brilatix.modules.shuttle.stop.di

import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.modules.shuttle.stop.presenter.StopPresenter
import com.brilatix.modules.shuttle.stop.router.StopRouter
import dagger.Binds
import dagger.Module

@Module
abstract class StopModule {

    @Binds
    abstract fun bindPresenter(presenter: StopPresenter): StopContract.Presenter

    @Binds
    abstract fun bindRouter(router: StopRouter): StopContract.Router
}
