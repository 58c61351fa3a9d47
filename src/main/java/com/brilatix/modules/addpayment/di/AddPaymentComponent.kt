/*
 * Dagger component that builds the add-payment graph from AppComponent's exposed bindings plus
 * AddPaymentModule, then injects the fragment.
 */
package com.brilatix.modules.addpayment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [AddPaymentModule::class])
interface AddPaymentComponent {
    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance, so classes in this graph can receive it.
         */
        fun create(appComponent: AppComponent, @BindsInstance fragment: AddPaymentFragment): AddPaymentComponent
    }

    fun inject(fragment: AddPaymentFragment)
}
