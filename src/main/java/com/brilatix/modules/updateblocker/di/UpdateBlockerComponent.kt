/*
 * Dagger component that builds the update blocker graph from the app component's dependencies and
 * this module's bindings, then injects the given fragment.
 */
package com.brilatix.modules.updateblocker.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [UpdateBlockerModule::class],
    dependencies = [AppComponent::class]
)
interface UpdateBlockerComponent {
    fun inject(target: UpdateBlockerFragment)

    @Component.Factory
    interface Factory {
        // BindsInstance makes the passed fragment itself injectable inside this graph.
        fun create(appComponent: AppComponent, @BindsInstance target: UpdateBlockerFragment): UpdateBlockerComponent
    }
}
