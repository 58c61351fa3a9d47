/*
 * Dagger component for the policy details screen, built on AppComponent with the bindings from
 * GarvaRelPoliciesModule.
 */
package com.brilatix.modules.officecapacitynative.policies.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [GarvaRelPoliciesModule::class])
interface GarvaRelPoliciesComponent {
    fun inject(fragment: GarvaRelPoliciesFragment)

    @Component.Factory
    interface Factory {
        // Binding the fragment as an instance lets GarvaRelPoliciesRouter receive it through its
        // injected constructor.
        fun create(appComponent: AppComponent, @BindsInstance fragment: GarvaRelPoliciesFragment): GarvaRelPoliciesComponent
    }
}
