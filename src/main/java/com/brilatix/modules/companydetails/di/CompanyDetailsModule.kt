/*
 * Maps the contract's Router and Presenter interfaces to concrete classes, so the component
 * supplies CompanyDetailsRouter and CompanyDetailsPresenter wherever those interfaces are
 * requested.
 */
package com.brilatix.modules.companydetails.di

import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter
import com.brilatix.modules.companydetails.router.CompanyDetailsRouter

import dagger.Binds
import dagger.Module

@Module
internal abstract class CompanyDetailsModule {

    @Binds
    abstract fun bindRouter(router: CompanyDetailsRouter): CompanyDetailsContract.Router

    @Binds
    abstract fun bindPresenter(presenter: CompanyDetailsPresenter): CompanyDetailsContract.Presenter
}
