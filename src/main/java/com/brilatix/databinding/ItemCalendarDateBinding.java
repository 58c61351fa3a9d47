/*
 * Binds the calendar date cell: a LinearLayout root holding a second LinearLayout and two
 * TextViews. inflate creates the view and passes it to bind. bind finds calendar_day_week_name,
 * day_container and calendar_day_num in that order and throws naming the first one missing.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCalendarDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView calendarDayWeekName;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final TextView calendarDayNum;

  /**
   * root and dayContainer are both LinearLayout, and calendarDayWeekName and calendarDayNum are
   * both TextView, so swapping within either pair compiles and binds the wrong view.
   */
  public ItemCalendarDateBinding(@NonNull LinearLayout root, @NonNull TextView calendarDayWeekName,
      @NonNull LinearLayout dayContainer, @NonNull TextView calendarDayNum) {
    this.root = root;
    this.calendarDayWeekName = calendarDayWeekName;
    this.dayContainer = dayContainer;
    this.calendarDayNum = calendarDayNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, and the view is attached before bind runs.
    View root = inflater.inflate(R.layout.item_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If day_container is missing, the week-name lookup has passed, id becomes R.id.day_container,
    // and calendar_day_num is never searched.
    missingId: {
      id = R.id.calendar_day_week_name;
      TextView calendarDayWeekName = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayWeekName == null) {
        break missingId;
      }

      id = R.id.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.calendar_day_num;
      TextView calendarDayNum = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayNum == null) {
        break missingId;
      }

      // The root cast here is to LinearLayout, not ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemCalendarDateBinding((LinearLayout) rootView, calendarDayWeekName, dayContainer, calendarDayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
