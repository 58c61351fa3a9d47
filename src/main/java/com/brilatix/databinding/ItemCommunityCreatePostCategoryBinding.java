/*
 * Wraps the item_community_create_post_category layout, whose root is itself a TextView, so the
 * binding looks up no children. inflate builds the view tree and hands it to bind, which casts the
 * root and stores it twice, as rootView and as categoryTitle.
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
import androidx.viewbinding.ViewBinding;

public final class ItemCommunityCreatePostCategoryBinding implements ViewBinding {
	@NonNull
	public final TextView rootView;

	@NonNull
	public final TextView categoryTitle;

	public ItemCommunityCreatePostCategoryBinding(@NonNull final TextView rootView,
                                                  @NonNull final TextView categoryTitle) {
		this.rootView = rootView;
		this.categoryTitle = categoryTitle;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static ItemCommunityCreatePostCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCreatePostCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root is returned rather than parent;
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_community_create_post_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCreatePostCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // categoryTitle is the same object as the root; a root that is not a TextView throws
    // ClassCastException here.
    TextView categoryTitle = (TextView) rootView;

    return new ItemCommunityCreatePostCategoryBinding((TextView) rootView, categoryTitle);
  }
}
