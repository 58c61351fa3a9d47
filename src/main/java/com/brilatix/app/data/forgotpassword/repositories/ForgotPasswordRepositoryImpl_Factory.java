/*
 * Creates the forgot-password repository and passes it the API service resolved from its provider
 * at each get() call. The metadata is unscoped and nothing is cached, so every injection receives
 * a new repository.
 */
package com.brilatix.app.data.forgotpassword.repositories;

import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForgotPasswordRepositoryImpl_Factory implements Factory<ForgotPasswordRepositoryImpl> {
  public final Provider<ForgotPasswordApiService> forgotPasswordApiServiceProvider;

  public ForgotPasswordRepositoryImpl_Factory(
      Provider<ForgotPasswordApiService> forgotPasswordApiServiceProvider) {
    this.forgotPasswordApiServiceProvider = forgotPasswordApiServiceProvider;
  }

  @Override
  public ForgotPasswordRepositoryImpl get() {
    // A constructor call cannot return null, so no null precondition check is needed here.
    return new ForgotPasswordRepositoryImpl(forgotPasswordApiServiceProvider.get());
  }
}
