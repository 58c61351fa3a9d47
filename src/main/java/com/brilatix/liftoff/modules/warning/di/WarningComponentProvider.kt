/*
 * Lets a caller obtain a warning subcomponent for the given fragment.
 */
package com.brilatix.liftoff.modules.warning.di

import com.brilatix.liftoff.modules.warning.view.WarningFragment

interface WarningComponentProvider {

    fun provideWarningComponent(fragment: WarningFragment): WarningComponent
}
