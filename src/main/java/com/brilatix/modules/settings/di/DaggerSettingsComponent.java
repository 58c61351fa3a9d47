/*
 * Wires the settings screen. The static factory null-checks an application component and the
 * settings fragment, then builds a per-fragment component that holds the fragment, a listener
 * provider that queries on each call, and a memoized router provider. inject() fills the
 * fragment's fields and builds a new SettingsPresenter around the component's shared router. Every
 * other dependency is read from the application component and null-checked. The component must be
 * created before inject(), because the providers it uses are assigned during construction.
 */
package com.brilatix.modules.settings.di;

import com.brilatix.modules.settings.contract.SettingsContract;
import com.brilatix.app.di.AppComponent;
import com.brilatix.core.di.SalesforceListener;
import com.brilatix.liftoff.utils.LiftoffFavoriteEditorUtils;
import com.brilatix.modules.settings.presenter.SettingsPresenter;
import com.brilatix.modules.settings.router.SettingsRouter_Factory;
import com.brilatix.modules.settings.view.SettingsFragment;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  // Each call returns a new stateless factory; components are only produced by its create().
  public static SettingsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SettingsComponent.Factory {
    @Override
    public SettingsComponent create(AppComponent appComponent, SettingsFragment fragment) {
      // Both arguments are rejected up front with a NullPointerException, so a missing component
      // or fragment fails at creation rather than later inside inject().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SettingsComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class SettingsComponentImpl implements SettingsComponent {
    /**
     * Kept so that later injections can query application-wide dependencies at the moment they are
     * needed.
     */
    public final AppComponent appComponent;

    /**
     * Wraps the one fragment this component was created for; get() always hands back that same
     * instance, even if inject() is later given a different fragment.
     */
    public dagger.internal.Factory<SettingsFragment> fragmentProvider;

    /**
     * Lets the router factory fetch the listener lazily instead of reading it when the component
     * is constructed.
     */
    public Provider<SalesforceListener> salesforceListenerProvider;

    /**
     * Memoized by DoubleCheck: the first get() builds the router and every later get() on this
     * component returns that same router.
     */
    public Provider<SettingsContract.Router> settingsRouterProvider;

    public SettingsComponentImpl(AppComponent appComponentParam,
        SettingsFragment fragmentParam) {
      this.appComponent = appComponentParam;

      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final SettingsFragment fragmentParam) {
      // Must be assigned before the router factory is built, because that factory captures the
      // current value of this field; if the order were swapped, it would capture null.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.salesforceListenerProvider = new com.brilatix.modules.settings.di.DaggerSettingsComponent.SettingsComponentImpl.SalesforceListenerProvider(appComponentParam);
      // Raw cast: the factory yields the concrete router while the provider exposes the contract type
      this.settingsRouterProvider = DoubleCheck.provider((Provider) new SettingsRouter_Factory(fragmentProvider, salesforceListenerProvider));
    }

    @Override
    public void inject(SettingsFragment fragment) {
      // The returned reference is discarded; injection works by mutating the fragment that was
      // passed in.
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Each injection builds a new presenter, but the router inside it is the component's single
      // memoized instance.
      instance.presenter = getSettingsPresenter();
      // checkNotNullFromComponent throws if the application component returns null, so a missing
      // binding fails here instead of surfacing later in the fragment.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    private SettingsPresenter getSettingsPresenter() {
      // Shared preferences are fetched twice: once for the presenter directly, and once to build a
      // new LiftoffFavoriteEditorUtils. That helper is therefore created afresh for each presenter
      // rather than shared.
      return new SettingsPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), settingsRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getMacManager()), Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.getDallanexSdk()), Preconditions.checkNotNullFromComponent(appComponent.getZalmeLiaSdk()), new LiftoffFavoriteEditorUtils(Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences())), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.provideHqoService()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
    }

    /**
     * Adapts the application component's getter to the Provider interface the router factory
     * expects; it stores no result, so every get() asks the application component again.
     */
    public static final class SalesforceListenerProvider implements Provider<SalesforceListener> {
      public final AppComponent appComponent;

      public SalesforceListenerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SalesforceListener get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSalesforceListener());
      }
    }
  }
}
