/*
 * Builds the maintenance screen's dependency graph from the app component, with the fragment bound
 * at creation so graph members can receive it, then injects that fragment.
 */
package com.brilatix.modules.maintenance.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [MaintenanceModule::class], dependencies = [AppComponent::class])
interface MaintenanceComponent {

    @Component.Factory
    interface Factory {
        
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: MaintenanceFragment
        ): MaintenanceComponent
    }

    fun inject(fragment: MaintenanceFragment)

}
