/*
 * Builds an events repository from the home screen content API service and the events DAO, reading
 * one value from each provider per call. No scope is recorded, and get uses new directly, so every
 * call yields a distinct repository. The service and DAO it receives may still be shared, since
 * their bindings carry singleton scope metadata.
 */
package com.brilatix.app.data.homecontent.repositories;

import com.brilatix.app.data.homecontent.database.dao.EventsDao;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsRepositoryImpl_Factory implements Factory<EventsRepositoryImpl> {
  public final Provider<HomeScreenContentApiService> apiServiceProvider;

  public final Provider<EventsDao> eventsDaoProvider;

  public EventsRepositoryImpl_Factory(Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<EventsDao> eventsDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.eventsDaoProvider = eventsDaoProvider;
  }

  @Override
  public EventsRepositoryImpl get() {
    // Arguments go to the constructor in service-then-DAO order. No null check is needed here
    // because new never yields null.
    return new EventsRepositoryImpl(apiServiceProvider.get(), eventsDaoProvider.get());
  }
}
