package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetRsvpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton rsvpButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView locationText;

  /**
   * descriptionText is typed AppCompatTextView, unlike the plain TextView fields, so callers must
   * pass that subclass.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * dateText, timeText and locationText are adjacent TextView parameters, so their position is the
   * only thing telling them apart.
   */
  public BottomSheetRsvpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton rsvpButton,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView locationText,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.rsvpButton = rsvpButton;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
