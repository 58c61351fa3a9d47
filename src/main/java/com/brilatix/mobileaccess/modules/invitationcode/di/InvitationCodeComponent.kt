/*
 * Dagger subcomponent for the invitation code screen: its factory binds the given fragment as an
 * instance, and inject fills that fragment from the module's bindings.
 */
package com.brilatix.mobileaccess.modules.invitationcode.di

import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [InvitationCodeModule::class])
interface InvitationCodeComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: InvitationCodeFragment): InvitationCodeComponent
    }

    fun inject(fragment: InvitationCodeFragment)
}
