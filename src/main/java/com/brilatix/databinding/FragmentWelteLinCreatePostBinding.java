package com.brilatix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentWelteLinCreatePostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This binding keeps the collapsing toolbar and the toolbar, but holds no app bar field.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final EditText bodyInput;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * titleInput/titleLabel and bodyInput/bodyLabel pair up only by position. With several TextViews
   * and two EditTexts in the list, a swapped call compiles and attaches labels to the wrong
   * fields.
   */
  public FragmentWelteLinCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull EditText titleInput, @NonNull TextView titleLabel,
      @NonNull EditText bodyInput, @NonNull TextView bodyLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.hintText = hintText;
    this.titleInput = titleInput;
    this.titleLabel = titleLabel;
    this.bodyInput = bodyInput;
    this.bodyLabel = bodyLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
