/*
 * Supplies the home screen content database by reading a Context from its provider and passing it
 * to the companion's provideDataBase method on each get call. The singleton scope is recorded only
 * as metadata, so this class holds no database itself.
 */
package com.brilatix.app.data.homecontent.di;

import android.content.Context;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;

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
public final class HomeScreenContentModule_Companion_ProvideDataBaseFactory implements Factory<HomeScreenContentDatabase> {
  public final Provider<Context> contextProvider;

  public HomeScreenContentModule_Companion_ProvideDataBaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeScreenContentDatabase get() {
    // The Context is read here rather than in the constructor, so creating the factory needs no
    // Context. A null database raises an exception.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideDataBase(contextProvider.get()));
  }
}
