package com.brilatix.mobileaccess.modules.zalmelia.card.di

import com.brilatix.mobileaccess.modules.zalmelia.card.contract.ZalmeLiaCardContract
import com.brilatix.mobileaccess.modules.zalmelia.card.presenter.ZalmeLiaCardPresenter
import com.brilatix.mobileaccess.modules.zalmelia.card.router.ZalmeLiaCardRouter
import dagger.Binds
import dagger.Module

/**
 * The fragment casts its presenter to ZalmeLiaCardPresenter. That cast only holds while
 * bindPresenter maps the contract to that class.
 */
@Module
abstract class ZalmeLiaCardModule {

    @Binds
    abstract fun bindPresenter(presenter: ZalmeLiaCardPresenter): ZalmeLiaCardContract.Presenter

    @Binds
    abstract fun bindRouter(router: ZalmeLiaCardRouter): ZalmeLiaCardContract.Router
}
