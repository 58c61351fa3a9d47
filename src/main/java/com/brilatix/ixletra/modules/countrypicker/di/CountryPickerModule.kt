/*
 * Dagger module binding the presenter implementation to the contract interface.
 */
package com.brilatix.ixletra.modules.countrypicker.di

import com.brilatix.ixletra.modules.countrypicker.contract.CountryPickerContract
import com.brilatix.ixletra.modules.countrypicker.presenter.CountryPickerPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class CountryPickerModule {
    /**
     * Requests for CountryPickerContract.Presenter are satisfied with an injected
     * CountryPickerPresenter.
     */
    @Binds
    abstract fun bindPresenter(presenter: CountryPickerPresenter): CountryPickerContract.Presenter
}
