/*
 * Dagger component that injects OpenSourceLicensesFragment, using app-wide bindings from
 * AppComponent and the bindings in OpenSourceLicensesModule.
 */
package com.brilatix.modules.opensourcelicenses.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [OpenSourceLicensesModule::class], dependencies = [AppComponent::class])
interface OpenSourceLicensesComponent {
    fun inject(view: OpenSourceLicensesFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so the classes created here can have it injected.
        fun create(appComponent: AppComponent,
                   @BindsInstance view: OpenSourceLicensesFragment): OpenSourceLicensesComponent
    }
}
