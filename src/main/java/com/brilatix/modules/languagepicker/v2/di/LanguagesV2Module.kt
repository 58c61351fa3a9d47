/*
 * Binds the concrete router and presenter to their contract interfaces, so a request for
 * LanguagesV2Contract.Router or Presenter inside LanguagesV2Component gets LanguagesV2Router or
 * LanguagesV2Presenter.
 */
package com.brilatix.modules.languagepicker.v2.di

import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter
import com.brilatix.modules.languagepicker.v2.router.LanguagesV2Router
import dagger.Binds
import dagger.Module

@Module
abstract class LanguagesV2Module {

    @Binds
    abstract fun bindRouter(languagesV2Router: LanguagesV2Router): LanguagesV2Contract.Router
    @Binds
    abstract fun bindPresenter(languagesV2Presenter: LanguagesV2Presenter): LanguagesV2Contract.Presenter
}
