/*
 * Exposes the factory that creates the parent screen's Dagger subcomponent.
 */
package com.brilatix.ixletra.modules.parent.di

interface IxleTraParentInjectionsProvider {
    fun ixleTraParentComponentFactory(): IxleTraParentComponent.Factory
}
