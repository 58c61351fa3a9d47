/*
 * Builds the forum email screen's Dagger graph on top of the app component, taking the fragment as
 * a bound instance so the presenter and router can be injected into it.
 */
package com.brilatix.modules.communityforumemail.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [WelteLinEmailModule::class]
)
interface WelteLinEmailComponent {

    fun inject(fragment: WelteLinEmailFragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: WelteLinEmailFragment
        ): WelteLinEmailComponent
    }
}
