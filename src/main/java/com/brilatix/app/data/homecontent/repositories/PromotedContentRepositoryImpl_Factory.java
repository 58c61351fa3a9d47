/*
 * Creates a promoted content repository from shared preferences, the home screen content API
 * service and the home promoted content DAO. Each get call reads all three providers and invokes
 * the constructor, so every call returns a new repository while its inputs may be shared. The DAO
 * and the API service come from the home screen content module factories in this document, and
 * both carry singleton scope metadata.
 */
package com.brilatix.app.data.homecontent.repositories;

import android.content.SharedPreferences;

import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata leaves this binding unscoped, which is why get constructs a fresh
 * repository on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotedContentRepositoryImpl_Factory implements Factory<PromotedContentRepositoryImpl> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<HomeScreenContentApiService> apiServiceProvider;

  public final Provider<HomePromotedContentDao> promotedContentDaoProvider;

  public PromotedContentRepositoryImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<HomePromotedContentDao> promotedContentDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.promotedContentDaoProvider = promotedContentDaoProvider;
  }

  @Override
  public PromotedContentRepositoryImpl get() {
    // Arguments follow the constructor order of preferences, API service, then DAO. The three
    // types differ, so passing them in the wrong order would fail to compile rather than misbehave
    // at run time.
    return new PromotedContentRepositoryImpl(sharedPreferencesProvider.get(), apiServiceProvider.get(), promotedContentDaoProvider.get());
  }
}
