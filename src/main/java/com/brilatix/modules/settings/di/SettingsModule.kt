/*
 * @Binds tells Dagger to supply the concrete presenter and router, built by their @Inject
 * constructors, wherever the contract interfaces are requested. The class stays abstract because
 * @Binds methods have no body.
 */
package com.brilatix.modules.settings.di

import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.modules.settings.presenter.SettingsPresenter
import com.brilatix.modules.settings.router.SettingsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SettingsModule {
    @Binds
    abstract fun bindPresenter(presenter: SettingsPresenter): SettingsContract.Presenter

    @Binds
    abstract fun bindRouter(router: SettingsRouter): SettingsContract.Router
}
