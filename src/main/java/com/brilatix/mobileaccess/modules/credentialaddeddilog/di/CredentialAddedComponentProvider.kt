/*
 * The application context must implement this; the dialog casts it to obtain its own subcomponent.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog

interface CredentialAddedComponentProvider {
    fun provideComponent(fragment: CredentialAddedDialog): CredentialAddedComponent
}
