/*
 * Supplies the events DAO by taking the home screen content database from its provider and passing
 * it to the companion's provideEventsDao method. The DAO is derived from the database, so the
 * database binding must resolve first.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.EventsDao;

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
public final class HomeScreenContentModule_Companion_ProvideEventsDaoFactory implements Factory<EventsDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideEventsDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventsDao get() {
    // Each call repeats both the database lookup and the DAO lookup. A null DAO from
    // provideEventsDao raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideEventsDao(databaseProvider.get()));
  }
}
