/*
 * Binds a layout whose root is itself a single TextView, so no child lookup happens. bind checks
 * for null, then stores the same view as both root and countText.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommunityCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView countText;

  public ItemCommunityCategoryBinding(@NonNull TextView root, @NonNull TextView countText) {
    this.root = root;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      // Casting null succeeds in Java, so without this check a null rootView would be stored in
      // both fields.
      throw new NullPointerException("rootView");
    }

    TextView countText = (TextView) rootView;

    // Both arguments are the same TextView object, so changes made through countText show on the
    // root. A root of another type throws ClassCastException at the casts.
    return new ItemCommunityCategoryBinding((TextView) rootView, countText);
  }
}
