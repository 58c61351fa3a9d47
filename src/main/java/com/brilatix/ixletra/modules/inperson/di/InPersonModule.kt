/*
 * Binds the concrete router and presenter to their contract interfaces, so injection points that
 * ask for the interfaces receive the in-person implementations.
 */
package com.brilatix.ixletra.modules.inperson.di

import com.brilatix.ixletra.modules.inperson.contract.InPersonContract
import com.brilatix.ixletra.modules.inperson.presenter.InPersonPresenter
import com.brilatix.ixletra.modules.inperson.router.InPersonRouter
import dagger.Binds
import dagger.Module

@Module
abstract class InPersonModule {

    @Binds
    abstract fun bindRouter(router: InPersonRouter): InPersonContract.Router

    @Binds
    abstract fun bindPresenter(presenter: InPersonPresenter): InPersonContract.Presenter
}
