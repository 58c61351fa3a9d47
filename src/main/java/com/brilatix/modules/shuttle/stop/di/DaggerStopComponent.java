/*
 * Wires a StopFragment from an AppComponent: factory() gives a stateless Factory, create checks
 * its two arguments and returns a component that keeps only the AppComponent, and inject assigns a
 * new StopPresenter plus seven app-level collaborators to the fragment. Nothing is cached between
 * inject calls, so each call builds a fresh presenter and queries every getter again.
 */
package com.brilatix.modules.shuttle.stop.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.shuttle.stop.presenter.StopPresenter;
import com.brilatix.modules.shuttle.stop.view.StopFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStopComponent {
  private DaggerStopComponent() {
  }

  public static StopComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements StopComponent.Factory {
    private Factory() {
    }

    @Override
    public final StopComponent create(AppComponent appComponent, StopFragment fragment) {
      // Both arguments must be non-null or NullPointerException is thrown; the fragment is then
      // dropped, since inject takes its target as a parameter.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new StopComponentImpl(appComponent);
    }
  }

  public static final class StopComponentImpl implements StopComponent {
    public final AppComponent appComponent;

    public StopComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(StopFragment target) {
      // checkNotNullFromComponent turns a null from any AppComponent getter into a
      // NullPointerException at this point; because fields are assigned in order, a failure after
      // this line leaves the presenter set but later fields unset.
      target.presenter = new StopPresenter(Preconditions.checkNotNullFromComponent(appComponent.getShuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      target.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      target.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      target.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      target.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      target.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      target.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      target.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
