/*
 * Implemented by the application object, which the fragment casts to build its subcomponent.
 */
package com.brilatix.mobileaccess.modules._switch.di

import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment

interface MobileAccessSwitchComponentProvider {
    fun createComponent(fragment: MobileAccessSwitchFragment): MobileAccessSwitchComponent
}
