/*
 * The fragment casts its application context to this type to obtain its injection component.
 */
package com.brilatix.ixletra.modules.deliverydetails.di

import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsFragment

interface DeliveryDetailsComponentProvider {
    fun createComponent(fragment: DeliveryDetailsFragment): DeliveryDetailsComponent
}
