package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The Group is a ConstraintLayout helper that applies visibility to all its referenced views
 * together.
 */
public final class FragmentStopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Four arguments are TextView (title, message, subtitle, footer). Their order must match the
   * parameters, since a swap still compiles.
   */
  public FragmentStopBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull Group group, @NonNull TextView messageText, @NonNull TextView subtitleText,
      @NonNull RecyclerView recyclerView, @NonNull TextView footerText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.titleText = titleText;
    this.group = group;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
