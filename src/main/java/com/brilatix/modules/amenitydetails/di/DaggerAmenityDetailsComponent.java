/*
 * Provides the amenity-details screen's dependencies. The Factory from factory() takes the
 * AppComponent and the fragment in create, and the component it returns injects that fragment. The
 * fragment is held in an instance factory used by the router factory. A DoubleCheck provider keeps
 * one router per component, made on first use. Injection builds a presenter from the app context,
 * that router, tracking, localized strings, coroutine scope and dispatchers, then sets the
 * fragment's listener, colour, font, preference and connection fields from AppComponent.
 */
package com.brilatix.modules.amenitydetails.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract;
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter;
import com.brilatix.modules.amenitydetails.router.AmenityDetailsRouter_Factory;
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment;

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
public final class DaggerAmenityDetailsComponent {
  private DaggerAmenityDetailsComponent() {
  }

  public static AmenityDetailsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AmenityDetailsComponent.Factory {
    private Factory() {
    }

    @Override
    public final AmenityDetailsComponent create(AppComponent appComponent,
        AmenityDetailsFragment fragment) {
      // Null arguments are refused with NullPointerException before the component is constructed.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AmenityDetailsComponentImpl(appComponent, fragment);
    }
  }

  public static final class AmenityDetailsComponentImpl implements AmenityDetailsComponent {
    public final AppComponent appComponent;

    /**
     * The fragment recorded at creation. The router is built around it even if inject is later
     * given another fragment.
     */
    public dagger.internal.Factory<AmenityDetailsFragment> fragmentFactory;

    public Provider<AmenityDetailsContract.Router> routerProvider;

    public AmenityDetailsComponentImpl(AppComponent appComponent,
        AmenityDetailsFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(appComponent, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final AmenityDetailsFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck builds the router on its first get() and returns that same object afterwards,
      // so presenters from this component share it.
      this.routerProvider = DoubleCheck.provider((Provider) new AmenityDetailsRouter_Factory(fragmentFactory));
    }

    @Override
    public final void inject(AmenityDetailsFragment fragment) {
      injectAmenityDetailsFragment(fragment);
    }

    private AmenityDetailsFragment injectAmenityDetailsFragment(AmenityDetailsFragment instance) {
      // The router is first constructed during this call. A new presenter replaces any earlier one
      // on each injection. Arguments are positional and must follow the presenter constructor's
      // order. A null from any AppComponent getter throws here.
      instance.presenter = new AmenityDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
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
