/*
 * Dagger component that injects AmenityDetailsFragment, taking bindings from AppComponent and
 * AmenityDetailsModule.
 */
package com.brilatix.modules.amenitydetails.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [AmenityDetailsModule::class]
)
interface AmenityDetailsComponent {

    fun inject(fragment: AmenityDetailsFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so classes in this graph can request it by type.
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: AmenityDetailsFragment
        ): AmenityDetailsComponent
    }
}
