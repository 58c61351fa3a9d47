/*
 * Wires the payments screen from an app-wide component. create checks its arguments and keeps the
 * fragment in an instance factory, behind a DoubleCheck-cached router provider. inject then
 * constructs a new presenter with that shared router plus eleven-argument app services, and
 * assigns the common listener and provider fields on the fragment. Calls must go create then
 * inject, and the router refers to the fragment supplied to create.
 */
package com.brilatix.modules.payment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.payment.contract.PaymentsContract;
import com.brilatix.modules.payment.presenter.PaymentsPresenter;
import com.brilatix.modules.payment.router.PaymentsRouter_Factory;
import com.brilatix.modules.payment.view.PaymentsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPaymentsComponent {
  public static PaymentsComponent.Factory factory() {
    return new Factory();
  }

  private DaggerPaymentsComponent() {}

  public static final class Factory implements PaymentsComponent.Factory {
    private Factory() {}

    @Override
    public PaymentsComponent create(AppComponent appComponent, PaymentsFragment fragment) {
      // A null app component or fragment ends here with a NullPointerException.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new PaymentsComponentImpl(appComponent, fragment);
    }
  }

  public static final class PaymentsComponentImpl implements PaymentsComponent {
    public final AppComponent appComponent;

    /**
     * It is raw-typed and wraps the fragment from create. It is also the source for the router
     * factory below.
     */
    public dagger.internal.Factory fragmentInstanceFactory;

    /**
     * Because of the DoubleCheck caching, all presenters made by this component receive the same
     * router instance.
     */
    public Provider<PaymentsContract.Router> routerProvider;

    public PaymentsComponentImpl(AppComponent appComponentParam, PaymentsFragment fragmentParam) {
      this.appComponent = appComponentParam;

      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final AppComponent appComponentParam, final PaymentsFragment fragmentParam) {
      // A null fragment would be rejected here by InstanceFactory.create.
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      this.routerProvider =
          DoubleCheck.provider(new PaymentsRouter_Factory(fragmentInstanceFactory));
    }

    @Override
    public void inject(PaymentsFragment fragment) {
      // The fragment given here need not be the one bound to the router at create time.
      injectPaymentsFragment2(fragment);
    }

    private PaymentsFragment injectPaymentsFragment2(PaymentsFragment instance) {
      // The presenter is assigned first. A null from a later getter then leaves the remaining
      // fields unassigned while the presenter is already set.
      instance.presenter = paymentsPresenter();
      instance.darklyListener =
          Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener =
          Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences =
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor =
          Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    private PaymentsPresenter paymentsPresenter() {
      // The router comes first, then ten app component values in the presenter constructor's
      // order, among them a token provider and the shared preferences also given to the fragment.
      // Each value passes through checkNotNullFromComponent.
      return new PaymentsPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
    }
  }
}
