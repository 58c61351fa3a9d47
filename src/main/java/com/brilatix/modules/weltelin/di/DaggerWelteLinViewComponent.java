/*
 * Wires WelteLinFragment with Dagger. create validates its two arguments and returns a component
 * whose router provider is built from the given fragment and cached through DoubleCheck. Each
 * inject call then creates a presenter from that shared router and eight AppComponent
 * dependencies, and assigns the fragment's view fields.
 */
package com.brilatix.modules.weltelin.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.weltelin.contract.WelteLinContract;
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter;
import com.brilatix.modules.weltelin.router.WelteLinRouter_Factory;
import com.brilatix.modules.weltelin.view.WelteLinFragment;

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
public final class DaggerWelteLinViewComponent {
  private DaggerWelteLinViewComponent() {
  }

  public static WelteLinViewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinViewComponent.Factory {
    @Override
    public WelteLinViewComponent create(AppComponent appComponent,
        WelteLinFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinViewComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class WelteLinViewComponentImpl implements WelteLinViewComponent {
    /**
     * Source of every dependency other than the fragment and its router; kept for the lifetime of
     * this component.
     */
    public final AppComponent appComponent;

    /**
     * Wraps the create argument as a provider that always returns that same fragment.
     */
    public dagger.internal.Factory<WelteLinFragment> fragmentFactory;

    /**
     * One router per component: DoubleCheck calls the factory on the first get and caches the
     * result.
     */
    public Provider<WelteLinContract.Router> routerProvider;

    public WelteLinViewComponentImpl(AppComponent appComponent,
        WelteLinFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // Raw cast: the router is exposed through its contract interface.
      this.routerProvider = DoubleCheck.provider((Provider) new WelteLinRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(WelteLinFragment fragment) {
      // Unlike the comments and create-post presenters, this one also takes the public buildings
      // repository and SharedPreferences. Arguments go in constructor order, and each is checked
      // for a null from AppComponent.
      fragment.presenter = new WelteLinPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      fragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      fragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      fragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // The fragment gets SharedPreferences too, read again from the same AppComponent getter that
      // fed the presenter above.
      fragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      fragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
