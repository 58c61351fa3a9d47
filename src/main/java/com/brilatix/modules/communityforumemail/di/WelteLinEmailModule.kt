/*
 * Maps the contract's presenter and router interfaces to their concrete classes, so asking for
 * WelteLinEmailContract.Presenter or Router yields WelteLinEmailPresenter or WelteLinEmailRouter.
 */
package com.brilatix.modules.communityforumemail.di

import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter
import com.brilatix.modules.communityforumemail.router.WelteLinEmailRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinEmailModule {

    @Binds
    abstract fun bindPresenter(presenter: WelteLinEmailPresenter): WelteLinEmailContract.Presenter

    @Binds
    abstract fun bindRouter(router: WelteLinEmailRouter): WelteLinEmailContract.Router
}
