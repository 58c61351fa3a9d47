/*
 * Dagger component that injects SelectBuildingFragment, taking shared dependencies from
 * AppComponent and bindings from SelectBuildingModule.
 */
package com.brilatix.modules.signup.building.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.building.view.SelectBuildingFragment

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [SelectBuildingModule::class]
)
interface SelectBuildingComponent {
    fun inject(fragment: SelectBuildingFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance so that SelectBuildingRouter's constructor can
        // receive it.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: SelectBuildingFragment
        ): SelectBuildingComponent
    }
}
