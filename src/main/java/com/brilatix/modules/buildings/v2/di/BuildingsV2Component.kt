/*
 * Dagger component for the buildings screen that depends on AppComponent. Its factory binds the
 * fragment instance into the graph and then injects that fragment using BuildingsV2Module.
 */
package com.brilatix.modules.buildings.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [BuildingsV2Module::class])
interface BuildingsV2Component {
    fun inject(fragment: BuildingsV2Fragment)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: BuildingsV2Fragment): BuildingsV2Component
    }
}
