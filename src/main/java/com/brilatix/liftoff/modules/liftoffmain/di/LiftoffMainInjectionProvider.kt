package com.brilatix.liftoff.modules.liftoffmain.di

/**
 * Exposes the factory for building the main screen's Dagger subcomponent.
 */
interface LiftoffMainInjectionProvider {
    fun requestLiftoffMainComponent(): LiftoffMainComponent.Factory
}
