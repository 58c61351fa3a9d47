/*
 * Dagger component that builds the v2 sign-up password graph from AppComponent plus
 * SignupPasswordModule. The factory binds the fragment into the graph, so the router can receive
 * it by constructor injection.
 */
package com.brilatix.modules.signup.password.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SignupPasswordModule::class])
interface SignupPasswordComponent {

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: SignupPasswordFragment): SignupPasswordComponent
    }

    fun inject(fragment: SignupPasswordFragment)
}
