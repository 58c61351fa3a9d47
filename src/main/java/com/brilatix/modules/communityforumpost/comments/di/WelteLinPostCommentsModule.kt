/*
 * Dagger module that maps the comments screen's contract interfaces to their concrete classes. Any
 * code that asks for WelteLinPostCommentsContract.Presenter or Router receives the injected
 * presenter or router.
 */
package com.brilatix.modules.communityforumpost.comments.di

import com.brilatix.modules.communityforumpost.comments.contract.WelteLinPostCommentsContract
import com.brilatix.modules.communityforumpost.comments.presenter.WelteLinPostCommentsPresenter
import com.brilatix.modules.communityforumpost.comments.router.WelteLinPostCommentsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinPostCommentsModule {

    @Binds
    abstract fun bindPresenter(presenter: WelteLinPostCommentsPresenter): WelteLinPostCommentsContract.Presenter

    @Binds
    abstract fun bindRouter(router: WelteLinPostCommentsRouter): WelteLinPostCommentsContract.Router
}
