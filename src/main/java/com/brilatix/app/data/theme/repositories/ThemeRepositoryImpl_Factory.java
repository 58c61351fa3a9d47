/*
 * Builds a new ThemeRepositoryImpl on each get() from a Context, the ThemeApiService and the
 * ThemeDao, each read from its provider at that moment. The scope annotation names no scope, so
 * nothing caches the repository. No null check is needed because a constructor cannot return null.
 */
package com.brilatix.app.data.theme.repositories;

import android.content.Context;
import com.brilatix.app.data.theme.database.dao.ThemeDao;
import com.brilatix.app.data.theme.services.ThemeApiService;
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
public final class ThemeRepositoryImpl_Factory implements Factory<ThemeRepositoryImpl> {
  public final Provider<Context> contextProvider;
  public final Provider<ThemeApiService> serviceProvider;
  public final Provider<ThemeDao> themesDbProvider;

  public ThemeRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<ThemeApiService> serviceProvider, Provider<ThemeDao> themesDbProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.themesDbProvider = themesDbProvider;
  }

  @Override
  public ThemeRepositoryImpl get() {
    // Argument order must match the ThemeRepositoryImpl constructor: context, service, then DAO.
    return new ThemeRepositoryImpl(contextProvider.get(), serviceProvider.get(), themesDbProvider.get());
  }
}
