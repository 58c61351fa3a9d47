/*
 * Binds the concrete v2 presenter and router to their contract interfaces, so requests for the
 * contract types are served by these concrete classes.
 */
package com.brilatix.modules.splash.v2.di

import com.brilatix.modules.splash.v2.contract.SplashV2Contract
import com.brilatix.modules.splash.v2.presenter.SplashV2Presenter
import com.brilatix.modules.splash.v2.router.SplashV2Router
import dagger.Binds
import dagger.Module

@Module
abstract class SplashV2Module {

    @Binds
    abstract fun bindPresenter(presenter: SplashV2Presenter): SplashV2Contract.Presenter

    @Binds
    abstract fun bindRouter(router: SplashV2Router): SplashV2Contract.Router
}
