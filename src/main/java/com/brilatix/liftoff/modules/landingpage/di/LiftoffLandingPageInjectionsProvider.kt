/*
 * Exposes the factory from which landing page subcomponents are created.
 */
package com.brilatix.liftoff.modules.landingpage.di

interface LiftoffLandingPageInjectionsProvider {

    fun requestLiftoffLandingPageComponent(): LiftoffLandingPageComponent.Factory
}
