/*
 * Holds typed references to the views of the fragment_office_capacity_create layout, so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves sixteen views by id and wraps them, with the root, in an instance whose
 * fields are all final. bind can also be called directly on a tree inflated elsewhere. Any single
 * absent id makes bind throw instead of returning a partly filled binding, so every public field
 * is non-null once an instance exists, and the root must be a ConstraintLayout because bind casts
 * it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentGarvaRelCreateBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like priorityError, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View arrivalTimeError;

  @NonNull
  public final TextView arrivalTimeTitle;

  @NonNull
  public final EditText arrivalTimeValueEdit;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final EditText departmentInputField;

  @NonNull
  public final TextView departmentTitle;

  @NonNull
  public final View priorityError;

  @NonNull
  public final RecyclerView priorityList;

  @NonNull
  public final TextView priorityTitle;

  @NonNull
  public final EditText reasonInputField;

  @NonNull
  public final TextView reasonTitle;

  /**
   * Bound as a TextView rather than a Button, so click handling goes through the View listener API
   * on this text view.
   */
  @NonNull
  public final TextView submitRequestButton;

  @NonNull
  public final RecyclerView termsList;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view exactly as passed and does no lookup or null check itself, so the non-null
   * guarantee on the fields comes from bind's checks, not from this constructor.
   */
  public FragmentGarvaRelCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrivalTimeError,
      @NonNull TextView arrivalTimeTitle,
      @NonNull EditText arrivalTimeValueEdit,
      @NonNull TextView dateTitle,
      @NonNull TextView dateValue,
      @NonNull EditText departmentInputField,
      @NonNull TextView departmentTitle,
      @NonNull View priorityError,
      @NonNull RecyclerView priorityList,
      @NonNull TextView priorityTitle,
      @NonNull EditText reasonInputField,
      @NonNull TextView reasonTitle,
      @NonNull TextView submitRequestButton,
      @NonNull RecyclerView termsList,
      @NonNull TextView termsTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrivalTimeError = arrivalTimeError;
    this.arrivalTimeTitle = arrivalTimeTitle;
    this.arrivalTimeValueEdit = arrivalTimeValueEdit;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.departmentInputField = departmentInputField;
    this.departmentTitle = departmentTitle;
    this.priorityError = priorityError;
    this.priorityList = priorityList;
    this.priorityTitle = priorityTitle;
    this.reasonInputField = reasonInputField;
    this.reasonTitle = reasonTitle;
    this.submitRequestButton = submitRequestButton;
    this.termsList = termsList;
    this.termsTitle = termsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarvaRelCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarvaRelCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a given parent only supplies layout params. Attaching
    // is done by the explicit addView below, so the returned view is the layout's own root rather
    // than the parent, which bind must receive to cast.
    View root = inflater.inflate(R.layout.fragment_office_capacity_create, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; bind then runs on the attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarvaRelCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup stores its id in id before searching, so any break leaves id
    // holding exactly the first id that was not found, and the code after the block can name it.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent, only the first one in
      // this order is reported.
      id = R.id.arrivalTimeError;
      // ViewBindings.findChildViewById searches the views under rootView and returns null rather
      // than throwing when nothing matches, which is what lets the break below catch it.
      View arrivalTimeError = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeError == null) {
        break missingId;
      }

      id = R.id.arrival_time_title;
      TextView arrivalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeTitle == null) {
        break missingId;
      }

      id = R.id.arrival_time_value_edit;
      EditText arrivalTimeValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeValueEdit == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.department_input_field;
      EditText departmentInputField = ViewBindings.findChildViewById(rootView, id);
      if (departmentInputField == null) {
        break missingId;
      }

      id = R.id.department_title;
      TextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.priorityError;
      View priorityError = ViewBindings.findChildViewById(rootView, id);
      if (priorityError == null) {
        break missingId;
      }

      id = R.id.priority_list;
      RecyclerView priorityList = ViewBindings.findChildViewById(rootView, id);
      if (priorityList == null) {
        break missingId;
      }

      id = R.id.priority_title;
      TextView priorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (priorityTitle == null) {
        break missingId;
      }

      id = R.id.reason_input_field;
      EditText reasonInputField = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputField == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.submit_request_button;
      TextView submitRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRequestButton == null) {
        break missingId;
      }

      id = R.id.terms_list;
      RecyclerView termsList = ViewBindings.findChildViewById(rootView, id);
      if (termsList == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      // toolbar is the last lookup, so reaching the return below means all sixteen views were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentGarvaRelCreateBinding((ConstraintLayout) rootView, arrivalTimeError, arrivalTimeTitle, arrivalTimeValueEdit, dateTitle, dateValue, departmentInputField, departmentTitle, priorityError, priorityList, priorityTitle, reasonInputField, reasonTitle, submitRequestButton, termsList, termsTitle, toolbar);
    }
    // getResourceName turns the int id into its full name in package:id/entry form, so the message
    // names the view rather than a raw number; for a missing toolbar, the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned when a required view is absent, so callers never see a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
