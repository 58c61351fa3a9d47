/*
 * Creates a LanguagesV1Router around the fragment taken from the held provider, building a new
 * router on every get(). DaggerLanguagesV1Component wraps this factory in DoubleCheck, so its
 * screen sees just one router.
 */
package com.brilatix.modules.languagepicker.v1.router;

import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment;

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
public final class LanguagesV1Router_Factory implements Factory<LanguagesV1Router> {
  public final Provider<LanguagesV1Fragment> fragmentProvider;

  // Accepts a Dagger Factory, which extends Provider and so fits the Provider field.
  public LanguagesV1Router_Factory(Factory<LanguagesV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LanguagesV1Router get() {
    return new LanguagesV1Router(fragmentProvider.get());
  }
}
