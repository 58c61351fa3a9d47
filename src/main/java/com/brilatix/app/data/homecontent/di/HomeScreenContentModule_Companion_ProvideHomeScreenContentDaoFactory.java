/*
 * Supplies the home screen content DAO by taking the shared home screen content database from its
 * provider and passing it to the companion's provideHomeScreenContentDao method. As with the other
 * DAO factories, the singleton scope is metadata only, and the factory holds no DAO.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao;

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
public final class HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory implements Factory<HomeScreenContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeScreenContentDao get() {
    // The database provider is read lazily here, not at construction. checkNotNullFromProvides
    // turns a null DAO into an exception, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideHomeScreenContentDao(databaseProvider.get()));
  }
}
