package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar, titleText and languagesList of a ConstraintLayout-rooted screen. getRoot
 * returns that root.
 */
public final class FragmentLanguagesV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLanguagesV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languagesList, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.languagesList = languagesList;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
