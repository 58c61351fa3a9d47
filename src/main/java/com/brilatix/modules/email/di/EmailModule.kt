/*
 * Dagger module that binds the email presenter and router interfaces to their concrete
 * implementations.
 */
package com.brilatix.modules.email.di

import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.presenter.EmailPresenter
import com.brilatix.modules.email.router.EmailRouter
import dagger.Binds
import dagger.Module

@Module
abstract class EmailModule {

    @Binds
    abstract fun bindPresenter(handler: EmailPresenter): EmailContract.Presenter

    @Binds
    abstract fun bindRouter(handler: EmailRouter): EmailContract.Router

}
