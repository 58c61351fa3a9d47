/*
 * Binds the item_spotlight_articles_section layout: a ConstraintLayout root holding a RecyclerView
 * and a title text. inflate builds the tree and passes its root to bind, which finds articles_list
 * and then title and returns the binding or throws naming the missing id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemSpotlightArticlesSectionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * This binding holds the RecyclerView but sets no adapter or layout manager on it.
	 */
	@NonNull
	public final RecyclerView articlesList;

	@NonNull
	public final TextView title;

	public ItemSpotlightArticlesSectionBinding(@NonNull final ConstraintLayout rootLayout,
	                                           @NonNull final RecyclerView articlesList,
	                                           @NonNull final TextView title) {
		this.rootLayout = rootLayout;
		this.articlesList = articlesList;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemSpotlightArticlesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotlightArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spotlight_articles_section, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotlightArticlesSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out immediately, so a missing articles_list is reported even if title
    // is also absent.
    missingId: {
      id = R.id.articles_list;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a ConstraintLayout.
      return new ItemSpotlightArticlesSectionBinding((ConstraintLayout) rootView, articlesList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
