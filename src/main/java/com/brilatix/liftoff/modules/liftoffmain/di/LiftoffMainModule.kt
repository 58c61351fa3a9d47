/*
 * Dagger module mapping the main screen's presenter and router contracts onto their concrete
 * classes, which Dagger builds through their injected constructors.
 */
package com.brilatix.liftoff.modules.liftoffmain.di

import com.brilatix.liftoff.modules.liftoffmain.contract.LiftoffMainContract
import com.brilatix.liftoff.modules.liftoffmain.presenter.LiftoffMainPresenter
import com.brilatix.liftoff.modules.liftoffmain.router.LiftoffMainRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class LiftoffMainModule {
    @Binds
    abstract fun bindPresenter(presenter: LiftoffMainPresenter): LiftoffMainContract.Presenter

    /**
     * The router's constructor needs the fragment bound by the subcomponent factory.
     */
    @Binds
    abstract fun bindRouter(router: LiftoffMainRouter): LiftoffMainContract.Router
}
