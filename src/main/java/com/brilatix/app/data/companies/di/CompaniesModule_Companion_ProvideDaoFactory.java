/*
 * Supplies the company DAO by getting a database from the companies database provider and passing
 * it to the module's provideDao method. The DAO is therefore tied to whatever database instance
 * that provider returns on each call.
 */
package com.brilatix.app.data.companies.di;

import com.brilatix.app.data.companies.database.CompaniesDatabase;
import com.brilatix.app.data.companies.database.dao.CompanyDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CompaniesModule_Companion_ProvideDaoFactory implements Factory<CompanyDao> {
  public final Provider<CompaniesDatabase> companiesDatabaseProvider;

  public CompaniesModule_Companion_ProvideDaoFactory(
      Provider<CompaniesDatabase> companiesDatabaseProvider) {
    this.companiesDatabaseProvider = companiesDatabaseProvider;
  }

  @Override
  public CompanyDao get() {
    // A null result from provideDao is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(CompaniesModule.Companion.provideDao(companiesDatabaseProvider.get()));
  }
}
