/*
 * Dagger subcomponent that injects the credential-added dialog. Its factory binds the dialog
 * instance into the graph, so the router can receive it by constructor.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [CredentialAddedModule::class])
interface CredentialAddedComponent {

    fun inject(fragment: CredentialAddedDialog)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CredentialAddedDialog): CredentialAddedComponent
    }
}
