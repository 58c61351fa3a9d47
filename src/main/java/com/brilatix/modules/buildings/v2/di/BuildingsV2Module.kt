/*
 * Tells Dagger to supply BuildingsV2Presenter wherever the contract's Presenter is requested and
 * BuildingsV2Router for its Router. Each concrete class needs its own injectable constructor or
 * binding.
 */
package com.brilatix.modules.buildings.v2.di

import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter
import com.brilatix.modules.buildings.v2.router.BuildingsV2Router
import dagger.Binds
import dagger.Module

@Module
abstract class BuildingsV2Module {
    @Binds abstract fun bindPresenter(presenter: BuildingsV2Presenter): BuildingsV2Contract.Presenter
    @Binds abstract fun bindRouter(router: BuildingsV2Router): BuildingsV2Contract.Router
}
