/*
 * Supplies the home content DAO by taking the home screen content database from its provider and
 * handing it to the companion's provideHomeContentDao method. The singleton scope appears only as
 * metadata, and this class caches nothing between calls.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;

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
public final class HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory implements Factory<HomeContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeContentDao get() {
    // The database is read on every call, so each get depends on the database binding resolving. A
    // null DAO makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideHomeContentDao(databaseProvider.get()));
  }
}
