/*
 * Gives typed access to fifteen required child views of the office capacity layout, which is the
 * resource this class inflates, and to its ConstraintLayout root. The views include two
 * RecyclerViews, a calendar container, month navigation and request controls. Both inflate methods
 * inflate that layout and pass the root to bind. bind finds each child by id, in the order listed.
 * It throws a NullPointerException naming the first id it cannot find, and the constructor runs
 * only after all fifteen are found. The fields are final and point into the one tree that was
 * bound.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentGarvaRelBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View bottomMetadata;

  @NonNull
  public final FrameLayout calendarLayout;

  @NonNull
  public final RecyclerView calendarRecycler;

  @NonNull
  public final TextView currentlyRequests;

  @NonNull
  public final TextView homeDescription;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final TextView maxCapacity;

  @NonNull
  public final TextView monthName;

  /**
   * Plain View, separate from newRequestButton, which is looked up under its own id and must be a
   * TextView.
   */
  @NonNull
  public final View newRequest;

  @NonNull
  public final TextView newRequestButton;

  /**
   * next and previous are plain Views, so bind accepts any view class for them.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the sixteen references without checking them; the argument order has to match the call
   * at the end of bind.
   */
  public FragmentGarvaRelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMetadata,
      @NonNull FrameLayout calendarLayout,
      @NonNull RecyclerView calendarRecycler,
      @NonNull TextView currentlyRequests,
      @NonNull TextView homeDescription,
      @NonNull ImageView homeIcon,
      @NonNull TextView homeTitle,
      @NonNull TextView maxCapacity,
      @NonNull TextView monthName,
      @NonNull View newRequest,
      @NonNull TextView newRequestButton,
      @NonNull View next,
      @NonNull View previous,
      @NonNull RecyclerView requestsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomMetadata = bottomMetadata;
    this.calendarLayout = calendarLayout;
    this.calendarRecycler = calendarRecycler;
    this.currentlyRequests = currentlyRequests;
    this.homeDescription = homeDescription;
    this.homeIcon = homeIcon;
    this.homeTitle = homeTitle;
    this.maxCapacity = maxCapacity;
    this.monthName = monthName;
    this.newRequest = newRequest;
    this.newRequestButton = newRequestButton;
    this.next = next;
    this.previous = previous;
    this.requestsList = requestsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent, no-attach form of the overload below; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentGarvaRelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarvaRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.fragment_office_capacity with attachToRoot false, so the return value is
    // the layout's root and parent is used only for its layout params.
    View root = inflater.inflate(R.layout.fragment_office_capacity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of the office capacity layout; any missing id among the
   * fifteen makes it throw.
   */
  @NonNull
  public static FragmentGarvaRelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out of this block and skips the constructor; id then holds the id
    // that failed, which the code after the block reports.
    missingId: {
      id = R.id.bottom_metadata;
      View bottomMetadata = ViewBindings.findChildViewById(rootView, id);
      if (bottomMetadata == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      FrameLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_recycler;
      RecyclerView calendarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecycler == null) {
        break missingId;
      }

      id = R.id.currently_requests;
      TextView currentlyRequests = ViewBindings.findChildViewById(rootView, id);
      if (currentlyRequests == null) {
        break missingId;
      }

      id = R.id.home_description;
      TextView homeDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeDescription == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.max_capacity;
      TextView maxCapacity = ViewBindings.findChildViewById(rootView, id);
      if (maxCapacity == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.new_request;
      View newRequest = ViewBindings.findChildViewById(rootView, id);
      if (newRequest == null) {
        break missingId;
      }

      id = R.id.new_request_button;
      TextView newRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButton == null) {
        break missingId;
      }

      id = R.id.next;
      // With id set here, a missing next view stops the search at the twelfth lookup, so previous,
      // requestsList and toolbar are never looked up.
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.requests_list;
      RecyclerView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null; the cast fails with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentGarvaRelBinding((ConstraintLayout) rootView, bottomMetadata, calendarLayout, calendarRecycler, currentlyRequests, homeDescription, homeIcon, homeTitle, maxCapacity, monthName, newRequest, newRequestButton, next, previous, requestsList, toolbar);
    }
    // Maps the failing numeric id to its resource name, in the form package:type/entry, for the
    // exception text; the local variable may reuse the label's name because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
