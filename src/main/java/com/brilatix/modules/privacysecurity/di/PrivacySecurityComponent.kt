/*
 * Dagger component for the privacy and security screen. The factory takes the app component plus
 * the fragment itself, bound as an instance so the router can receive it, and the component then
 * injects that fragment.
 */
package com.brilatix.modules.privacysecurity.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PrivacySecurityModule::class])
interface PrivacySecurityComponent {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: PrivacySecurityFragment
        ): PrivacySecurityComponent
    }

    fun inject(fragment: PrivacySecurityFragment)
}
