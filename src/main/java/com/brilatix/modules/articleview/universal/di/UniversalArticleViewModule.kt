/*
 * Dagger module that binds the contract's Presenter and Router interfaces to their concrete
 * classes, so any request for an interface gets that class.
 */
package com.brilatix.modules.articleview.universal.di

import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.articleview.universal.router.UniversalArticleViewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class UniversalArticleViewModule {

    @Binds
    abstract fun bindPresenter(presenter: UniversalArticleViewPresenter): UniversalArticleViewContract.Presenter

    @Binds
    abstract fun bindRouter(router: UniversalArticleViewRouter): UniversalArticleViewContract.Router
}
