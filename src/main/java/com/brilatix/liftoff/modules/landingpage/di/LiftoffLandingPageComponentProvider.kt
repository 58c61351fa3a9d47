/*
 * Declares a source that returns the landing page subcomponent built for a given fragment
 * instance.
 */
package com.brilatix.liftoff.modules.landingpage.di

import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment

interface LiftoffLandingPageComponentProvider {
    fun provideLiftoffLandingPageComponent(fragment: LiftoffLandFragment): LiftoffLandingPageComponent
}
