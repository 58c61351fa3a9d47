/*
 * Binds the concrete presenter and router, built through their injectable constructors, to the
 * contract interfaces requested inside the take-action subcomponent.
 */
package com.brilatix.zensarix.modules.action.di

import com.brilatix.zensarix.modules.action.contract.TakeActionContract
import com.brilatix.zensarix.modules.action.presenter.TakeActionPresenter
import com.brilatix.zensarix.modules.action.router.TakeActionRouter
import dagger.Binds
import dagger.Module

@Module
abstract class TakeActionModule {

    @Binds
    abstract fun bindPresenter(presenter: TakeActionPresenter): TakeActionContract.Presenter

    @Binds
    abstract fun bindRouter(router: TakeActionRouter): TakeActionContract.Router
}
