/*
 * Exposes the factory from which the QR subcomponent is created.
 */
package com.brilatix.mobileaccess.modules.mobileqr.di

interface MobileQrInjectionsProvider {
    fun mobileQrComponent(): MobileQrComponent.Factory
}
