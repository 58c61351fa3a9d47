/*
 * Binds the concrete presenter and router to their contract interfaces, so any request for an
 * interface receives that class.
 */
package com.brilatix.ixletra.modules.parent.di

import com.brilatix.ixletra.modules.parent.contract.IxleTraParentContract
import com.brilatix.ixletra.modules.parent.presenter.IxleTraParentPresenter
import com.brilatix.ixletra.modules.parent.router.IxleTraParentRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class IxleTraParentModule {

    @Binds
    internal abstract fun bindPresenter(presenter: IxleTraParentPresenter): IxleTraParentContract.Presenter

    @Binds
    internal abstract fun bindRouter(router: IxleTraParentRouter): IxleTraParentContract.Router
}
