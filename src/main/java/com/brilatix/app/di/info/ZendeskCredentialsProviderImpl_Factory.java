/*
 * Supplies a new ZendeskCredentialsProviderImpl on every get() call. It is built from an Android
 * context, the user info repository and the default building UUID provider, each resolved from its
 * provider at that moment.
 */
package com.brilatix.app.di.info;

import android.content.Context;

import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZendeskCredentialsProviderImpl_Factory implements Factory<ZendeskCredentialsProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider;

  /**
   * The context arrives as a Factory, which extends Provider, so it can be stored in the
   * Provider<Context> field.
   */
  public ZendeskCredentialsProviderImpl_Factory(Factory contextProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider) {
    this.contextProvider = contextProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.defaultBuildingUuidProviderProvider = defaultBuildingUuidProviderProvider;
  }

  @Override
  public ZendeskCredentialsProviderImpl get() {
    // Each of the three providers is called once per get(), in argument order.
    return new ZendeskCredentialsProviderImpl(contextProvider.get(), userInfoRepositoryProvider.get(), defaultBuildingUuidProviderProvider.get());
  }
}
