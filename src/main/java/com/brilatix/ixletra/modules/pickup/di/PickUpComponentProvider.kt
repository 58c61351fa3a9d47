/*
 * Builds a pick-up subcomponent for a fragment; the fragment casts its application context to
 * this.
 */
package com.brilatix.ixletra.modules.pickup.di

import com.brilatix.ixletra.modules.pickup.view.PickUpFragment

interface PickUpComponentProvider {
    fun createComponent(fragment: PickUpFragment): PickUpComponent
}
