/*
 * Maps the presenter and router interfaces of the favorites editor contract to concrete classes
 * inside the subcomponent.
 */
package com.brilatix.liftoff.modules.favoriteseditor.di

import com.brilatix.liftoff.modules.favoriteseditor.contract.FavoritesEditorContract
import com.brilatix.liftoff.modules.favoriteseditor.presenter.FavoritesEditorPresenter
import com.brilatix.liftoff.modules.favoriteseditor.router.FavoritesEditorRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class LiftoffFavoritesEditorModule {

    /**
     * Wherever FavoritesEditorContract.Presenter is requested, Dagger supplies a
     * FavoritesEditorPresenter.
     */
    @Binds
    abstract fun bindPresenter(presenter: FavoritesEditorPresenter): FavoritesEditorContract.Presenter

    /**
     * Wherever FavoritesEditorContract.Router is requested, Dagger supplies a
     * FavoritesEditorRouter.
     */
    @Binds
    abstract fun bindRouter(router: FavoritesEditorRouter): FavoritesEditorContract.Router

}
