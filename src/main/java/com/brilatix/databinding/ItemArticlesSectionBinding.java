/*
 * Binds the articles section layout: a ConstraintLayout root with two RecyclerViews and two
 * TextViews. Both inflate overloads end in bind, which checks articles_list, list, title and
 * view_all in that order and throws on the first one absent. The root is private and reached
 * through getRoot, which returns it typed as ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class ItemArticlesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAll;

  /**
   * articlesList and list share the RecyclerView type, and title and viewAll share TextView, so
   * swapping within a pair compiles and binds the wrong view.
   */
  public ItemArticlesSectionBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView articlesList,
      @NonNull RecyclerView list,
      @NonNull TextView title,
      @NonNull TextView viewAll) {
    this.root = root;
    this.articlesList = articlesList;
    this.list = list;
    this.title = title;
    this.viewAll = viewAll;
  }

  /**
   * A covariant return, so callers get the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached before bind, so a missing child throws after it is in parent.
    View root = inflater.inflate(R.layout.item_articles_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, when articles_list is found but list is not, id holds R.id.list, and title and
    // view_all are never searched.
    missingId: {
      id = R.id.articles_list;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ItemArticlesSectionBinding((ConstraintLayout) rootView, articlesList, list, title, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
