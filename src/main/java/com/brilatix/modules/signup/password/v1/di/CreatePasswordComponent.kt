/*
 * Dagger component that builds the v1 create-password graph from AppComponent plus
 * CreatePasswordModule. The factory binds the fragment into the graph at creation, so the router
 * can receive it by constructor injection.
 */
package com.brilatix.modules.signup.password.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [CreatePasswordModule::class])
interface CreatePasswordComponent {

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: CreatePasswordFragment): CreatePasswordComponent
    }

    fun inject(fragment: CreatePasswordFragment)
}
