/*
 * Dagger factory that creates a MACRepositoryImpl from a Context, the MAC API service and
 * SharedPreferences each time get is called.
 */
package com.brilatix.app.data.macmanager.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import com.brilatix.app.data.macmanager.services.MACApiService;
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
public final class MACRepositoryImpl_Factory implements Factory<MACRepositoryImpl> {
  public final Provider<Context> contextProvider;
  public final Provider<MACApiService> serviceProvider;
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public MACRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<MACApiService> serviceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MACRepositoryImpl get() {
    // All three providers are resolved on every call and the result is not kept here. Two get
    // calls therefore give two repositories that share whatever instances the providers return. No
    // null check is needed, since a constructor cannot return null.
    return new MACRepositoryImpl(contextProvider.get(), serviceProvider.get(), sharedPreferencesProvider.get());
  }
}
