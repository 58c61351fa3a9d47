/*
 * Builds the component that fills a payment web view fragment's fields. factory() returns a
 * Factory whose create rejects null arguments and keeps only the AppComponent. inject builds a new
 * presenter from eight AppComponent dependencies, then sets seven more fields. Every value is read
 * through a null-checking call.
 */
package com.brilatix.modules.webview.payment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.webview.payment.presenter.PaymentWebViewPresenter;
import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerPaymentWebViewComponent {
  private DaggerPaymentWebViewComponent() {
  }

  public static PaymentWebViewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PaymentWebViewComponent.Factory {
    private Factory() {
    }

    @Override
    public PaymentWebViewComponent create(AppComponent appComponent,
        PaymentWebViewFragment paymentWebViewFragment) {
      Preconditions.checkNotNull(appComponent);
      // The fragment is only null-checked here; the component implementation does not keep it.
      Preconditions.checkNotNull(paymentWebViewFragment);
      return new PaymentWebViewComponentImpl(appComponent);
    }
  }

  public static final class PaymentWebViewComponentImpl implements PaymentWebViewComponent {
    public final AppComponent appComponent;

    public PaymentWebViewComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(PaymentWebViewFragment paymentWebViewFragment) {
      injectPaymentWebViewFragment(paymentWebViewFragment);
    }

    private PaymentWebViewFragment injectPaymentWebViewFragment(
        PaymentWebViewFragment instance) {
      // A new presenter is built on each inject. checkNotNullFromComponent throws
      // NullPointerException if an AppComponent method returns null, so a missing dependency fails
      // here, before any fragment field is set.
      instance.presenter = new PaymentWebViewPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // If a later getter returns null, the presenter and the fields assigned before it stay set.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // getSharedPreferences is called a second time for the fragment's own field, apart from the
      // presenter's argument.
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
