/*
 * Wires the forum create-post fragment with Dagger. The component built by create wraps the given
 * fragment in an InstanceFactory and hands it to WelteLinCreatePostRouter_Factory. It caches the
 * result through DoubleCheck, so every inject call on one component reuses a single router. inject
 * builds a fresh presenter around that router and app-level repositories, then sets the fragment's
 * view dependencies from AppComponent.
 */
package com.brilatix.modules.communityforumpost.create.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.communityforumpost.create.contract.WelteLinCreatePostContract;
import com.brilatix.modules.communityforumpost.create.presenter.WelteLinCreatePostPresenter;
import com.brilatix.modules.communityforumpost.create.router.WelteLinCreatePostRouter_Factory;
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment;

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
public final class DaggerWelteLinCreatePostComponent {
  private DaggerWelteLinCreatePostComponent() {
  }

  // Entry point: callers get the Factory here, since both its constructor and this class's
  // constructor are private.
  public static WelteLinCreatePostComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinCreatePostComponent.Factory {
    @Override
    public WelteLinCreatePostComponent create(AppComponent appComponent,
        WelteLinCreatePostFragment fragment) {
      // Both checks throw NullPointerException before any state is built, so a null argument never
      // yields a half-formed component.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinCreatePostComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class WelteLinCreatePostComponentImpl implements WelteLinCreatePostComponent {
    public final AppComponent appComponent;

    /**
     * Fixed at construction to the create argument; the router always sees this fragment, even if
     * inject later receives a different one.
     */
    public dagger.internal.Factory<WelteLinCreatePostFragment> fragmentFactory;

    /**
     * Typed by the contract interface, so the presenter receives WelteLinCreatePostContract.Router
     * rather than the concrete router class.
     */
    public Provider<WelteLinCreatePostContract.Router> routerProvider;

    public WelteLinCreatePostComponentImpl(AppComponent appComponent,
        WelteLinCreatePostFragment fragmentParam) {
      this.appComponent = appComponent;
      // Order matters: the router factory below captures this field when it is constructed.
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // Raw cast: the router is exposed through its contract interface.
      this.routerProvider = DoubleCheck.provider((Provider) new WelteLinCreatePostRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(WelteLinCreatePostFragment fragment) {
      // Here userInfoRepository comes before welteLinRepository, and positions must match
      // this presenter's constructor. A new presenter is made per call and shares the single
      // router.
      fragment.presenter = new WelteLinCreatePostPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Each listener and provider below is fetched from AppComponent on every call and written
      // directly into the fragment; a NullPointerException is thrown if a getter returns null.
      fragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      fragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      fragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      fragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      fragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
