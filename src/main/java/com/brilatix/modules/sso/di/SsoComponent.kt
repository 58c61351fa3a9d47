/*
 * Dagger graph for SsoSignInFragment, built from SsoModule plus the bindings AppComponent exposes.
 * The factory binds the fragment instance itself, which SsoRouter's constructor needs, and inject
 * fills the fragment's fields.
 */
package com.brilatix.modules.sso.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.sso.view.SsoSignInFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        SsoModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface SsoComponent {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance ssoSignInFragment: SsoSignInFragment
        ): SsoComponent
    }

    fun inject(ssoSignInFragment: SsoSignInFragment)
}
