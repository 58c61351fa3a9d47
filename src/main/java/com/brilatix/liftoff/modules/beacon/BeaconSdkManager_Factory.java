/*
 * Assembles a BeaconSdkManager from six dependencies, each drawn from its own Provider. create and
 * the constructor only store the providers, so nothing is resolved until get runs. newInstance is
 * the single place the manager's constructor is called, and both get and any direct caller go
 * through it. No scope is recorded, so every get call resolves all six providers again and returns
 * a new manager.
 */
package com.brilatix.liftoff.modules.beacon;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.LocalLoggerListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the two qualifiers used on this class's injected inputs. The providers wired in for the
 * coroutine scope and the dispatchers must be the ones bound under those qualifiers, not plain
 * unqualified bindings.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class BeaconSdkManager_Factory implements Factory<BeaconSdkManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LocalLoggerListener> localLoggerListenerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> defaultCoroutinesScopeProvider;

  private final Provider<DispatchersProvider> defaultDispatchersProvider;

  public BeaconSdkManager_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> defaultCoroutinesScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.contextProvider = contextProvider;
    this.defaultCoroutinesScopeProvider = defaultCoroutinesScopeProvider;
    this.defaultDispatchersProvider = defaultDispatchersProvider;
  }

  @Override
  public BeaconSdkManager get() {
    // Providers are called left to right, so the application is resolved first and the dispatchers
    // provider last. If any of them throws, construction stops before a manager is built.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), contextProvider.get(), defaultCoroutinesScopeProvider.get(), defaultDispatchersProvider.get());
  }

  public static BeaconSdkManager_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> defaultCoroutinesScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProvider) {
    return new BeaconSdkManager_Factory(applicationProvider, sharedPreferencesProvider, localLoggerListenerProvider, contextProvider, defaultCoroutinesScopeProvider, defaultDispatchersProvider);
  }

  public static BeaconSdkManager newInstance(Application application,
      SharedPreferences sharedPreferences, LocalLoggerListener localLoggerListener, Context context,
      CoroutineScope defaultCoroutinesScope, DispatchersProvider defaultDispatchers) {
    // Arguments pass straight through, in the same order, to the BeaconSdkManager constructor.
    return new BeaconSdkManager(application, sharedPreferences, localLoggerListener, context, defaultCoroutinesScope, defaultDispatchers);
  }
}
