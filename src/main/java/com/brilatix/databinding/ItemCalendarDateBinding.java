package com.brilatix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * root and dayContainer are both LinearLayout; dayContainer holds its own views apart from the
 * weekday text.
 */
public final class ItemCalendarDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView weekdayText;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final TextView dayNumberText;

  /**
   * Both LinearLayout arguments and both TextView arguments can be swapped without a compile
   * error.
   */
  public ItemCalendarDateBinding(@NonNull LinearLayout root, @NonNull TextView weekdayText,
      @NonNull LinearLayout dayContainer, @NonNull TextView dayNumberText) {
    this.root = root;
    this.weekdayText = weekdayText;
    this.dayContainer = dayContainer;
    this.dayNumberText = dayNumberText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
