/*
 * Builds the dependency graph for the combined web view fragment and fills that fragment's fields.
 * factory() returns a Factory whose create checks both arguments and builds a component
 * implementation around the AppComponent and the fragment. During construction the fragment is
 * wrapped in an instance factory, which feeds a router factory wrapped in DoubleCheck, so one
 * router is built per component. inject then assigns a new presenter and the other fields, taking
 * every dependency from AppComponent plus that shared router.
 */
package com.brilatix.modules.webview.combined.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract;
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter;
import com.brilatix.modules.webview.combined.router.CombinedWebViewRouter_Factory;
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCombinedWebViewComponent {
  private DaggerCombinedWebViewComponent() {
  }

  /**
   * Each call returns a new Factory, which holds no state of its own.
   */
  public static CombinedWebViewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CombinedWebViewComponent.Factory {
    private Factory() {
    }

    @Override
    public CombinedWebViewComponent create(AppComponent appComponent,
        CombinedWebViewFragment combinedWebViewFragment) {
      // A null argument throws NullPointerException here, before any component is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(combinedWebViewFragment);
      // The fragment is passed on so that the router can be bound to this exact fragment instance.
      return new CombinedWebViewComponentImpl(appComponent, combinedWebViewFragment);
    }
  }

  public static final class CombinedWebViewComponentImpl implements CombinedWebViewComponent {
    public final AppComponent appComponent;

    /**
     * Wraps the single fragment given to create, so every get returns that same instance.
     */
    public dagger.internal.Factory<CombinedWebViewFragment> fragmentInstanceFactory;

    /**
     * The first get builds a CombinedWebViewRouter around the fragment, and later gets return that
     * same router for the life of this component.
     */
    public Provider<CombinedWebViewContract.Router> routerProvider;

    public CombinedWebViewComponentImpl(AppComponent appComponentParam,
        CombinedWebViewFragment combinedWebViewFragmentParam) {
      this.appComponent = appComponentParam;
      initialize(combinedWebViewFragmentParam);
    }

    /**
     * The constructor calls this, so routerProvider is always set before any inject can read it.
     */
    private void initialize(final CombinedWebViewFragment combinedWebViewFragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(combinedWebViewFragmentParam);
      // The factory yields the concrete router; the raw cast lets it back the contract type.
      this.routerProvider = DoubleCheck.provider((Provider) new CombinedWebViewRouter_Factory(fragmentInstanceFactory));
    }

    @Override
    public void inject(CombinedWebViewFragment combinedWebViewFragment) {
      // The router used here comes from the fragment given to create, not from the argument passed
      // to this method.
      injectCombinedWebViewFragment(combinedWebViewFragment);
    }

    private CombinedWebViewFragment injectCombinedWebViewFragment(
        CombinedWebViewFragment instance) {
      // A new presenter is built on every inject, but the router argument is the memoized one, so
      // repeated injects share it. checkNotNullFromComponent throws if an AppComponent method
      // returns null, so a missing dependency stops injection before any fragment field is set.
      instance.presenter = new CombinedWebViewPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.getMiniAppWebSdk()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getHapticEngine()), Preconditions.checkNotNullFromComponent(appComponent.webIdentityRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNavigationCommandHandler()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Fields are assigned one by one after the presenter, so a null from a later getter leaves
      // the presenter and the fields before it already set.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // getSharedPreferences is called again here for the fragment's own field, apart from the
      // presenter's argument.
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      // The scope and dispatchers come from second calls to the same AppComponent methods the
      // presenter used.
      instance.defaultCoroutinesScope = Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope());
      instance.defaultDispatchersProvider = Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider());
      // The fragment registers its own file chooser launchers (getContentLauncher,
      // getMultipleContentsLauncher); neither it nor AppComponent holds injected ones.
      return instance;
    }
  }
}
