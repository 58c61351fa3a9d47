/*
 * Creates a VerifyRepositoryImpl for Dagger by resolving its single VerifyApiService provider at
 * get() time and passing the value to the constructor.
 */
package com.brilatix.app.data.verify.repositories;

import com.brilatix.app.data.verify.services.VerifyApiService;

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
    "rawtypes"
})
public final class VerifyRepositoryImpl_Factory implements Factory<VerifyRepositoryImpl> {
  public final Provider<VerifyApiService> verifyApiServiceProvider;

  public VerifyRepositoryImpl_Factory(Provider<VerifyApiService> verifyApiServiceProvider) {
    this.verifyApiServiceProvider = verifyApiServiceProvider;
  }

  @Override
  public final VerifyRepositoryImpl get() {
    // A new repository is built on every call. Whether the API service inside it is shared depends
    // on how the supplied provider is bound.
    return new VerifyRepositoryImpl(verifyApiServiceProvider.get());
  }
}
