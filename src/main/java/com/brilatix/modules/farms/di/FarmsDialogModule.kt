/*
 * Binds the farms dialog presenter and router classes to their contract interfaces. Code injected
 * through the dialog component asks for the interfaces and receives these classes.
 */
package com.brilatix.modules.farms.di

import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter
import com.brilatix.modules.farms.router.FarmsDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class FarmsDialogModule {

    @Binds
    abstract fun bindPresenter(presenter: FarmsDialogPresenter): FarmsDialogContract.Presenter

    @Binds
    abstract fun bindRouter(router: FarmsDialogRouter): FarmsDialogContract.Router

}
