/*
 * Binds the item_articles_section_v4 layout: a ConstraintLayout root holding a second
 * ConstraintLayout, a RecyclerView, a TextView and an ImageView. inflate passes the new view to
 * bind. bind finds the four children in a fixed order and throws with the name of the first id it
 * cannot find. All five views are public final fields set once by the constructor.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * root and articlesCategoryContainer are both ConstraintLayout, so the constructor's first two arguments must
 * not be swapped.
 */
public final class ItemArticlesSectionV4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up under R.id.articles_category_container, it is a separate view from root even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout articlesCategoryContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView thumbnailImage;

  public ItemArticlesSectionV4Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout articlesCategoryContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull ImageView thumbnailImage) {
    this.root = root;
    this.articlesCategoryContainer = articlesCategoryContainer;
    this.recyclerView = recyclerView;
    this.title = title;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticlesSectionV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesSectionV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, the view gets no parent layout
    // params and is not attached.
    View root = inflater.inflate(R.layout.item_articles_section_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesSectionV4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Trace: if recycler_view is missing, the container lookup has already succeeded and id is
    // R.id.recycler_view. The title and thumbnail_image lookups are skipped.
    missingId: {
      id = R.id.articles_category_container;
      ConstraintLayout articlesCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlesCategoryContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The first argument is the cast root and the second the looked-up container. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemArticlesSectionV4Binding((ConstraintLayout) rootView, articlesCategoryContainer, recyclerView, title, thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
