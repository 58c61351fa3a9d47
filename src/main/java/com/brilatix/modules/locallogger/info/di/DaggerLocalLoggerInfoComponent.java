/*
 * Wires the local logger info screen: create checks both inputs, and inject assigns the fragment's
 * presenter and its font and color providers from the AppComponent. The fragment passed to create
 * is only null-checked and not stored, so inject works solely on its own argument.
 */
package com.brilatix.modules.locallogger.info.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.locallogger.details.utils.ExportLogsHelper;
import com.brilatix.modules.locallogger.info.presenter.LocalLoggerInfoPresenter;
import com.brilatix.modules.locallogger.info.view.LocalLoggerInfoFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLocalLoggerInfoComponent {
  private DaggerLocalLoggerInfoComponent() {
  }

  public static LocalLoggerInfoComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements LocalLoggerInfoComponent.Factory {
    private Factory() {
    }

    @Override
    public LocalLoggerInfoComponent create(AppComponent appComponent,
        LocalLoggerInfoFragment localLoggerInfoFragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(localLoggerInfoFragment);
      // Only the AppComponent is kept and nothing is cached, so each inject reads fresh values
      // from it.
      return new LocalLoggerInfoComponentImpl(appComponent);
    }
  }

  public static final class LocalLoggerInfoComponentImpl implements LocalLoggerInfoComponent {
    public final AppComponent appComponent;

    public LocalLoggerInfoComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(LocalLoggerInfoFragment localLoggerInfoFragment) {
      // A new ExportLogsHelper wrapping the context is built on each inject and passed to the
      // presenter with the localized strings provider. A null from either getter throws a
      // NullPointerException before any field is set.
      localLoggerInfoFragment.presenter = new LocalLoggerInfoPresenter(Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          new ExportLogsHelper(Preconditions.checkNotNullFromComponent(appComponent.context())));
      localLoggerInfoFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      localLoggerInfoFragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
    }
  }
}
