package com.brilatix.miniappsdk.modules.payment.di

/**
 * A component provider should be implemented in order to provide dependencies to [PaymentMethodComponent]
 * and [PaymentMethodModule]
 */
interface PaymentMethodComponentProvider {

    /**
     * Provides [PaymentMethodComponent].
     */
    fun getComponent(): PaymentMethodComponent
}
