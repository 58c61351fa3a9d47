/*
 * Exposes the subcomponent factory so a parent graph can build it.
 */
package com.brilatix.zensarix.modules.emergencyoptions.di

interface EmergencyOptionsInjectionsProvider {

    fun emergencyOptionsComponentFactory(): EmergencyOptionsComponent.Factory
}
