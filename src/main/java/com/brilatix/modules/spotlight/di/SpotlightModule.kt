/*
 * Binds SpotlightRouter and SpotlightPresenter to their contract interfaces, so injection sites
 * depend only on SpotlightContract types. Dagger must be able to build both concrete classes for
 * these bindings to resolve.
 */
package com.brilatix.modules.spotlight.di

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter
import com.brilatix.modules.spotlight.router.SpotlightRouter
import dagger.Binds
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class SpotlightModule {

    @Binds
    internal abstract fun bindRouter(router: SpotlightRouter): SpotlightContract.Router

    @Binds
    internal abstract fun bindPresenter(presenter: SpotlightPresenter): SpotlightContract.Presenter
}
