/*
 * Builds a HomeScreenConfigProviderImpl from a Context each time get is called, as the Factory the
 * Dagger component holds for that type.
 */
package com.brilatix.utils.homescreenconfigprovider;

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
public final class HomeScreenConfigProviderImpl_Factory implements Factory<HomeScreenConfigProviderImpl> {
  public final Provider<Context> contextProvider;

  public HomeScreenConfigProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeScreenConfigProviderImpl get() {
    // A fresh instance is built per call, with the Context the provider returns at that moment, so
    // any single shared instance needs scoping outside this class.
    return new HomeScreenConfigProviderImpl(contextProvider.get());
  }
}
