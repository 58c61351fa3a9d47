package com.brilatix.miniappsdk.modules.payment.di

import dagger.Subcomponent

/**
 * Dagger subcomponent whose bindings come from PaymentMethodModule.
 */
@Subcomponent(modules = [(PaymentMethodModule::class)])
interface PaymentMethodComponent {
    fun inject()
}
