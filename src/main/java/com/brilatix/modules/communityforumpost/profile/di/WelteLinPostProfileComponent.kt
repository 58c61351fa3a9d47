/*
 * Dagger component for the post profile screen. Its factory takes the app component as a
 * dependency and binds the fragment instance, and `inject` fills that fragment's fields.
 */
package com.brilatix.modules.communityforumpost.profile.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.communityforumpost.profile.view.WelteLinPostProfileFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        WelteLinPostProfileModule::class
    ]
)
interface WelteLinPostProfileComponent {
    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment as an instance lets the router receive it through its constructor.
         */
        fun create(
            appComponent: AppComponent,
            @BindsInstance
            fragment: WelteLinPostProfileFragment
        ): WelteLinPostProfileComponent
    }

    fun inject(fragment: WelteLinPostProfileFragment)
}
