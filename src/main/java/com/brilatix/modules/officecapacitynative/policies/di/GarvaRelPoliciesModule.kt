/*
 * Maps the policy screen's contract interfaces to their concrete classes for Dagger.
 */
package com.brilatix.modules.officecapacitynative.policies.di

import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.presenter.GarvaRelPoliciesPresenter
import com.brilatix.modules.officecapacitynative.policies.router.GarvaRelPoliciesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class GarvaRelPoliciesModule {

    /**
     * Requests for Contract.Presenter receive GarvaRelPoliciesPresenter, the same type the
     * fragment names as its presenter.
     */
    @Binds
    abstract fun bindPresenter(presenter: GarvaRelPoliciesPresenter): GarvaRelPoliciesContract.Presenter

    @Binds
    abstract fun bindRouter(router: GarvaRelPoliciesRouter): GarvaRelPoliciesContract.Router
}
