/*
 * Dagger component that injects the buildings fragment, taking shared dependencies from
 * AppComponent and bindings from BuildingsV1Module.
 */
package com.brilatix.modules.buildings.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [BuildingsV1Module::class], dependencies = [AppComponent::class])
interface BuildingsV1Component {

    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment instance lets classes that need it, such as the router, receive it
         * through constructor injection.
         */
        fun create(appComponent: AppComponent, @BindsInstance fragment: BuildingsV1Fragment): BuildingsV1Component
    }

    fun inject(fragment: BuildingsV1Fragment)
}
