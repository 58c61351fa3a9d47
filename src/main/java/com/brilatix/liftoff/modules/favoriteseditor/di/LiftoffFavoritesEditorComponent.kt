/*
 * Dagger subcomponent for the favorites editor: the factory binds the fragment instance, and
 * inject fills that fragment's fields from LiftoffFavoritesEditorModule bindings.
 */
package com.brilatix.liftoff.modules.favoriteseditor.di

import com.brilatix.liftoff.modules.favoriteseditor.view.FavoritesEditorFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        LiftoffFavoritesEditorModule::class
    ]
)
interface LiftoffFavoritesEditorComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: FavoritesEditorFragment): LiftoffFavoritesEditorComponent
    }

    fun inject(fragment: FavoritesEditorFragment)
}
