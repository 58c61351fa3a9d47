/*
 * Implemented by whatever builds a DeliveryComponent for a given DeliveryFragment.
 */
package com.brilatix.ixletra.modules.delivery.di

import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment

interface DeliveryComponentProvider {

    fun provideComponent(deliveryFragment: DeliveryFragment): DeliveryComponent
}
