/*
 * Creates a SettingsRouter from two providers, reading the fragment and the Salesforce listener
 * afresh on every get(). It holds no router itself, so a single shared instance depends on
 * wrapping it, as the settings component does with DoubleCheck.
 */
package com.brilatix.modules.settings.router;

import com.brilatix.core.di.SalesforceListener;
import com.brilatix.modules.settings.view.SettingsFragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsRouter_Factory implements Factory<SettingsRouter> {
  public final Provider<SettingsFragment> fragmentProvider;

  public final Provider<SalesforceListener> salesforceListenerProvider;

  // The fragment argument is typed as a Factory yet stored as a Provider, which Factory extends.
  public SettingsRouter_Factory(Factory<SettingsFragment> fragmentProvider,
      Provider<SalesforceListener> salesforceListenerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.salesforceListenerProvider = salesforceListenerProvider;
  }

  @Override
  public SettingsRouter get() {
    return new SettingsRouter(fragmentProvider.get(), salesforceListenerProvider.get());
  }
}
