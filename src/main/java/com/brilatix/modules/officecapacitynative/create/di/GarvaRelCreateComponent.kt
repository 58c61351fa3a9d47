/*
 * Dagger component for the create screen, built on AppComponent with the bindings from
 * GarvaRelCreateModule.
 */
package com.brilatix.modules.officecapacitynative.create.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [GarvaRelCreateModule::class])
interface GarvaRelCreateComponent {
    fun inject(fragment: GarvaRelCreateFragment)

    @Component.Factory
    interface Factory {
        // Binding the fragment as an instance is what lets GarvaRelCreateRouter receive it by
        // injection.
        fun create(appComponent: AppComponent, @BindsInstance fragment: GarvaRelCreateFragment): GarvaRelCreateComponent
    }
}
