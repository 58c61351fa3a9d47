/*
 * Dagger component that injects AmenitiesFragment, taking presenter and router bindings from
 * AmenitiesModule and other dependencies from AppComponent; its factory needs both the app
 * component and the fragment.
 */
package com.brilatix.modules.amenities.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.amenities.view.AmenitiesFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [AmenitiesModule::class],
    dependencies = [AppComponent::class]
)
interface AmenitiesComponent {

    fun inject(fragment: AmenitiesFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: AmenitiesFragment): AmenitiesComponent
    }
}
