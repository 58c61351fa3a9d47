/*
 * Produces a new LanguagesV2Router for each get(), passing it the fragment read from the held
 * provider. Sharing a single router is done by the DoubleCheck wrapper in
 * DaggerLanguagesV2Component.
 */
package com.brilatix.modules.languagepicker.v2.router;

import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment;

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
    "KotlinInternalInJava",
    "cast"
})
public final class LanguagesV2Router_Factory implements Factory<LanguagesV2Router> {
  public final Provider<LanguagesV2Fragment> fragmentProvider;

  public LanguagesV2Router_Factory(Factory<LanguagesV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LanguagesV2Router get() {
    // The fragment is fetched at call time, not at construction.
    return new LanguagesV2Router(fragmentProvider.get());
  }
}
