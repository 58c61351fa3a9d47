/*
 * Dagger component that injects PaymentWebViewFragment, using the bindings in PaymentWebViewModule
 * plus those that AppComponent exposes.
 */
package com.brilatix.modules.webview.payment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [PaymentWebViewModule::class], dependencies = [AppComponent::class])
interface PaymentWebViewComponent {

    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance, so anything in this graph can take it as a
         * constructor dependency.
         */
        fun create(appComponent: AppComponent, @BindsInstance fragment: PaymentWebViewFragment): PaymentWebViewComponent
    }

    fun inject(fragment: PaymentWebViewFragment)
}
