/*
 * Wires the main local logger screen: a Factory checks the AppComponent and the fragment, the
 * resulting component keeps only the AppComponent, and inject builds a presenter and copies seven
 * providers onto the fragment. No value is cached between inject calls, so each call rereads every
 * AppComponent getter.
 */
package com.brilatix.modules.locallogger.main.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.locallogger.main.LocalLoggerFragment;
import com.brilatix.modules.locallogger.main.presenter.LocalLoggerPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLocalLoggerComponent {
  private DaggerLocalLoggerComponent() {
  }

  public static LocalLoggerComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements LocalLoggerComponent.Factory {
    private Factory() {
    }

    @Override
    public LocalLoggerComponent create(AppComponent appComponent,
        LocalLoggerFragment localLoggerFragment) {
      Preconditions.checkNotNull(appComponent);
      // The fragment must be non-null here even though this component does not hold onto it;
      // inject uses whatever fragment it is given.
      Preconditions.checkNotNull(localLoggerFragment);
      return new LocalLoggerComponentImpl(appComponent);
    }
  }

  public static final class LocalLoggerComponentImpl implements LocalLoggerComponent {
    public final AppComponent appComponent;

    public LocalLoggerComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(LocalLoggerFragment localLoggerFragment) {
      // The presenter is assigned before the other fields. If any of its three getters returns
      // null, the NullPointerException leaves every field of the fragment untouched.
      localLoggerFragment.presenter = new LocalLoggerPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalLoggerListener()));
      // Each remaining assignment is independent; a null from one getter throws and leaves the
      // fields below it unset.
      localLoggerFragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      localLoggerFragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      localLoggerFragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      localLoggerFragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      localLoggerFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      localLoggerFragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      localLoggerFragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
