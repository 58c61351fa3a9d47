/*
 * Supplies the universal content DAO by taking the home screen content database from its provider
 * and passing it to the companion's provideUniversalContentDao method. The universal content
 * repository factory in this document receives this DAO together with the sanitized tag DAO.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;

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
public final class HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory implements Factory<UniversalContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UniversalContentDao get() {
    // Nothing is cached in this class, so every call reaches the database provider.
    // checkNotNullFromProvides throws if provideUniversalContentDao returns null.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideUniversalContentDao(databaseProvider.get()));
  }
}
