/*
 * Dagger component that injects HomeFragment from HomeModule's bindings plus those AppComponent
 * exposes.
 */
package com.brilatix.modules.home.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.home.view.HomeFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [HomeModule::class],
    dependencies = [AppComponent::class]
)
interface HomeComponent {

    fun inject(fragment: HomeFragment)

    @Component.Factory
    interface Factory {
        // @BindsInstance puts this fragment into the graph, so its objects can depend on
        // HomeFragment.
        fun create(component: AppComponent, @BindsInstance fragment: HomeFragment): HomeComponent
    }
}
