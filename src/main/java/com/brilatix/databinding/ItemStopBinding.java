/*
 * Binds the item_stop layout, whose ConstraintLayout root holds six text views and three plain
 * views. inflate creates the tree, optionally adds it to a parent, and calls bind, which resolves
 * all nine children by id. bind returns a binding only when every child is present; otherwise it
 * throws a NullPointerException carrying the resource name of the first absent one. The references
 * are final and fixed after construction.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class ItemStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arriveMinutes;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id and callers get only
   * View methods.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView nextTime;

  @NonNull
  public final TextView notActiveToday;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timeBlock;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  /**
   * Stores the references as given; bind is the path that checks that each one was found.
   */
  public ItemStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveMinutes,
      @NonNull View bottomLine,
      @NonNull TextView description,
      @NonNull TextView nextTime,
      @NonNull TextView notActiveToday,
      @NonNull TextView time,
      @NonNull View timeBlock,
      @NonNull TextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.arriveMinutes = arriveMinutes;
    this.bottomLine = bottomLine;
    this.description = description;
    this.nextTime = nextTime;
    this.notActiveToday = notActiveToday;
    this.time = time;
    this.timeBlock = timeBlock;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when attachToParent is true; addView below does that, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run alphabetically by id name, so when several views are absent the reported one is
    // the first in that order.
    missingId: {
      id = R.id.arrive_minutes;
      TextView arriveMinutes = ViewBindings.findChildViewById(rootView, id);
      if (arriveMinutes == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.next_time;
      TextView nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.not_active_today;
      TextView notActiveToday = ViewBindings.findChildViewById(rootView, id);
      if (notActiveToday == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_block;
      View timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStopBinding((ConstraintLayout) rootView, arriveMinutes, bottomLine, description, nextTime, notActiveToday, time, timeBlock, title, topLine);
    }
    // For example, if both not_active_today and top_line are absent, the first four lookups
    // succeed and the fifth breaks with id set to R.id.not_active_today. top_line is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
