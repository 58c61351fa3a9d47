/*
 * Wires the universal article view screen. factory() returns a Factory whose create rejects null
 * arguments and builds a component that holds the app-level component and the fragment. The
 * constructor runs initialize at once, so the fragment wrapper and the memoizing router provider
 * exist before injectFragment can be called. Each injection builds a new presenter around the
 * shared router and dependencies read from AppComponent, then fills the fragment's listener,
 * color, font, preference and connection fields.
 */
package com.brilatix.modules.articleview.universal.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract;
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter;
import com.brilatix.modules.articleview.universal.router.UniversalArticleViewRouter_Factory;
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUniversalArticleViewComponent {
  private DaggerUniversalArticleViewComponent() {
  }

  // Returns a new, stateless Factory on every call; all per-screen state lives in the component
  // that create builds.
  public static UniversalArticleViewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements UniversalArticleViewComponent.Factory {
    @Override
    public UniversalArticleViewComponent create(
        AppComponent appComponent, UniversalArticleViewFragment fragment) {
      // A null app component or fragment fails here with a NullPointerException before any wiring
      // is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new UniversalArticleViewComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class UniversalArticleViewComponentImpl implements UniversalArticleViewComponent {
    /**
     * Source of every app-wide dependency used during injection; its getters are called anew on
     * each injection and nothing from them is cached here.
     */
    public final AppComponent appComponent;

    public UniversalArticleViewComponentImpl(AppComponent appComponent,
        UniversalArticleViewFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);

    }

    /**
     * Always yields the fragment passed to create, not the one later passed to injectFragment, so
     * the router is bound to the create-time fragment.
     */
    public dagger.internal.Factory<UniversalArticleViewFragment> fragmentFactory;

    public Provider<UniversalArticleViewContract.Router> routerProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final UniversalArticleViewFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);

      // The router is created once per component and shared afterwards
      this.routerProvider = DoubleCheck.provider((Provider) new UniversalArticleViewRouter_Factory(fragmentFactory));

    }

    @Override
    public void injectFragment(UniversalArticleViewFragment fragment) {
      // Fragment injection goes straight to the members-injection helper; the helper's returned
      // instance is ignored here.
      injectUniversalArticleViewFragment(fragment);
    }

    private UniversalArticleViewFragment injectUniversalArticleViewFragment(UniversalArticleViewFragment instance) {
      // The presenter is rebuilt on every injection, but its router comes from the memoized
      // provider, so two injections into the same component share one router. If any AppComponent
      // getter returns null, checkNotNullFromComponent throws, and the fields assigned after that
      // point stay unset.
      instance.presenter = new UniversalArticleViewPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getNavigationCommandHandler()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.provideUniversalContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // getSharedPreferences is also passed to the presenter above; each use receives whatever
      // that getter returns at the time of its call.
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
