/*
 * Dagger factory that builds a fresh OpenSourceLicensesRepositoryImpl from the provided Context on
 * every get call.
 */
package com.brilatix.app.data.opensourcelicenses.repositories;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory, written by hand in the shape Dagger gives (the first commit lacks it).
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata()
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OpenSourceLicensesRepositoryImpl_Factory implements Factory<OpenSourceLicensesRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public OpenSourceLicensesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenSourceLicensesRepositoryImpl get() {
    // The Context provider is queried here and not in the constructor, so the factory can exist
    // before a Context is available, and each call takes whatever the provider returns at that
    // moment.
    return new OpenSourceLicensesRepositoryImpl(contextProvider.get());
  }
}
