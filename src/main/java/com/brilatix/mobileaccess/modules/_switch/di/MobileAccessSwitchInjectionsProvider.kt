/*
 * Exposes the factory that builds the switch screen's Dagger subcomponent.
 */
package com.brilatix.mobileaccess.modules._switch.di

interface MobileAccessSwitchInjectionsProvider {
    fun mobileAccessSwitchComponentFactory(): MobileAccessSwitchComponent.Factory
}
