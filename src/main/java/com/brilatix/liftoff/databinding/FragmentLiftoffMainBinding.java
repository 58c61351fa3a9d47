/*
 * Binds a layout whose root is a ConstraintLayout and keeps no child views, so the binding holds
 * only that root. Both inflate overloads end in bind, which performs the cast.
 */
package com.brilatix.liftoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatix.liftoff.R;

public final class FragmentLiftoffMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLiftoffMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiftoffMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiftoffMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets a non-null parent supply layout
    // parameters. Adding the view by hand afterwards keeps root as the inflated view instead of
    // the parent.
    View root = inflater.inflate(R.layout.fragment_liftoff_main, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiftoffMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLiftoffMainBinding((ConstraintLayout) rootView);
  }
}
