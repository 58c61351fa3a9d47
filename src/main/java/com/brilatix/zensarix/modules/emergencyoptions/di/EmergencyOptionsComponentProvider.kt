/*
 * Implemented by the application context, which the fragment casts to obtain this screen's
 * subcomponent.
 */
package com.brilatix.zensarix.modules.emergencyoptions.di

import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment

interface EmergencyOptionsComponentProvider {

    fun provideEmergencyOptionsComponent(fragment: EmergencyOptionsFragment): EmergencyOptionsComponent
}
