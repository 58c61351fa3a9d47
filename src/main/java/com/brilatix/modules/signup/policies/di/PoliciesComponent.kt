/*
 * Dagger component that injects a PoliciesFragment, using the bindings AppComponent exposes plus
 * PoliciesModule.
 */
package com.brilatix.modules.signup.policies.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [PoliciesModule::class]
)
interface PoliciesComponent {

    fun inject(fragment: PoliciesFragment)

    @Component.Factory
    interface Factory {

        // @BindsInstance puts this fragment into the graph, so any binding here can request it.
        fun create(appComponent: AppComponent,
                   @BindsInstance policiesFragment: PoliciesFragment): PoliciesComponent
    }
}
