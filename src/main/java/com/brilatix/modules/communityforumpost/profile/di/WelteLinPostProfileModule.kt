/*
 * Maps the contract's router and presenter roles to their concrete classes. Anything in the
 * component that asks for a contract type gets the matching constructor-injected class.
 */
package com.brilatix.modules.communityforumpost.profile.di

import com.brilatix.modules.communityforumpost.profile.contract.WelteLinPostProfileContract
import com.brilatix.modules.communityforumpost.profile.presenter.WelteLinPostProfilePresenter
import com.brilatix.modules.communityforumpost.profile.router.WelteLinPostProfileRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinPostProfileModule {

    @Binds
    abstract fun bindRouter(router: WelteLinPostProfileRouter): WelteLinPostProfileContract.Router

    @Binds
    abstract fun bindPresenter(presenter: WelteLinPostProfilePresenter): WelteLinPostProfileContract.Presenter
}
