/*
 * Dagger module that maps the card contract's presenter and router interfaces to their concrete
 * classes.
 */
package com.brilatix.mobileaccess.modules.card.di

import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.modules.card.router.CardRouter

import dagger.Binds
import dagger.Module

@Module
abstract class CardModule {

    /**
     * Any request for CardContract.Presenter gets the injected CardPresenter.
     */
    @Binds
    abstract fun bindPresenter(impl: CardPresenter): CardContract.Presenter

    @Binds
    abstract fun bindRouter(impl: CardRouter): CardContract.Router
}
