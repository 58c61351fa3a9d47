/*
 * Dagger module that maps the profile contract's Presenter and Router interfaces to their concrete
 * ProfileV2 classes, so injection sites request interfaces only.
 */
package com.brilatix.modules.profile.v2.di

import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import com.brilatix.modules.profile.v2.router.ProfileV2Router

import dagger.Binds
import dagger.Module

@Module
abstract class NewProfileModule {
    @Binds
    internal abstract fun bindPresenter(presenter: ProfileV2Presenter): ProfileV2Contract.Presenter

    @Binds
    abstract fun bindRouter(router: ProfileV2Router): ProfileV2Contract.Router
}
