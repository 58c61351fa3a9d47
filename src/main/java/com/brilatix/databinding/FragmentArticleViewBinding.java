/*
 * Binds the fragment_article_view layout to an action button, a content layout, title and date
 * texts, and a nested ContentArticleViewBinding. bind finds five children by id. For the included
 * content_article_view, it hands the found view to ContentArticleViewBinding.bind and stores the
 * result, so the nested views are reached through contentBinding. A missing id aborts with a
 * NullPointerException that names it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentArticleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ContentArticleViewBinding contentBinding;

  public FragmentArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView dateText, @NonNull ContentArticleViewBinding contentBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the first id whose view could not be found.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // dateText is looked up under R.id.date.
      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.content_article_view;
      // The included layout's root is first checked only as a View, so its presence is tested
      // before any nested binding is attempted.
      View contentArticleView = ViewBindings.findChildViewById(rootView, id);
      if (contentArticleView == null) {
        break missingId;
      }
      // Runs only after content_article_view was found, so a missing include is reported by this
      // method's own message; anything thrown inside the nested bind comes from that class
      // instead.
      ContentArticleViewBinding contentBinding = ContentArticleViewBinding.bind(contentArticleView);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentArticleViewBinding((ConstraintLayout) rootView, actionButton,
          contentLayout, titleText, dateText, contentBinding);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
