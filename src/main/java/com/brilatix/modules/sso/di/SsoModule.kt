/*
 * Makes Dagger supply an SsoPresenter wherever SsoContract.Presenter is requested.
 */
package com.brilatix.modules.sso.di

import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.presenter.SsoPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class SsoModule {

    @Binds
    abstract fun bindPresenter(ssoPresenter: SsoPresenter): SsoContract.Presenter
}
