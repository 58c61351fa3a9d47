/*
 * Maps the contract's Presenter and Router interfaces to concrete classes, so any injection point
 * asking for an interface receives SCMobileAccessPresenter or SCMobileAccessRouter.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.router.SCMobileAccessRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SCMobileAccessModule {
    /**
     * Dagger must be able to provide the parameter type, or graph compilation fails.
     */
    @Binds
    abstract fun bindPresenter(presenter: SCMobileAccessPresenter): ZalmeLiaContract.Presenter

    @Binds
    abstract fun bindRouter(router: SCMobileAccessRouter): ZalmeLiaContract.Router
}
