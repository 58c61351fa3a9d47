/*
 * Dagger module that maps the splash contract's Router and Presenter interfaces to SplashV1Router
 * and SplashV1Presenter. Because it uses @Binds, Dagger must be able to construct both
 * implementations.
 */
package com.brilatix.modules.splash.v1.di

import com.brilatix.modules.splash.v1.contract.SplashV1Contract
import com.brilatix.modules.splash.v1.presenter.SplashV1Presenter
import com.brilatix.modules.splash.v1.router.SplashV1Router
import dagger.Binds
import dagger.Module

@Module
abstract class SplashV1Module {

    @Binds
    abstract fun bindRouter(internalRouter: SplashV1Router): SplashV1Contract.Router

    @Binds
    abstract fun bindPresenter(splashV1Presenter: SplashV1Presenter): SplashV1Contract.Presenter
}
