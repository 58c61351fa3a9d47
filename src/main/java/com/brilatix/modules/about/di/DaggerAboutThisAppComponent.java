/*
 * Builds and injects the dependencies of the about screen. A caller gets a Factory from factory(),
 * passes the app-wide AppComponent and the fragment to create, then calls inject with that
 * fragment. The component stores the fragment in an instance factory and wraps the router factory
 * in a memoizing provider, so at most one router exists per component. Each inject builds a new
 * presenter from the app context, that shared router and the localized strings provider, then
 * copies the remaining UI services into the fragment directly from AppComponent.
 */
package com.brilatix.modules.about.di;

import com.brilatix.modules.about.contract.AboutThisAppContract;
import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.about.presenter.AboutThisAppPresenter;
import com.brilatix.modules.about.router.AboutThisAppRouter_Factory;
import com.brilatix.modules.about.view.AboutThisAppFragment;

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
public final class DaggerAboutThisAppComponent {
  private DaggerAboutThisAppComponent() {
  }

  public static AboutThisAppComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AboutThisAppComponent.Factory {
    private Factory() {
    }

    @Override
    public final AboutThisAppComponent create(AppComponent appComponent,
        AboutThisAppFragment fragment) {
      // Both arguments are required: a null throws NullPointerException here, before any component
      // state is created.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AboutThisAppComponentImpl(appComponent, fragment);
    }
  }

  public static final class AboutThisAppComponentImpl implements AboutThisAppComponent {
    public final AppComponent appComponent;

    /**
     * Holds the fragment given to create. The router reads this one, so it wraps that fragment
     * even if inject later receives a different instance.
     */
    public dagger.internal.Factory<AboutThisAppFragment> fragmentFactory;

    public Provider<AboutThisAppContract.Router> routerProvider;

    public AboutThisAppComponentImpl(AppComponent appComponent,
        AboutThisAppFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(appComponent, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final AboutThisAppFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck keeps the first router it builds, so every presenter from this component
      // shares one router. The cast adapts the factory to the contract's Router type.
      this.routerProvider = DoubleCheck.provider((Provider) new AboutThisAppRouter_Factory(fragmentFactory));
    }

    @Override
    public final void inject(AboutThisAppFragment fragment) {
      injectAboutThisAppFragment(fragment);
    }

    private AboutThisAppFragment injectAboutThisAppFragment(AboutThisAppFragment instance) {
      // The first injection builds the router here, not in the constructor. Each call makes a
      // fresh presenter. checkNotNullFromComponent throws if an AppComponent getter returns null,
      // so a missing app-level binding fails at injection time rather than later in the fragment.
      instance.presenter = new AboutThisAppPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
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
