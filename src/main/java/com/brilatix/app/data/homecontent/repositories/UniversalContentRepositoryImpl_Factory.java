/*
 * Creates a universal content repository that combines the home screen content API service with
 * the universal content DAO and the sanitized tag DAO. In this document both DAOs are obtained
 * from the same home screen content database binding. Each get call reads the three providers and
 * constructs a new repository, and the binding itself carries no scope.
 */
package com.brilatix.app.data.homecontent.repositories;

import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so nothing here keeps one repository across calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UniversalContentRepositoryImpl_Factory implements Factory<UniversalContentRepositoryImpl> {
  public final Provider<HomeScreenContentApiService> apiServiceProvider;

  public final Provider<UniversalContentDao> universalContentDaoProvider;

  public final Provider<SanitizedTagDao> sanitizedTagDaoProvider;

  public UniversalContentRepositoryImpl_Factory(
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<UniversalContentDao> universalContentDaoProvider,
      Provider<SanitizedTagDao> sanitizedTagDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.universalContentDaoProvider = universalContentDaoProvider;
    this.sanitizedTagDaoProvider = sanitizedTagDaoProvider;
  }

  @Override
  public UniversalContentRepositoryImpl get() {
    // Providers are read in argument order: service, universal content DAO, then sanitized tag
    // DAO. The three types are distinct, so a reordering mistake would fail at compile time rather
    // than at run time.
    return new UniversalContentRepositoryImpl(apiServiceProvider.get(), universalContentDaoProvider.get(), sanitizedTagDaoProvider.get());
  }
}
