/*
 * Binds the contract's presenter and router interfaces to CompaniesPresenter and CompaniesRouter,
 * so any request for either interface receives that class, which Dagger must be able to construct.
 */
package com.brilatix.modules.companies.di

import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.modules.companies.presenter.CompaniesPresenter
import com.brilatix.modules.companies.router.CompaniesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CompaniesModule {

    @Binds
    abstract fun bindPresenter(presenter: CompaniesPresenter): CompaniesContract.Presenter

    @Binds
    abstract fun bindRouter(router: CompaniesRouter): CompaniesContract.Router
}
