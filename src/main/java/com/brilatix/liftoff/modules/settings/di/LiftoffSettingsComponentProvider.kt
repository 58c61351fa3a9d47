/*
 * Lets a caller obtain a settings subcomponent tied to the given fragment.
 */
package com.brilatix.liftoff.modules.settings.di

import com.brilatix.liftoff.modules.settings.view.LiftoffSettingsFragment

interface LiftoffSettingsComponentProvider {

    fun provideLiftoffSettingsComponent(fragment: LiftoffSettingsFragment): LiftoffSettingsComponent
}
