/*
 * Supplies the NotificationManager binding: get() feeds the Context from contextProvider into
 * ApplicationModule.Companion.provideNotificationManager. Any reuse of one instance under the
 * recorded Singleton scope has to come from outside this class, since it holds only the provider.
 */
package com.brilatix.app.di;

import android.app.NotificationManager;
import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_Companion_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideNotificationManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // A null return from the provides method makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideNotificationManager(contextProvider.get()));
  }
}
