/*
 * Produces AmenitiesRouter objects by reading the fragment from its provider and passing it to the
 * router's constructor.
 */
package com.brilatix.modules.amenities.router;

import com.brilatix.modules.amenities.view.AmenitiesFragment;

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
public final class AmenitiesRouter_Factory implements Factory<AmenitiesRouter> {
  public final Provider<AmenitiesFragment> fragmentProvider;

  public AmenitiesRouter_Factory(Factory<AmenitiesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AmenitiesRouter get() {
    // Every call constructs a new router. Sharing one router depends on the component wrapping
    // this factory in DoubleCheck.
    return new AmenitiesRouter(fragmentProvider.get());
  }
}
