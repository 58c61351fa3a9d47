/*
 * Builds the dependency graph for the create-account screen from CreateAccountModule and
 * AppComponent's bindings, then injects it into the fragment.
 */
package com.brilatix.modules.signup.account.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [CreateAccountModule::class],
    dependencies = [AppComponent::class]
)
interface CreateAccountComponent {
    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance view: CreateAccountFragment
        ): CreateAccountComponent
    }

    fun inject(view: CreateAccountFragment)
}
