/*
 * Lets a host obtain the favorites editor subcomponent already bound to a specific fragment.
 */
package com.brilatix.liftoff.modules.favoriteseditor.di

import com.brilatix.liftoff.modules.favoriteseditor.view.FavoritesEditorFragment

interface LiftoffFavoritesEditorComponentProvider {
    fun provideLiftoffFavoritesEditorComponent(fragment: FavoritesEditorFragment): LiftoffFavoritesEditorComponent
}
