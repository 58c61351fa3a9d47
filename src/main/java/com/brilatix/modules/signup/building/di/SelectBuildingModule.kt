/*
 * Binds the concrete router and presenter to their contract interfaces, so anything injected
 * through SelectBuildingComponent that asks for SelectBuildingContract.Router or Presenter gets
 * these implementations.
 */
package com.brilatix.modules.signup.building.di

import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import com.brilatix.modules.signup.building.router.SelectBuildingRouter

import dagger.Binds
import dagger.Module

@Module
abstract class SelectBuildingModule {
    @Binds
    abstract fun bindRouter(router: SelectBuildingRouter): SelectBuildingContract.Router

    @Binds
    abstract fun bindPresenter(presenter: SelectBuildingPresenter): SelectBuildingContract.Presenter
}
