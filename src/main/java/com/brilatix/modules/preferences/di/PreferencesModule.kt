/*
 * Tells Dagger to supply PreferencesPresenter and PreferencesRouter wherever the contract's
 * Presenter or Router interfaces are requested, so callers depend only on those interfaces.
 */
package com.brilatix.modules.preferences.di

import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.modules.preferences.presenter.PreferencesPresenter
import com.brilatix.modules.preferences.router.PreferencesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PreferencesModule {

    @Binds
    abstract fun bindPresenter(presenter: PreferencesPresenter): PreferencesContract.Presenter

    @Binds
    abstract fun bindRouter(router: PreferencesRouter): PreferencesContract.Router
}
