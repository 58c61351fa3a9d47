/*
 * Exposes the factory from which home floor subcomponents are created.
 */
package com.brilatix.liftoff.modules.homefloor.di

interface LiftoffHomeFloorInjectionsProvider {

    fun requestLiftoffHomeFloorComponent(): LiftoffHomeFloorComponent.Factory
}
