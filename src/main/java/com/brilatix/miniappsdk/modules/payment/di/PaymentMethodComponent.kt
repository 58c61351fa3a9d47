/*
 * A Dagger subcomponent built from PaymentMethodModule that supplies PaymentMethodFragment's
 * injected fields.
 */
package com.brilatix.miniappsdk.modules.payment.di

import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment
import dagger.Subcomponent

@Subcomponent(modules = [(PaymentMethodModule::class)])
interface PaymentMethodComponent {
    fun inject(fragment: PaymentMethodFragment)
}
