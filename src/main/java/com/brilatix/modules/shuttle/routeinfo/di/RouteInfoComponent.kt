/*
 * Dagger component for the route-info screen. Its factory takes the app component plus the
 * fragment, bound as an instance so the graph can use it, and inject fills the fragment's fields.
 */
package com.brilatix.modules.shuttle.routeinfo.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [RouteInfoModule::class]
)
interface RouteInfoComponent {

    @Component.Factory
    interface Factory {

        fun create(
            appComponent: AppComponent,
            @BindsInstance routeInfoFragment: RouteInfoFragment
        ): RouteInfoComponent
    }

    fun inject(routeInfoFragment: RouteInfoFragment)
}
