/*
 * The main fragment casts its application context to this interface to obtain its subcomponent.
 */
package com.brilatix.liftoff.modules.liftoffmain.di

import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment

interface LiftoffMainComponentProvider {
    fun provideLiftoffMainComponent(fragment: LiftoffMainFragment): LiftoffMainComponent
}
