/*
 * Wires the signup policies screen. The factory from create checks the AppComponent and fragment,
 * then builds a component that keeps the fragment and a cached router over it. Each inject call
 * builds a PoliciesPresenter from the app context, that router and app-wide services, then copies
 * more services into the fragment's fields.
 */
package com.brilatix.modules.signup.policies.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.policies.contract.PoliciesContract;
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter;
import com.brilatix.modules.signup.policies.router.PoliciesRouter_Factory;
import com.brilatix.modules.signup.policies.view.PoliciesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPoliciesComponent {
  private DaggerPoliciesComponent() {
  }

  public static PoliciesComponent.Factory create() {
    return new Factory();
  }

  public static final class Factory implements PoliciesComponent.Factory {
    @Override
    public PoliciesComponent create(AppComponent appComponent, PoliciesFragment view) {
      // Both arguments are checked before the component is built, so a null fails at creation with
      // a NullPointerException instead of on first use.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(view);
      return new PoliciesComponentImpl(appComponent, view);
    }
  }

  public static final class PoliciesComponentImpl implements PoliciesComponent {
    public final AppComponent appComponent;

    public Provider<PoliciesContract.Router> provideRouterProvider;

    public dagger.internal.Factory<PoliciesFragment> fragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PoliciesComponentImpl(AppComponent appComponent, PoliciesFragment fragment) {
      this.appComponent = appComponent;
      // The wrapped fragment is returned unchanged by every get, so the router keeps pointing at
      // this fragment, not at whichever fragment inject later receives.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // DoubleCheck defers building the router until the first get, then reuses it, so repeated
      // inject calls share one router. The raw cast lets the concrete router factory fill a field
      // typed by the contract's Router.
      this.provideRouterProvider = DoubleCheck.provider((Provider) new PoliciesRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(PoliciesFragment fragment) {
      // The order of these arguments must match the PoliciesPresenter constructor: the context
      // comes first and the router second. Any getter that returns null makes
      // checkNotNullFromComponent throw.
      fragment.presenter = new PoliciesPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()),
          provideRouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getSsoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These field values come straight from the AppComponent after the presenter exists;
      // getSharedPreferences is called here a second time.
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
