/*
 * Supplies a UniversalArticleViewRouter built around the fragment returned by the stored provider;
 * the article view component wraps this factory in DoubleCheck, so only one router is built per
 * component.
 */
package com.brilatix.modules.articleview.universal.router;

import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniversalArticleViewRouter_Factory implements Factory<UniversalArticleViewRouter> {
  public final Provider<UniversalArticleViewFragment> fragmentProvider;

  public UniversalArticleViewRouter_Factory(
      Factory<UniversalArticleViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UniversalArticleViewRouter get() {
    // The provider is read on every call, so without caching from outside, each get() yields a
    // separate router.
    UniversalArticleViewFragment fragment = fragmentProvider.get();
    return new UniversalArticleViewRouter(fragment);
  }
}
