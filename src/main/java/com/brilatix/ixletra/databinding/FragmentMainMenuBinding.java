// Generated view binding (layout fragment_main_menu.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.brilatix.ixletra.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the main menu screen: a collapsing app bar (backdrop image, toolbar, title, tagline,
 * opening hours), a shadow view, tabs over a ViewPager2, an empty-state block and a bottom card
 * group with a button and quantity and price totals. That is 17 child views under a
 * CoordinatorLayout root.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root is a CoordinatorLayout, which the AppBarLayout relies on for its scroll and collapse
   * behaviour; the root cast in bind() enforces that type.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The collapsing layout, backdrop and toolbar are bound as independent fields; their nesting is
   * defined only by the layout file, not checked here.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tagline;

  @NonNull
  public final TextView openHours;

  /**
   * shadowView is typed as a plain View, so any widget with the shadow_view id satisfies the
   * lookup.
   */
  @NonNull
  public final View shadowView;

  /**
   * tabs and viewPager are bound separately; connecting the tabs to the pager's pages is left to
   * the code that uses this binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final TextView emptyStateSubtitle;

  /**
   * Two Groups are bound: emptyStateGroup for the empty-state texts and viewCardGroup for the card
   * block, each toggling the visibility of the views it references.
   */
  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final Group viewCardGroup;

  @NonNull
  public final Button viewCardButton;

  /**
   * totalQuantity and totalPrice are plain TextViews; any number formatting happens in the code
   * that fills them, not here.
   */
  @NonNull
  public final TextView totalQuantity;

  @NonNull
  public final TextView totalPrice;

  /**
   * Eighteen parameters in exactly the lookup order of bind(); many are TextViews, so misordering,
   * for example title and tagline, would compile but show text in the wrong place.
   */
  private FragmentMainMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView backdrop, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextView tagline, @NonNull TextView openHours, @NonNull View shadowView, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager, @NonNull TextView emptyStateTitle, @NonNull TextView emptyStateSubtitle, @NonNull Group emptyStateGroup, @NonNull Group viewCardGroup, @NonNull Button viewCardButton, @NonNull TextView totalQuantity, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.backdrop = backdrop;
    this.toolbar = toolbar;
    this.title = title;
    this.tagline = tagline;
    this.openHours = openHours;
    this.shadowView = shadowView;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateGroup = emptyStateGroup;
    this.viewCardGroup = viewCardGroup;
    this.viewCardButton = viewCardButton;
    this.totalQuantity = totalQuantity;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind() gets the CoordinatorLayout root itself; a
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seventeen lookups run in a fixed order, with id set before each. The first missing view ends
    // the block, and later views are never searched; for example, a layout lacking tagline stops
    // after title, and the error names tagline.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tagline;
      TextView tagline = ViewBindings.findChildViewById(rootView, id);
      if (tagline == null) {
        break missingId;
      }

      id = R.id.open_hours;
      TextView openHours = ViewBindings.findChildViewById(rootView, id);
      if (openHours == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // The search covers only rootView's subtree, so ids like title and toolbar, which other
      // layouts also use, resolve within this layout alone.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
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

      id = R.id.empty_state_title;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_subtitle;
      TextView emptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_state_group;
      Group emptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      // The card group, its button and the two totals are all required; a layout without the
      // bottom card cannot be bound at all.
      id = R.id.view_card_group;
      Group viewCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCardGroup == null) {
        break missingId;
      }

      id = R.id.view_card_button;
      Button viewCardButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCardButton == null) {
        break missingId;
      }

      id = R.id.total_quantity;
      TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only if all 17 lookups succeed; the cast requires the root to be a
      // CoordinatorLayout.
      return new FragmentMainMenuBinding((CoordinatorLayout) rootView, appbar, collapsingToolbarLayout, backdrop, toolbar, title, tagline, openHours, shadowView, tabs, viewPager, emptyStateTitle, emptyStateSubtitle, emptyStateGroup, viewCardGroup, viewCardButton, totalQuantity, totalPrice);
    }
    // getResourceName gives the package:type/name form of the failing id, so the message points at
    // the exact view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
