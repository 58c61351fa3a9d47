/*
 * Exposes the factory that creates delivery-details subcomponents.
 */
package com.brilatix.ixletra.modules.deliverydetails.di

interface DeliveryDetailsInjectionsProvider {
    fun deliveryDetailsComponentFactory(): DeliveryDetailsComponent.Factory
}
