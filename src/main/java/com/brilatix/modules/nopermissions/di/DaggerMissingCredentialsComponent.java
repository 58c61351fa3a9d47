/*
 * Builds the dependency graph for the missing-credentials dialog and injects a
 * MissingCredentialsDialogFragment from it. factory().create null-checks its arguments and
 * constructs the component, whose initialize wires a router provider around the dialog fragment
 * given at creation. inject then gives the fragment a new presenter plus the fonts provider taken
 * from the AppComponent. The router is built lazily and reused across injects on the same
 * component.
 */
package com.brilatix.modules.nopermissions.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract;
import com.brilatix.modules.nopermissions.presenter.MissingCredentialsDialogPresenter;
import com.brilatix.modules.nopermissions.router.MissingCredentialsDialogRouter_Factory;
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment;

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
public final class DaggerMissingCredentialsComponent {
  private DaggerMissingCredentialsComponent() {
  }

  public static MissingCredentialsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements MissingCredentialsComponent.Factory {
    private Factory() {
    }

    @Override
    public MissingCredentialsComponent create(AppComponent appComponent,
        MissingCredentialsDialogFragment dialogFragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(dialogFragment);
      return new MissingCredentialsComponentImpl(appComponent, dialogFragment);
    }
  }

  public static final class MissingCredentialsComponentImpl implements MissingCredentialsComponent {
    public final AppComponent appComponent;

    /**
     * Memoized by DoubleCheck, so the router is built once from the create-time dialog fragment,
     * even if inject receives a different fragment instance.
     */
    public Provider<MissingCredentialsDialogContract.Router> routerProvider;

    public MissingCredentialsComponentImpl(AppComponent appComponentParam,
        MissingCredentialsDialogFragment dialogFragmentParam) {
      this.appComponent = appComponentParam;
      initialize(dialogFragmentParam);

    }

    public dagger.internal.Factory<MissingCredentialsDialogFragment> fragmentProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final MissingCredentialsDialogFragment dialogFragmentParam) {
      // Must come before the next line, which hands this provider to the router factory.
      this.fragmentProvider = InstanceFactory.create(dialogFragmentParam);
      this.routerProvider = DoubleCheck.provider((Provider) new MissingCredentialsDialogRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(MissingCredentialsDialogFragment fragment) {
      injectMissingCredentialsDialogFragment(fragment);
    }

    private MissingCredentialsDialogFragment injectMissingCredentialsDialogFragment(
        MissingCredentialsDialogFragment instance) {
      // Each inject creates a fresh presenter; a null from either AppComponent getter throws a
      // NullPointerException here.
      instance.presenter = new MissingCredentialsDialogPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      return instance;
    }
  }
}
