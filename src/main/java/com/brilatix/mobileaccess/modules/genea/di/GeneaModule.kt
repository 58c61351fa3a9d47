/*
 * Dagger bindings that map the Genea contract's presenter and router interfaces to concrete
 * classes, so anything requesting a contract type receives GeneaPresenter or GeneaRouter.
 */
package com.brilatix.mobileaccess.modules.genea.di

import com.brilatix.mobileaccess.modules.genea.contract.GeneaContract
import com.brilatix.mobileaccess.modules.genea.presenter.GeneaPresenter
import com.brilatix.mobileaccess.modules.genea.router.GeneaRouter
import dagger.Binds
import dagger.Module

@Module
abstract class GeneaModule {

    @Binds
    abstract fun bindPresenter(geneaPresenter: GeneaPresenter): GeneaContract.Presenter

    @Binds
    abstract fun bindRouter(geneaRouter: GeneaRouter): GeneaContract.Router
}
