/*
 * Supplies the TrackEventListener binding by gathering a TrackRepository, SharedPreferences, a
 * CoroutineScope and a DispatchersProvider and handing them to
 * ApplicationModule.Companion.provideTrackEventListener. The four dependencies are kept as
 * providers and resolved only inside get(), and the result is null-checked before it is returned.
 * The qualifier names in QualifierMetadata record that qualified bindings are among the
 * dependencies.
 */
package com.brilatix.app.di;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.TrackEventListener;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_Companion_ProvideTrackEventListenerFactory implements Factory<TrackEventListener> {
  public final Provider<TrackRepository> repositoryProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // The scope argument is typed as the concrete coroutine-scope factory; storing it in a
  // Provider<CoroutineScope> field compiles only because that factory implements that interface.
  public ApplicationModule_Companion_ProvideTrackEventListenerFactory(
      Provider<TrackRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TrackEventListener get() {
    // Java evaluates the four get() calls left to right, so if one provider throws, the later ones
    // are never asked and the provides method is not called.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideTrackEventListener(repositoryProvider.get(), preferencesProvider.get(), scopeProvider.get(), dispatchersProvider.get()));
  }
}
