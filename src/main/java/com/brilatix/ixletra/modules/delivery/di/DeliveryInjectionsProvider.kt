package com.brilatix.ixletra.modules.delivery.di

/**
 * Exposes the factory from which each DeliveryComponent is created.
 */
interface DeliveryInjectionsProvider {

    /**
     * @return The Delivery component factory to be provided with deliveryFragment.
     */
    fun deliveryComponentFactory(): DeliveryComponent.Factory
}
