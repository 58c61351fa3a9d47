/*
 * Supplies the ThemeDatabase by reading a Context from its provider when get() runs and passing it
 * to ThemeModule.Companion.provideDataBase, rejecting a null result with an exception.
 */
package com.brilatix.app.data.theme.di;

import android.content.Context;
import com.brilatix.app.data.theme.database.ThemeDatabase;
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
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ThemeModule_Companion_ProvideDataBaseFactory implements Factory<ThemeDatabase> {
  public final Provider<Context> contextProvider;

  public ThemeModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeDatabase get() {
    // No database is built until this is first called, and this method calls the module each time,
    // so sharing one instance comes from the Singleton scope recorded on the class.
    return Preconditions.checkNotNullFromProvides(ThemeModule.Companion.provideDataBase(contextProvider.get()));
  }
}
