/*
 * Dagger subcomponent: its factory binds the fragment as an instance, so SsoAuthRouter can receive
 * it, and inject fills the fragment's fields.
 */
package com.brilatix.ixletra.modules.ssoauth.di

import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        SsoAuthModule::class
    ]
)
interface SsoAuthComponent {
    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance fragment: SsoAuthFragment
        ): SsoAuthComponent
    }

    fun inject(fragment: SsoAuthFragment)
}
