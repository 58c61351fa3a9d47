/*
 * Adapts a Provider of FavoritesEditorFragment into a Factory of FavoritesEditorRouter. Fragment
 * lookup waits until get is called, and the fragment is then handed to the router constructor.
 */
package com.brilatix.liftoff.modules.favoriteseditor.router;

import com.brilatix.liftoff.modules.favoriteseditor.view.FavoritesEditorFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesEditorRouter_Factory implements Factory<FavoritesEditorRouter> {
  /**
   * Held for the factory's lifetime and queried once per get call, so the router receives whatever
   * fragment the provider yields at that moment.
   */
  private final Provider<FavoritesEditorFragment> fragmentProvider;

  public FavoritesEditorRouter_Factory(Provider<FavoritesEditorFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FavoritesEditorRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static FavoritesEditorRouter_Factory create(
      Provider<FavoritesEditorFragment> fragmentProvider) {
    return new FavoritesEditorRouter_Factory(fragmentProvider);
  }

  public static FavoritesEditorRouter newInstance(FavoritesEditorFragment fragment) {
    return new FavoritesEditorRouter(fragment);
  }
}
