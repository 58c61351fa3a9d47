/*
 * Dagger module that maps the contract's Presenter and Router interfaces to their concrete
 * classes. Any injection site typed by the contract therefore receives MobileAccessParentPresenter
 * or MobileAccessParentRouter. For these bindings to work, Dagger must be able to construct both
 * classes.
 */
package com.brilatix.mobileaccess.modules.parent.di

import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter
import com.brilatix.mobileaccess.modules.parent.router.MobileAccessParentRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MobileAccessParentModule {

    @Binds
    abstract fun bindPresenter(presenter: MobileAccessParentPresenter): MobileAccessParentContract.Presenter

    @Binds
    abstract fun bindRouter(router: MobileAccessParentRouter): MobileAccessParentContract.Router
}
