/*
 * Dagger module that binds the profile contract's Presenter and Router interfaces to
 * ProfileV1Presenter and ProfileV1Router. Code injected through ProfileV1Component receives the
 * concrete classes when it asks for the interfaces.
 */
package com.brilatix.modules.profile.v1.di

import androidx.compose.runtime.internal.StabilityInferred

import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import com.brilatix.modules.profile.v1.router.ProfileV1Router

import dagger.Binds
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class ProfileV1Module {

    /**
     * No body is needed: Dagger supplies the ProfileV1Presenter it obtains from the graph wherever
     * the interface is requested.
     */
    @Binds
    abstract fun bindPresenter(presenter: ProfileV1Presenter): ProfileV1Contract.Presenter

    @Binds
    abstract fun bindRouter(router: ProfileV1Router): ProfileV1Contract.Router

}
