/*
 * Declares a source that returns the home floor subcomponent built for a given fragment instance.
 */
package com.brilatix.liftoff.modules.homefloor.di

import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment

interface LiftoffHomeFloorComponentProvider {
    fun provideLiftoffHomeFloorComponent(fragment: LiftoffHomeFloorFragment): LiftoffHomeFloorComponent
}
