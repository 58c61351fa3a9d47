package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView; the content sits inside it, and getRoot returns the scroll view.
 */
public final class FragmentZalmeLiaCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView cardList;

  /**
   * subtitleText and titleText share a type, so swapped arguments compile but bind the wrong
   * views.
   */
  public FragmentZalmeLiaCardBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView subtitleText, @NonNull Group contentGroup, @NonNull TextView titleText,
      @NonNull RecyclerView cardList) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.cardList = cardList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
