/*
 * Dagger bindings that map the screen's contract interfaces to concrete classes, so any request
 * for PrivacySecurityContract.Presenter or Router is served by PrivacySecurityPresenter or
 * PrivacySecurityRouter.
 */
package com.brilatix.modules.privacysecurity.di

import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter
import com.brilatix.modules.privacysecurity.router.PrivacySecurityRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PrivacySecurityModule {

    @Binds
    abstract fun bindPresenter(presenter: PrivacySecurityPresenter): PrivacySecurityContract.Presenter

    @Binds
    abstract fun bindRouter(router: PrivacySecurityRouter): PrivacySecurityContract.Router
}
