/*
 * Supplies the amenities screen with its collaborators. A caller obtains a Factory via factory(),
 * calls create with the AppComponent and the fragment, and then calls inject. The fragment is kept
 * in an instance factory read by the router factory. A DoubleCheck wrapper ensures a single router
 * per component, created lazily. Each injection constructs a new presenter from that router and
 * eight-argument wiring drawn from AppComponent: repositories, shared preferences, localized
 * strings, tracking, coroutine scope and dispatchers. It then assigns the fragment's UI services.
 */
package com.brilatix.modules.amenities.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.amenities.contract.AmenitiesContract;
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter;
import com.brilatix.modules.amenities.router.AmenitiesRouter_Factory;
import com.brilatix.modules.amenities.view.AmenitiesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAmenitiesComponent {
  private DaggerAmenitiesComponent() {
  }

  public static AmenitiesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AmenitiesComponent.Factory {
    private Factory() {
    }

    @Override
    public final AmenitiesComponent create(AppComponent appComponent, AmenitiesFragment fragment) {
      // A null for either argument throws NullPointerException here, so no half-built component
      // escapes.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AmenitiesComponentImpl(appComponent, fragment);
    }
  }

  public static final class AmenitiesComponentImpl implements AmenitiesComponent {
    public final AppComponent appComponent;

    /**
     * Wraps the fragment handed to create. The router always receives this instance, whatever
     * fragment inject is later called with.
     */
    public dagger.internal.Factory<AmenitiesFragment> fragmentFactory;

    public Provider<AmenitiesContract.Router> routerProvider;

    public AmenitiesComponentImpl(AppComponent appComponent, AmenitiesFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(appComponent, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final AmenitiesFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // The first routerProvider.get() builds the router and DoubleCheck caches it. Repeated
      // injections on this component therefore reuse one router while getting new presenters.
      this.routerProvider = DoubleCheck.provider((Provider) new AmenitiesRouter_Factory(fragmentFactory));
    }

    @Override
    public final void inject(AmenitiesFragment fragment) {
      injectAmenitiesFragment(fragment);
    }

    private AmenitiesFragment injectAmenitiesFragment(AmenitiesFragment instance) {
      // getSharedPreferences is called twice per injection, here and again for the fragment's own
      // field. Each caller receives whatever that getter returns on its call. A null from any
      // AppComponent getter makes checkNotNullFromComponent throw and stops the injection.
      instance.presenter = new AmenitiesPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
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
