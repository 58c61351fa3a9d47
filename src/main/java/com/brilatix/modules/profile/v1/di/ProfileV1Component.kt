/*
 * Dagger component for the profile screen: it draws dependencies from AppComponent, adds
 * ProfileV1Module's bindings and the fragment itself, then injects that fragment.
 */
package com.brilatix.modules.profile.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [ProfileV1Module::class]
)
interface ProfileV1Component {

    @Component.Factory
    interface Factory {
        /**
         * Marking the fragment with BindsInstance lets bindings in this graph depend on it.
         */
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: ProfileV1Fragment
        ): ProfileV1Component
    }

    fun inject(fragment: ProfileV1Fragment)
}
