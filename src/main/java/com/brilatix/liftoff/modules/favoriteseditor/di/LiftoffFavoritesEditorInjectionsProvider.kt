/*
 * Hands out the favorites editor subcomponent factory, from which fragment-bound components are
 * created.
 */
package com.brilatix.liftoff.modules.favoriteseditor.di

interface LiftoffFavoritesEditorInjectionsProvider {
    fun favoritesEditorComponent(): LiftoffFavoritesEditorComponent.Factory
}
