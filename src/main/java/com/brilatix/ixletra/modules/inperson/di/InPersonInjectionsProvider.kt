/*
 * Exposes the factory that creates the in-person fragment's Dagger subcomponent.
 */
package com.brilatix.ixletra.modules.inperson.di

interface InPersonInjectionsProvider {
    fun inPersonComponentFactory(): InPersonComponent.Factory
}
