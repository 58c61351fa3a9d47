/*
 * A Dagger module that maps the contract interfaces to concrete classes. Requests for the
 * Presenter or Router interface receive HapticSamplesPresenter or HapticSamplesRouter, each built
 * by the graph.
 */
package com.brilatix.modules.locallogger.haptic.di

import com.brilatix.modules.locallogger.haptic.contract.HapticSamplesContract
import com.brilatix.modules.locallogger.haptic.presenter.HapticSamplesPresenter
import com.brilatix.modules.locallogger.haptic.router.HapticSamplesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class HapticSamplesModule {

    @Binds
    abstract fun bindPresenter(presenter: HapticSamplesPresenter): HapticSamplesContract.Presenter

    @Binds
    abstract fun bindRouter(router: HapticSamplesRouter): HapticSamplesContract.Router
}
