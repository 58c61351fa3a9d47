/*
 * Creates LiftoffMainPresenter objects for injection. On each get call it takes a
 * LocalizedStringsProvider from the stored provider and passes it to the presenter constructor
 * through newInstance.
 */
package com.brilatix.liftoff.modules.liftoffmain.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffMainPresenter_Factory implements Factory<LiftoffMainPresenter> {
  private final Provider<LocalizedStringsProvider> localizationProvider;

  public LiftoffMainPresenter_Factory(Provider<LocalizedStringsProvider> localizationProvider) {
    this.localizationProvider = localizationProvider;
  }

  /**
   * Nothing is cached, so two calls give two distinct presenters. Whether they share one
   * LocalizedStringsProvider depends only on what localizationProvider returns.
   */
  @Override
  public LiftoffMainPresenter get() {
    return newInstance(localizationProvider.get());
  }

  public static LiftoffMainPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizationProvider) {
    return new LiftoffMainPresenter_Factory(localizationProvider);
  }

  public static LiftoffMainPresenter newInstance(LocalizedStringsProvider localizationProvider) {
    return new LiftoffMainPresenter(localizationProvider);
  }
}
