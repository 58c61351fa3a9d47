/*
 * Exposes the settings subcomponent factory, and callers then supply the fragment.
 */
package com.brilatix.liftoff.modules.settings.di

interface LiftoffSettingsInjectionsProvider {

    fun requestLiftoffSettingsComponent(): LiftoffSettingsComponent.Factory
}
