/*
 * Supplies the amenities database by passing a Context from its provider to
 * AmenitiesModule.Companion.provideDataBase; nothing is cached here, so each get() call runs the
 * module method again.
 */
package com.brilatix.app.data.amenities.di;

import android.content.Context;

import com.brilatix.app.data.amenities.database.AmenitiesDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmenitiesModule_Companion_ProvideDataBaseFactory implements Factory<AmenitiesDatabase> {
  public final Provider<Context> contextProvider;

  public AmenitiesModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmenitiesDatabase get() {
    // The Context is fetched on each call, and a null database from the module method is rejected
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.Companion.provideDataBase(contextProvider.get()));
  }
}
