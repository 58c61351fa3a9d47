/*
 * Tells Dagger to supply EnvironmentBottomSheetPresenter wherever the contract's Presenter
 * interface is requested.
 */
package com.brilatix.modules.environment.di

import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class EnvironmentBottomSheetModule {

    @Binds
    abstract fun bindPresenter(presenter: EnvironmentBottomSheetPresenter): EnvironmentBottomSheetContract.Presenter
}
