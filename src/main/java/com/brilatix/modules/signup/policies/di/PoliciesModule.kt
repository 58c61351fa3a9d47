/*
 * Dagger module that maps the policies Presenter and Router contracts to PoliciesPresenter and
 * PoliciesRouter.
 */
package com.brilatix.modules.signup.policies.di

import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import com.brilatix.modules.signup.policies.router.PoliciesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PoliciesModule {

    @Binds
    abstract fun bindPresenter(presenter: PoliciesPresenter): PoliciesContract.Presenter

    @Binds
    abstract fun bindRouter(router: PoliciesRouter): PoliciesContract.Router
}
