/*
 * Dagger component that injects CompaniesFragment using CompaniesModule bindings plus what
 * AppComponent exposes. Its factory binds the fragment instance itself into the graph.
 */
package com.brilatix.modules.companies.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.companies.view.CompaniesFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [CompaniesModule::class]
)
interface CompaniesComponent {
    fun inject(fragment: CompaniesFragment)

    @Component.Factory
    interface Factory {
        // Each create call needs the app component and the fragment to inject.
        fun create(component: AppComponent,
                   @BindsInstance fragment: CompaniesFragment): CompaniesComponent
    }
}
