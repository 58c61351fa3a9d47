/*
 * Gives typed access to the views of the item_article layout: a plain View, three text views and
 * an image view under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which finds all six ids in turn and calls the constructor only when none is missing. The
 * constructor can also be used directly when the views are already known.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view with the id calendar satisfies bind; only its View
   * methods are available without a cast.
   */
  @NonNull
  public final View calendar;

  @NonNull
  public final TextView calendarDate;

  @NonNull
  public final TextView calendarMonth;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public ItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View calendar,
      @NonNull TextView calendarDate,
      @NonNull TextView calendarMonth,
      @NonNull TextView description,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarDate = calendarDate;
    this.calendarMonth = calendarMonth;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the new view is returned; parent, if given, only sets up layout
    // params, and attaching is done below. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up calendar, calendar_date, calendar_month, description, image and title in that
    // order; each step sets id first, so a break reports the earliest missing one.
    missingId: {
      id = R.id.calendar;
      View calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_date;
      TextView calendarDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.calendar_month;
      TextView calendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six views exist here; a root that is not a ConstraintLayout throws ClassCastException
      // at the cast.
      return new ItemArticleBinding((ConstraintLayout) rootView, calendar, calendarDate, calendarMonth, description, image, title);
    }
    // Maps the id left at the break to its package:type/entry name, e.g. one ending in id/image,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
