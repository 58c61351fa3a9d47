// Generated view binding (layout bottom_sheet_country.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;
import com.brilatix.ixletra.R;

/**
 * Typed handles to the two child views of the bottom_sheet_country layout. Instances come only
 * from bind() or the inflate overloads, because the constructor is private.
 */
public final class BottomSheetCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelPicker countryPicker;

  @NonNull
  public final ProgressBar progress;

  private BottomSheetCountryBinding(@NonNull FrameLayout rootView, @NonNull WheelPicker countryPicker, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater always returns the layout root and not
    // the parent; a given parent only supplies layout params. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, a layout without country_picker stops at the first check, and progress is
    // never looked up.
    missingId: {
      id = R.id.country_picker;
      WheelPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; binding any other view type throws
      // ClassCastException here.
      return new BottomSheetCountryBinding((FrameLayout) rootView, countryPicker, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
