/*
 * Builds the component that injects the GarvaRel policies fragment. create null-checks and stores
 * the AppComponent and fragment. inject gives the fragment a presenter that needs only localized
 * strings and a router over the stored fragment, then sets the same listener, color, font,
 * preference and connection fields as the sibling components. Each inject call builds a new
 * presenter and router.
 */
package com.brilatix.modules.officecapacitynative.policies.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.officecapacitynative.policies.presenter.GarvaRelPoliciesPresenter;
import com.brilatix.modules.officecapacitynative.policies.router.GarvaRelPoliciesRouter;
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerGarvaRelPoliciesComponent {
  private DaggerGarvaRelPoliciesComponent() {
  }

  // Entry point. Both constructors are private, so this is how a Factory is obtained.
  public static GarvaRelPoliciesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements GarvaRelPoliciesComponent.Factory {
    private Factory() {
    }

    @Override
    public GarvaRelPoliciesComponent create(AppComponent appComponent,
        GarvaRelPoliciesFragment fragment) {
      // Throws NullPointerException on null, so the component never holds a null dependency.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new GarvaRelPoliciesComponentImpl(appComponent, fragment);
    }
  }

  public static final class GarvaRelPoliciesComponentImpl implements GarvaRelPoliciesComponent {
    public final AppComponent appComponent;

    /**
     * Fragment from create, which the router wraps regardless of the inject argument.
     */
    public final GarvaRelPoliciesFragment fragment;

    public GarvaRelPoliciesComponentImpl(AppComponent appComponentParam,
        GarvaRelPoliciesFragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.fragment = fragmentParam;
    }

    @Override
    public void inject(GarvaRelPoliciesFragment fragment) {
      // this.fragment points at the create-time field, since the parameter shadows it. A null
      // localized strings provider throws before the presenter is set.
      fragment.presenter = new GarvaRelPoliciesPresenter(Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), new GarvaRelPoliciesRouter(this.fragment));
      // Assigned in order. A null from any getter aborts the remaining assignments.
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
