/*
 * Supplies an UpdatePasswordResultDialogFragment with its fonts provider. factory() returns a
 * Factory, create checks both arguments for null and builds a component that keeps only the app
 * component, and inject copies the app component's fonts provider into the dialog's field.
 */
package com.brilatix.modules.updatepassword.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUpdatePasswordResultFragmentDialogComponent {
  private DaggerUpdatePasswordResultFragmentDialogComponent() {
  }

  public static UpdatePasswordResultFragmentDialogComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements UpdatePasswordResultFragmentDialogComponent.Factory {
    private Factory() {
    }

    @Override
    public UpdatePasswordResultFragmentDialogComponent create(AppComponent appComponent,
        UpdatePasswordResultDialogFragment fragment) {
      // Both checks run before construction, so a null app component or dialog throws
      // NullPointerException here.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new UpdatePasswordResultFragmentDialogComponentImpl(appComponent);
    }
  }

  public static final class UpdatePasswordResultFragmentDialogComponentImpl implements UpdatePasswordResultFragmentDialogComponent {
    public final AppComponent appComponent;

    public UpdatePasswordResultFragmentDialogComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The single injected field; if the app component returns null, NullPointerException is thrown
     * and the field is left unchanged.
     */
    @Override
    public void inject(UpdatePasswordResultDialogFragment fragment) {
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
    }
  }
}
