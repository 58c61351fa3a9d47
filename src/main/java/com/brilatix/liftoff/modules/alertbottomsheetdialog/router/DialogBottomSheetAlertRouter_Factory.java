/*
 * Builds a DialogBottomSheetAlertRouter around the LiftoffBottomSheetAlertDialog that its provider
 * yields. No scope is recorded, so get returns a new router on each call, each wrapping whatever
 * fragment the provider supplies at that moment.
 */
package com.brilatix.liftoff.modules.alertbottomsheetdialog.router;

import com.brilatix.liftoff.modules.alertbottomsheetdialog.view.LiftoffBottomSheetAlertDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialogBottomSheetAlertRouter_Factory implements Factory<DialogBottomSheetAlertRouter> {
  private final Provider<LiftoffBottomSheetAlertDialog> fragmentProvider;

  public DialogBottomSheetAlertRouter_Factory(
      Provider<LiftoffBottomSheetAlertDialog> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogBottomSheetAlertRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static DialogBottomSheetAlertRouter_Factory create(
      Provider<LiftoffBottomSheetAlertDialog> fragmentProvider) {
    return new DialogBottomSheetAlertRouter_Factory(fragmentProvider);
  }

  /**
   * Lets a caller build a router from a fragment it already holds, without going through the
   * provider.
   */
  public static DialogBottomSheetAlertRouter newInstance(LiftoffBottomSheetAlertDialog fragment) {
    return new DialogBottomSheetAlertRouter(fragment);
  }
}
