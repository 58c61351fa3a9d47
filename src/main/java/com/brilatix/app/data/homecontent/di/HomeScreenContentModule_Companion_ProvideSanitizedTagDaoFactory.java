/*
 * Supplies the sanitized tag DAO by taking the home screen content database from its provider and
 * passing it to the companion's provideSanitizedTagDao method. The DAO type belongs to the rich
 * text package, yet here it comes from the home screen content database.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;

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
public final class HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory implements Factory<SanitizedTagDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SanitizedTagDao get() {
    // Each call reads the database again and calls the provides method again. A null DAO raises an
    // exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideSanitizedTagDao(databaseProvider.get()));
  }
}
