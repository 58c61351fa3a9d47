package com.brilatix.zensarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentZensarixParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds references only; nothing here sets an adapter on viewPager or links tabs to it.
   */
  public FragmentZensarixParentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same rootView that was passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
