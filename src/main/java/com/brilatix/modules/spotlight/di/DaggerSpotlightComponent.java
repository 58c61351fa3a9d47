/*
 * Wires the spotlight fragment in three steps: factory(), create with AppComponent and the
 * fragment, then inject. The presenter receives the router plus seven AppComponent values,
 * including the coroutine scope and dispatchers. Unlike the splash components, this one gives the
 * fragment no coroutine fields.
 */
package com.brilatix.modules.spotlight.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.spotlight.contract.SpotlightContract;
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter;
import com.brilatix.modules.spotlight.router.SpotlightRouter_Factory;
import com.brilatix.modules.spotlight.view.SpotlightFragment;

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
public final class DaggerSpotlightComponent {
  private DaggerSpotlightComponent() {
  }

  public static SpotlightComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SpotlightComponent.Factory {
    private Factory() {
    }

    @Override
    public SpotlightComponent create(AppComponent appComponent, SpotlightFragment fragment) {
      // A null argument throws a NullPointerException here, before the component is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SpotlightComponentImpl(appComponent, fragment);
    }
  }

  public static final class SpotlightComponentImpl implements SpotlightComponent {
    public final AppComponent appComponent;

    /**
     * Always returns the fragment from create, and is what the router factory receives.
     */
    public dagger.internal.Factory fragmentInstanceFactory;

    public Provider<SpotlightContract.Router> spotlightRouterProvider;

    public SpotlightComponentImpl(AppComponent appComponent, SpotlightFragment fragmentParam) {
      this.appComponent = appComponent;
      // initialize sets the router provider that inject later relies on.
      initialize(appComponent, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final SpotlightFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // The router factory needs fragmentInstanceFactory, so that field is assigned first.
      // DoubleCheck keeps the first SpotlightRouter for the life of this component.
      this.spotlightRouterProvider = DoubleCheck.provider(new SpotlightRouter_Factory(fragmentInstanceFactory));
    }

    @Override
    public void inject(SpotlightFragment fragment) {
      // Every call creates a new presenter, but the cached router stays bound to the fragment
      // given to create.
      injectSpotlightFragment(fragment);
    }

    private SpotlightFragment injectSpotlightFragment(SpotlightFragment instance) {
      // The arguments are positional and match the SpotlightPresenter constructor. A null from any
      // getter makes checkNotNullFromComponent throw, so no presenter is assigned.
      instance.presenter = new SpotlightPresenter(spotlightRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.provideHomeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These seven assignments run after the presenter is set, so a null here leaves the fragment
      // partly injected.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
