/*
 * Maps the presenter and router contract interfaces to their concrete classes, so injecting a
 * contract type yields the bound class.
 */
package com.brilatix.modules.languagepicker.v1.di

import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract
import com.brilatix.modules.languagepicker.v1.presenter.LanguagesV1Presenter
import com.brilatix.modules.languagepicker.v1.router.LanguagesV1Router

import dagger.Binds
import dagger.Module

@Module
abstract class LanguagesV1Module {

    @Binds
    abstract fun bindPresenter(presenter: LanguagesV1Presenter): LanguagesV1Contract.Presenter

    @Binds
    abstract fun bindRouter(router: LanguagesV1Router): LanguagesV1Contract.Router
}
