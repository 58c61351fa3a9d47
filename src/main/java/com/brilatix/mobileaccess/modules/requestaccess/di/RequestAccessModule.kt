/*
 * Dagger module that maps RequestAccessContract's Presenter and Router interfaces to
 * RequestAccessPresenter and RequestAccessRouter. Any injection site typed by the contract
 * therefore gets those classes, which Dagger must be able to construct.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter
import com.brilatix.mobileaccess.modules.requestaccess.router.RequestAccessRouter
import dagger.Binds
import dagger.Module

@Module
abstract class RequestAccessModule {

    @Binds
    abstract fun bindPresenter(presenter: RequestAccessPresenter): RequestAccessContract.Presenter

    @Binds
    abstract fun bindRouter(router: RequestAccessRouter): RequestAccessContract.Router
}
