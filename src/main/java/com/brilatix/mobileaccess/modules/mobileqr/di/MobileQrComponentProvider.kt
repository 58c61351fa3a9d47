/*
 * Lets a host build the QR subcomponent for a given fragment.
 */
package com.brilatix.mobileaccess.modules.mobileqr.di

import com.brilatix.mobileaccess.modules.mobileqr.view.MobileQrFragment

interface MobileQrComponentProvider {
    fun createComponent(fragment: MobileQrFragment): MobileQrComponent
}
