/*
 * Binds the concrete presenter and router to their contract interfaces, so requests for
 * SsoAuthContract.Presenter or Router get SsoAuthPresenter or SsoAuthRouter, built through their
 * @Inject constructors.
 */
package com.brilatix.ixletra.modules.ssoauth.di

import com.brilatix.ixletra.modules.ssoauth.contract.SsoAuthContract
import com.brilatix.ixletra.modules.ssoauth.presenter.SsoAuthPresenter
import com.brilatix.ixletra.modules.ssoauth.router.SsoAuthRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SsoAuthModule {
    @Binds
    abstract fun bindPresenter(
        presenter: SsoAuthPresenter
    ): SsoAuthContract.Presenter

    @Binds
    abstract fun bindRouter(
        router: SsoAuthRouter
    ): SsoAuthContract.Router
}
