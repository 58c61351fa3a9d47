/*
 * Binds the fragment_local_logger_switch_dialog layout: a ConstraintLayout root holding an
 * ImageButton and a Switch. inflate inflates and calls bind, which finds close_button then
 * local_logger_switcher and throws NullPointerException naming the first absent id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocalLoggerSwitchDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as the platform android.widget.Switch, so the layout's view must be that class or a
   * subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final Switch localLoggerSwitcher;

  /**
   * rootView comes first, then closeButton, then localLoggerSwitcher.
   */
  public FragmentLocalLoggerSwitchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Switch localLoggerSwitcher) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.localLoggerSwitcher = localLoggerSwitcher;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalLoggerSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalLoggerSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_local_logger_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLoggerSwitchDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with close_button present and local_logger_switcher absent, the first check passes
    // and id becomes R.id.local_logger_switcher. The break then lands on the throw with a name
    // ending in :id/local_logger_switcher.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.local_logger_switcher;
      Switch localLoggerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerSwitcher == null) {
        break missingId;
      }

      return new FragmentLocalLoggerSwitchDialogBinding((ConstraintLayout) rootView, closeButton, localLoggerSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
