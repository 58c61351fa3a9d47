/*
 * Dagger component that injects EmailFragment. It draws on AppComponent for shared bindings and on
 * EmailModule for the presenter and router.
 */
package com.brilatix.modules.email.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.email.view.EmailFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [EmailModule::class],
    dependencies = [AppComponent::class]
)
interface EmailComponent {

    fun inject(emailFragment: EmailFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance so that EmailRouter can take it through its
        // injected constructor.
        fun create(
            appComponent: AppComponent,
            @BindsInstance emailFragment: EmailFragment
        ): EmailComponent
    }
}
