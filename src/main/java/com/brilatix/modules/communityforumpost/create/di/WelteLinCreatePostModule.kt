/*
 * Dagger module that maps the concrete presenter and router classes onto their contract
 * interfaces, so any code asking for an interface gets these implementations.
 */
package com.brilatix.modules.communityforumpost.create.di

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.modules.communityforumpost.create.contract.WelteLinCreatePostContract
import com.brilatix.modules.communityforumpost.create.presenter.WelteLinCreatePostPresenter
import com.brilatix.modules.communityforumpost.create.router.WelteLinCreatePostRouter
import dagger.Binds
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class WelteLinCreatePostModule {

    @Binds
    abstract fun bindPresenter(presenter: WelteLinCreatePostPresenter): WelteLinCreatePostContract.Presenter

    @Binds
    abstract fun bindRouter(router: WelteLinCreatePostRouter): WelteLinCreatePostContract.Router

}
