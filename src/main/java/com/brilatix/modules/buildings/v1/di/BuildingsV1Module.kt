/*
 * Maps the buildings contract interfaces to their concrete presenter and router. Dagger then hands
 * out these classes wherever the interfaces are requested.
 */
package com.brilatix.modules.buildings.v1.di

import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.modules.buildings.v1.router.BuildingsV1Router
import dagger.Binds
import dagger.Module

@Module
abstract class BuildingsV1Module {

    @Binds
    abstract fun bindPresenter(presenter: BuildingsV1Presenter): BuildingsV1Contract.Presenter

    @Binds
    abstract fun bindRouter(router: BuildingsV1Router): BuildingsV1Contract.Router

}
