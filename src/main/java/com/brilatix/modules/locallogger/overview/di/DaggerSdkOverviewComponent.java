/*
 * Assembles the SDK overview screen from an AppComponent and its fragment. create null-checks
 * both, keeps the AppComponent, and wraps the fragment in a provider that feeds a router cached
 * for the component's lifetime. inject then builds the presenter from that router plus ten values:
 * nine read from the AppComponent and one new export helper. It then copies seven providers onto
 * the fragment.
 */
package com.brilatix.modules.locallogger.overview.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.locallogger.details.utils.ExportLogsHelper;
import com.brilatix.modules.locallogger.overview.contract.SdkOverviewContract;
import com.brilatix.modules.locallogger.overview.presenter.SdkOverviewPresenter;
import com.brilatix.modules.locallogger.overview.router.SdkOverviewRouter_Factory;
import com.brilatix.modules.locallogger.overview.view.SdkOverviewFragment;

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
public final class DaggerSdkOverviewComponent {
  private DaggerSdkOverviewComponent() {
  }

  public static SdkOverviewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SdkOverviewComponent.Factory {
    private Factory() {
    }

    @Override
    public SdkOverviewComponent create(AppComponent appComponent,
        SdkOverviewFragment sdkOverviewFragment) {
      Preconditions.checkNotNull(appComponent);
      // Rejecting a null fragment here matters because the router provider below captures this
      // instance.
      Preconditions.checkNotNull(sdkOverviewFragment);
      return new SdkOverviewComponentImpl(appComponent, sdkOverviewFragment);
    }
  }

  public static final class SdkOverviewComponentImpl implements SdkOverviewComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<SdkOverviewFragment> fragmentProvider;

    public Provider<SdkOverviewContract.Router> routerProvider;

    public SdkOverviewComponentImpl(AppComponent appComponentParam,
        SdkOverviewFragment sdkOverviewFragmentParam) {
      this.appComponent = appComponentParam;
      // InstanceFactory hands back this same fragment on every get(), and the router factory
      // builds its router around it.
      this.fragmentProvider = InstanceFactory.create(sdkOverviewFragmentParam);
      // The router is built lazily on the first routerProvider.get() and then reused, so two
      // inject calls on one component share a router bound to the create-time fragment.
      this.routerProvider = DoubleCheck.provider(new SdkOverviewRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(SdkOverviewFragment sdkOverviewFragment) {
      // context() is read twice per inject, once as a direct argument and once to build the
      // ExportLogsHelper, which is a fresh instance on each call. Because the presenter is built
      // first, a null from any of its getters throws before any field on the fragment changes.
      sdkOverviewFragment.presenter = new SdkOverviewPresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalLoggerListener()),
          Preconditions.checkNotNullFromComponent(appComponent.context()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          new ExportLogsHelper(Preconditions.checkNotNullFromComponent(appComponent.context())),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These seven fields are set one by one after the presenter; a null from a getter stops the
      // sequence and leaves the later fields unassigned.
      sdkOverviewFragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      sdkOverviewFragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      sdkOverviewFragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      sdkOverviewFragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      sdkOverviewFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      sdkOverviewFragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      sdkOverviewFragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
