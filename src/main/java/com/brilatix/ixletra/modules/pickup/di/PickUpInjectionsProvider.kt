/*
 * Supplies the factory that builds pick-up subcomponents around a fragment.
 */
package com.brilatix.ixletra.modules.pickup.di

interface PickUpInjectionsProvider {
    fun pickUpComponentFactory(): PickUpComponent.Factory
}
