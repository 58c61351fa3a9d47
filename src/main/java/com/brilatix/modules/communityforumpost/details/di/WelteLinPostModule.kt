/*
 * Maps the contract interfaces to concrete classes for WelteLinPostComponent.
 */
package com.brilatix.modules.communityforumpost.details.di

import com.brilatix.modules.communityforumpost.details.contract.WelteLinPostContract
import com.brilatix.modules.communityforumpost.details.presenter.WelteLinPostPresenter
import com.brilatix.modules.communityforumpost.details.router.WelteLinPostRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinPostModule {
    @Binds
    abstract fun bindPresenter(presenter: WelteLinPostPresenter): WelteLinPostContract.Presenter

    @Binds
    abstract fun bindRouter(router: WelteLinPostRouter): WelteLinPostContract.Router
}
