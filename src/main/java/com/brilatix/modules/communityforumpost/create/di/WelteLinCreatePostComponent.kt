/*
 * Dagger graph for the create-post screen, combining AppComponent's exposed bindings with this
 * module's and injecting the result into the fragment.
 */
package com.brilatix.modules.communityforumpost.create.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [WelteLinCreatePostModule::class]
)
interface WelteLinCreatePostComponent {
    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment here lets the router's constructor receive it.
         */
        fun create(
            component: AppComponent?,
            @BindsInstance fragment: WelteLinCreatePostFragment
        ): WelteLinCreatePostComponent
    }

    fun inject(fragment: WelteLinCreatePostFragment)
}
