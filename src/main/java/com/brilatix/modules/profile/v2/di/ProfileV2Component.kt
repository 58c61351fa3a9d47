/*
 * Dagger component combining AppComponent dependencies with NewProfileModule bindings. The factory
 * binds the fragment as an injectable instance, and inject then fills that fragment's fields.
 */
package com.brilatix.modules.profile.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment

import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [
    AppComponent::class
], modules = [
    NewProfileModule::class
])
interface ProfileV2Component {
    fun inject(fragment: ProfileV2Fragment)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: ProfileV2Fragment): ProfileV2Component
    }
}
