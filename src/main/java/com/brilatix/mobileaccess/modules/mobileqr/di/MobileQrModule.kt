/*
 * Binds the contract interfaces to their concrete classes, so injecting MobileQrContract.Presenter
 * or Router supplies MobileQrPresenter or MobileQrRouter.
 */
package com.brilatix.mobileaccess.modules.mobileqr.di

import com.brilatix.mobileaccess.modules.mobileqr.contract.MobileQrContract
import com.brilatix.mobileaccess.modules.mobileqr.presenter.MobileQrPresenter
import com.brilatix.mobileaccess.modules.mobileqr.router.MobileQrRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MobileQrModule {

    @Binds
    abstract fun bindPresenter(it: MobileQrPresenter): MobileQrContract.Presenter

    @Binds
    abstract fun bindRouter(it: MobileQrRouter): MobileQrContract.Router
}
