/*
 * Binds a create-post screen to typed fields, inflating the fragment_community_forum_create_post
 * layout. bind maps collapsing_toolbar to collapsingToolbar, title_text to
 * createPostCategoryTitle, recycler_view to createPostCategoryList, and label_text to
 * createPostButton. It maps hint_text to createPostDisclaimer, title_input and title_label to the
 * subject input and title, body_input and body_label to the topic input and title, and toolbar to
 * toolbar. These are checked in that order, and the binding is built only when all ten resolve;
 * otherwise a NullPointerException names the first missing id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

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

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView createPostCategoryTitle;

  @NonNull
  public final RecyclerView createPostCategoryList;

  /**
   * Typed as TextView, so whatever sits at label_text must be a TextView or a subclass such as a
   * button.
   */
  @NonNull
  public final TextView createPostButton;

  @NonNull
  public final TextView createPostDisclaimer;

  /**
   * Filled from R.id.title_input; the subject title comes from title_label.
   */
  @NonNull
  public final EditText createPostSubjectInput;

  @NonNull
  public final TextView createPostSubjectTitle;

  /**
   * Filled from R.id.body_input; the topic title comes from body_label.
   */
  @NonNull
  public final EditText createPostTopicInput;

  @NonNull
  public final TextView createPostTopicTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * createPostSubjectInput/createPostSubjectTitle and createPostTopicInput/createPostTopicTitle pair up only by position. With several TextViews
   * and two EditTexts in the list, a swapped call compiles and attaches labels to the wrong
   * fields.
   */
  public FragmentWelteLinCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView createPostCategoryTitle, @NonNull RecyclerView createPostCategoryList, @NonNull TextView createPostButton,
      @NonNull TextView createPostDisclaimer, @NonNull EditText createPostSubjectInput, @NonNull TextView createPostSubjectTitle,
      @NonNull EditText createPostTopicInput, @NonNull TextView createPostTopicTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.createPostCategoryTitle = createPostCategoryTitle;
    this.createPostCategoryList = createPostCategoryList;
    this.createPostButton = createPostButton;
    this.createPostDisclaimer = createPostDisclaimer;
    this.createPostSubjectInput = createPostSubjectInput;
    this.createPostSubjectTitle = createPostSubjectTitle;
    this.createPostTopicInput = createPostTopicInput;
    this.createPostTopicTitle = createPostTopicTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelteLinCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the check below does it by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_forum_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinCreatePostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the first view that could not be found in the listed order.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView createPostCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (createPostCategoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView createPostCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (createPostCategoryList == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView createPostDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (createPostDisclaimer == null) {
        break missingId;
      }

      id = R.id.title_input;
      // The lookup casts to EditText, so a plain TextView at title_input throws ClassCastException
      // rather than breaking to the missing-id path.
      EditText createPostSubjectInput = ViewBindings.findChildViewById(rootView, id);
      if (createPostSubjectInput == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView createPostSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (createPostSubjectTitle == null) {
        break missingId;
      }

      id = R.id.body_input;
      EditText createPostTopicInput = ViewBindings.findChildViewById(rootView, id);
      if (createPostTopicInput == null) {
        break missingId;
      }

      id = R.id.body_label;
      TextView createPostTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (createPostTopicTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWelteLinCreatePostBinding((ConstraintLayout) rootView, collapsingToolbar, createPostCategoryTitle, createPostCategoryList, createPostButton, createPostDisclaimer, createPostSubjectInput, createPostSubjectTitle, createPostTopicInput, createPostTopicTitle, toolbar);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
