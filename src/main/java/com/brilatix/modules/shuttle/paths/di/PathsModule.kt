/*
 * Binds the concrete router and presenter to their contract interfaces, so PathsComponent supplies
 * PathsRouter and PathsPresenter wherever the contract types are requested.
 */
package com.brilatix.modules.shuttle.paths.di

import com.brilatix.modules.shuttle.paths.contract.PathsContract
import com.brilatix.modules.shuttle.paths.presenter.PathsPresenter
import com.brilatix.modules.shuttle.paths.router.PathsRouter

import dagger.Binds
import dagger.Module

@Module
internal abstract class PathsModule {

    @Binds
    abstract fun bindRouter(router: PathsRouter): PathsContract.Router

    @Binds
    abstract fun bindPresenter(presenter: PathsPresenter): PathsContract.Presenter
}
