/*
 * Exposes the factory from which a MobileAccessParentComponent is created for a fragment.
 */
package com.brilatix.mobileaccess.modules.parent.di

interface MobileAccessParentInjectionsProvider {

    fun mobileAccessParentComponentFactory(): MobileAccessParentComponent.Factory
}
