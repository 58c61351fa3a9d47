/*
 * Tells Dagger to satisfy requests for the card contract's Presenter and Router interfaces with
 * DallanexCardPresenter and DallanexCardRouter. Dagger must be able to construct both classes
 * itself.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.di

import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter
import com.brilatix.mobileaccess.modules.dallanex.card.router.DallanexCardRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DallanexCardModule {
    @Binds
    abstract fun bindPresenter(presenter: DallanexCardPresenter): DallanexCardContract.Presenter

    @Binds
    abstract fun bindRouter(router: DallanexCardRouter): DallanexCardContract.Router
}
