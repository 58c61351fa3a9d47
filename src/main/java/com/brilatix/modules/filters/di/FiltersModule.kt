/*
 * Tells Dagger to satisfy requests for the filter contract's Presenter and Router with
 * FiltersPresenter and FiltersRouter, which must themselves be obtainable from the graph.
 */
package com.brilatix.modules.filters.di

import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.modules.filters.presenter.FiltersPresenter
import com.brilatix.modules.filters.router.FiltersRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class FiltersModule {

    @Binds
    abstract fun bindPresenter(presenter: FiltersPresenter): FiltersContract.Presenter

    @Binds
    abstract fun bindRouter(router: FiltersRouter): FiltersContract.Router
}
