/*
 * Creates the companies database by taking an Android Context from the context provider and
 * passing it to the module's provideDataBase method, which does the construction.
 */
package com.brilatix.app.data.companies.di;

import android.content.Context;

import com.brilatix.app.data.companies.database.CompaniesDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CompaniesModule_Companion_ProvideDataBaseFactory implements Factory<CompaniesDatabase> {
  public final Provider<Context> contextProvider;

  public CompaniesModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompaniesDatabase get() {
    // The Singleton scope is only metadata here, so calling get() twice calls provideDataBase
    // twice. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CompaniesModule.Companion.provideDataBase(contextProvider.get()));
  }
}
