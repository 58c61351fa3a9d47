/*
 * Wires the preferences screen from an app-wide component, with no router. create checks both
 * arguments but keeps only the app component, so the fragment given there is not used afterward.
 * inject builds a presenter from five app component services on each call, then fills the
 * fragment's presenter, listener, preference, font, color and connection fields from the same
 * component.
 */
package com.brilatix.modules.preferences.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.preferences.presenter.PreferencesPresenter;
import com.brilatix.modules.preferences.view.PreferencesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerPreferencesComponent {
  public static PreferencesComponent.Factory factory() {
    return new Factory();
  }

  private DaggerPreferencesComponent() {}

  public static final class Factory implements PreferencesComponent.Factory {
    private Factory() {}

    @Override
    public PreferencesComponent create(AppComponent appComponent, PreferencesFragment fragment) {
      // The fragment is only null-checked: it is not passed on, because nothing in this component
      // depends on it.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // The only state is the app component reference. Every inject call works from it alone.
      return new PreferencesComponentImpl(appComponent);
    }
  }

  public static final class PreferencesComponentImpl implements PreferencesComponent {
    public final AppComponent appComponent;

    public PreferencesComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(PreferencesFragment fragment) {
      injectPreferencesFragment2(fragment);
    }

    /**
     * Fields are assigned in order, presenter first. A null from any getter throws
     * NullPointerException and leaves the later fields untouched.
     */
    private PreferencesFragment injectPreferencesFragment2(PreferencesFragment instance) {
      instance.presenter = preferencesPresenter();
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

    private PreferencesPresenter preferencesPresenter() {
      // This presenter has no router. Its five arguments come straight from the app component,
      // each checked non-null, and every call constructs a new presenter.
      return new PreferencesPresenter(Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
    }
  }
}
