/*
 * Exposes the factory that builds the credential-added subcomponent.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

interface CredentialAddedInjectionsProvider {
    fun credentialAddedComponentFactory(): CredentialAddedComponent.Factory
}
