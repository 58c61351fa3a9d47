/*
 * Wires the local logger switch dialog. create null-checks the AppComponent and the dialog
 * fragment, the component wraps that fragment for a lazily built, cached router, and inject gives
 * the fragment a presenter and a fonts provider. Only the router is cached; the shared preferences
 * and fonts provider are read from the AppComponent on every inject.
 */
package com.brilatix.modules.locallogger.toggle.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.locallogger.toggle.contract.LocalLoggerSwitchDialogContract;
import com.brilatix.modules.locallogger.toggle.presenter.LocalLoggerSwitchDialogPresenter;
import com.brilatix.modules.locallogger.toggle.router.LocalLoggerSwitchDialogRouter_Factory;
import com.brilatix.modules.locallogger.toggle.view.LocalLoggerSwitchDialogFragment;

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
public final class DaggerLocalLoggerSwitchComponent {
  private DaggerLocalLoggerSwitchComponent() {
  }

  public static LocalLoggerSwitchComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements LocalLoggerSwitchComponent.Factory {
    private Factory() {
    }

    @Override
    public LocalLoggerSwitchComponent create(AppComponent appComponent,
        LocalLoggerSwitchDialogFragment switchDialogFragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(switchDialogFragment);
      return new LocalLoggerSwitchComponentImpl(appComponent, switchDialogFragment);
    }
  }

  public static final class LocalLoggerSwitchComponentImpl implements LocalLoggerSwitchComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<LocalLoggerSwitchDialogFragment> fragmentProvider;

    public Provider<LocalLoggerSwitchDialogContract.Router> routerProvider;

    public LocalLoggerSwitchComponentImpl(AppComponent appComponentParam,
        LocalLoggerSwitchDialogFragment switchDialogFragmentParam) {
      this.appComponent = appComponentParam;
      // The wrapped fragment is the one the router will act on, regardless of which fragment later
      // reaches inject.
      this.fragmentProvider = InstanceFactory.create(switchDialogFragmentParam);
      // DoubleCheck builds the router on the first get() and returns that same instance afterwards
      // for this component.
      this.routerProvider = DoubleCheck.provider((Provider) new LocalLoggerSwitchDialogRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(LocalLoggerSwitchDialogFragment switchDialogFragment) {
      // The presenter takes the cached router and the shared preferences; a null preferences value
      // throws before either field is assigned.
      switchDialogFragment.presenter = new LocalLoggerSwitchDialogPresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()));
      switchDialogFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
    }
  }
}
