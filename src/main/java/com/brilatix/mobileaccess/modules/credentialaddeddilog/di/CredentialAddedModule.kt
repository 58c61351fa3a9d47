/*
 * Dagger bindings that map the contract's presenter and router interfaces to their concrete
 * classes inside the subcomponent.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

import com.brilatix.mobileaccess.modules.credentialaddeddilog.contract.CredentialAddedContract
import com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter.CredentialAddedPresenter
import com.brilatix.mobileaccess.modules.credentialaddeddilog.router.CredentialAddedRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CredentialAddedModule {

    /**
     * These apply only when the interface type is requested; the dialog injects the concrete
     * presenter class directly.
     */
    @Binds
    abstract fun bindPresenter(presenter: CredentialAddedPresenter): CredentialAddedContract.Presenter

    @Binds
    abstract fun bindRouter(router: CredentialAddedRouter): CredentialAddedContract.Router
}
