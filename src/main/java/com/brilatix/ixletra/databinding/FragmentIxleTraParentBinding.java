// Generated view binding (layout fragment_order_ahead_parent.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.brilatix.ixletra.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding that inflates R.layout.fragment_order_ahead_parent, whose class name does not match that
 * layout file: a title, a TabLayout and a ViewPager2 in a LinearLayout root.
 */
public final class FragmentIxleTraParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * tabs and viewPager are bound separately; this binding does not link them, so connecting the
   * tabs to the pager's pages is left to the code that uses it.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order matches the lookups in bind(); all fields are final and set only here.
   */
  private FragmentIxleTraParentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxleTraParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxleTraParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root; the parent, when given,
    // only supplies layout params, and a true attachToParent then needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_order_ahead_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxleTraParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so on a break it names the first missing view. For example, if
    // view_pager is absent, title and tabs are found and the error names view_pager.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all three views exist; the cast requires a LinearLayout root.
      return new FragmentIxleTraParentBinding((LinearLayout) rootView, title, tabs, viewPager);
    }
    // The numeric id is turned into its package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
