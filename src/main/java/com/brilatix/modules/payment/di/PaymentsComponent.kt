/*
 * Builds the Dagger graph for the payments fragment from the app-wide component plus the fragment
 * itself, which is bound as an instance so the router can receive it through injection.
 */
package com.brilatix.modules.payment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.payment.view.PaymentsFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PaymentsModule::class])
interface PaymentsComponent {
    fun inject(fragment: PaymentsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: PaymentsFragment
        ): PaymentsComponent
    }
}
