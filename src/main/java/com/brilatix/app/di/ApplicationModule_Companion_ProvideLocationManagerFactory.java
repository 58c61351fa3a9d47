/*
 * Builds the LocationManager binding: get() takes a Context from contextProvider, passes it to
 * ApplicationModule.Companion.provideLocationManager and returns the result after a null check.
 * The Singleton scope recorded on the class is metadata only; this factory stores no instance
 * itself.
 */
package com.brilatix.app.di;

import android.content.Context;
import android.location.LocationManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_Companion_ProvideLocationManagerFactory implements Factory<LocationManager> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideLocationManagerFactory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // checkNotNullFromProvides throws NullPointerException when the provides method returns null,
    // so a null LocationManager is not handed to the caller.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideLocationManager(contextProvider.get()));
  }
}
