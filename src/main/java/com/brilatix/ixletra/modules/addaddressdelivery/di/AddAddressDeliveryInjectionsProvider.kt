/*
 * Exposes the subcomponent factory so a parent graph can hand it out.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.di

interface AddAddressDeliveryInjectionsProvider {
    fun addAddressDeliveryComponentFactory(): AddAddressDeliveryComponent.Factory
}
