/*
 * Creates DefaultBuildingUuidProviderImpl instances from a BuildingsPublicRepository supplied
 * through repositoryProvider. The empty ScopeMetadata marks the binding as unscoped, and get()
 * builds a new object on every call.
 */
package com.brilatix.app.di.info;

import com.brilatix.services.BuildingsPublicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultBuildingUuidProviderImpl_Factory implements Factory<DefaultBuildingUuidProviderImpl> {
  public final Provider<BuildingsPublicRepository> repositoryProvider;

  public DefaultBuildingUuidProviderImpl_Factory(
      Provider<BuildingsPublicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultBuildingUuidProviderImpl get() {
    // The repository is fetched at call time, so each new instance receives whatever
    // repositoryProvider returns at that moment.
    return new DefaultBuildingUuidProviderImpl(repositoryProvider.get());
  }
}
