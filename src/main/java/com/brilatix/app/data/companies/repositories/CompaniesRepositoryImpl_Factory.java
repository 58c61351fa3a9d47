/*
 * Constructs the companies repository directly through its constructor, passing it a Context, the
 * companies API service and the company DAO. Each of these is resolved from its provider when
 * get() runs. The empty scope annotation marks the binding as unscoped, so every get() returns a
 * new repository.
 */
package com.brilatix.app.data.companies.repositories;

import android.content.Context;

import com.brilatix.app.data.companies.database.dao.CompanyDao;
import com.brilatix.app.data.companies.services.CompaniesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompaniesRepositoryImpl_Factory implements Factory<CompaniesRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<CompaniesApiService> companiesApiServiceProvider;

  public final Provider<CompanyDao> companyDaoProvider;

  public CompaniesRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CompaniesApiService> companiesApiServiceProvider,
      Provider<CompanyDao> companyDaoProvider) {
    this.contextProvider = contextProvider;
    this.companiesApiServiceProvider = companiesApiServiceProvider;
    this.companyDaoProvider = companyDaoProvider;
  }

  @Override
  public CompaniesRepositoryImpl get() {
    // No null check is applied because a constructor call cannot produce null. The argument order
    // must match the repository constructor's parameters.
    return new CompaniesRepositoryImpl(contextProvider.get(), companiesApiServiceProvider.get(), companyDaoProvider.get());
  }
}
