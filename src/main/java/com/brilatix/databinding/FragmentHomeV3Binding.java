/*
 * Maps the fragment_home_v3 layout onto typed final fields, one per required child view. inflate
 * builds the view tree, attaches it to a parent only on request, and resolves each child by id in
 * a fixed sequence before calling the storing-only constructor. The root view is kept both as
 * rootView and as homeScreenRoot, and the update cache banner is wrapped in its own nested
 * binding. A missing required view makes inflate throw, so a returned binding always has every
 * field set.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.modules.home.view.PromoTileView;
import com.brilatix.modules.home.view.SRHorizontalRecyclerLayout;

public final class FragmentHomeV3Binding implements ViewBinding {
  /**
   * The inflated root, cast to SRHorizontalRecyclerLayout and handed out by getRoot. If the
   * layout's top element has another type, inflate fails with a ClassCastException.
   */
  @NonNull
  public final SRHorizontalRecyclerLayout rootView;

  @NonNull
  public final RecyclerView articlesSectionsList;

  @NonNull
  public final TextView buildingAppsTitle;

  @NonNull
  public final Space circleCollapsedTarget;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final ImageView homeBackdrop;

  @NonNull
  public final CollapsingToolbarLayout homeCollapsing;

  @NonNull
  public final ImageView homePortfolio;

  @NonNull
  public final CoordinatorLayout homeRoot;

  @NonNull
  public final ImageView homeScreenBuildingLogo;

  @NonNull
  public final NestedScrollView homeScreenContentList;

  @NonNull
  public final ConstraintLayout homeScreenContentListContainer;

  @NonNull
  public final View homeScreenTouchBlocker;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final RelativeLayout homeTopLogo;

  @NonNull
  public final RecyclerView homeTopModulesList;

  @NonNull
  public final PromoTileView promoTileView;

  /**
   * Identical to rootView. It comes from casting the root inside inflate, so no id check can fail
   * for it.
   */
  @NonNull
  public final SRHorizontalRecyclerLayout homeScreenRoot;

  /**
   * Keeps the nested binding of the included banner rather than its View, so code reaches the
   * banner's children through this object.
   */
  @NonNull
  public final ItemUpdateCacheBannerBinding updateCacheBanner;

  @NonNull
  public final TextView viewAllBuildingApps;

  @NonNull
  public final FrameLayout viewAllBuildingAppsButton;

  /**
   * Assigns fields and nothing else, with no lookups or null checks. Anyone calling it directly
   * must pass non-null views as annotated.
   */
  public FragmentHomeV3Binding(@NonNull SRHorizontalRecyclerLayout rootView,
      @NonNull RecyclerView articlesSectionsList, @NonNull TextView buildingAppsTitle,
      @NonNull Space circleCollapsedTarget, @NonNull AppBarLayout homeAppbar,
      @NonNull ImageView homeBackdrop, @NonNull CollapsingToolbarLayout homeCollapsing,
      @NonNull ImageView homePortfolio, @NonNull CoordinatorLayout homeRoot,
      @NonNull ImageView homeScreenBuildingLogo, @NonNull NestedScrollView homeScreenContentList,
      @NonNull ConstraintLayout homeScreenContentListContainer, @NonNull View homeScreenTouchBlocker,
      @NonNull Toolbar homeToolbar, @NonNull RelativeLayout homeTopLogo,
      @NonNull RecyclerView homeTopModulesList, @NonNull PromoTileView promoTileView,
      @NonNull SRHorizontalRecyclerLayout homeScreenRoot,
      @NonNull ItemUpdateCacheBannerBinding updateCacheBanner, @NonNull TextView viewAllBuildingApps,
      @NonNull FrameLayout viewAllBuildingAppsButton) {
    this.rootView = rootView;
    this.articlesSectionsList = articlesSectionsList;
    this.buildingAppsTitle = buildingAppsTitle;
    this.circleCollapsedTarget = circleCollapsedTarget;
    this.homeAppbar = homeAppbar;
    this.homeBackdrop = homeBackdrop;
    this.homeCollapsing = homeCollapsing;
    this.homePortfolio = homePortfolio;
    this.homeRoot = homeRoot;
    this.homeScreenBuildingLogo = homeScreenBuildingLogo;
    this.homeScreenContentList = homeScreenContentList;
    this.homeScreenContentListContainer = homeScreenContentListContainer;
    this.homeScreenTouchBlocker = homeScreenTouchBlocker;
    this.homeToolbar = homeToolbar;
    this.homeTopLogo = homeTopLogo;
    this.homeTopModulesList = homeTopModulesList;
    this.promoTileView = promoTileView;
    this.homeScreenRoot = homeScreenRoot;
    this.updateCacheBanner = updateCacheBanner;
    this.viewAllBuildingApps = viewAllBuildingApps;
    this.viewAllBuildingAppsButton = viewAllBuildingAppsButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With attachToParent false, this root is not yet in any hierarchy when inflate returns, and
    // the caller must add it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so the root gets layout params suited to it. The false flag keeps
    // the inflater from attaching it; addView below does that when requested.
    View rootView = inflater.inflate(R.layout.fragment_home_v3, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(rootView);
    }
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup jumps out of this labeled block with break, bypassing the return.
    // Execution reaches the error report after the block with id still naming the view that was
    // not found. The label and the later local missingId share a name legally, since labels use a
    // separate namespace.
    missingId: {
      // Order matters for reporting: the first absent view in this sequence ends the search. With
      // both home_backdrop and home_toolbar missing, only home_backdrop is reported.
      id = R.id.articles_sections_list;
      RecyclerView articlesSectionsList = ViewBindings.findChildViewById(rootView, id);
      if (articlesSectionsList == null) {
        break missingId;
      }

      id = R.id.building_apps_title;
      TextView buildingAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingAppsTitle == null) {
        break missingId;
      }

      id = R.id.circle_collapsed_target;
      Space circleCollapsedTarget = ViewBindings.findChildViewById(rootView, id);
      if (circleCollapsedTarget == null) {
        break missingId;
      }

      id = R.id.home_appbar;
      AppBarLayout homeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.home_backdrop;
      ImageView homeBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (homeBackdrop == null) {
        break missingId;
      }

      id = R.id.home_collapsing;
      CollapsingToolbarLayout homeCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (homeCollapsing == null) {
        break missingId;
      }

      id = R.id.home_portfolio;
      ImageView homePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (homePortfolio == null) {
        break missingId;
      }

      id = R.id.home_root;
      CoordinatorLayout homeRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeRoot == null) {
        break missingId;
      }

      id = R.id.home_screen_building_logo;
      ImageView homeScreenBuildingLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenBuildingLogo == null) {
        break missingId;
      }

      id = R.id.home_screen_content_list;
      NestedScrollView homeScreenContentList = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenContentList == null) {
        break missingId;
      }

      id = R.id.home_screen_content_list_container;
      ConstraintLayout homeScreenContentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenContentListContainer == null) {
        break missingId;
      }

      id = R.id.home_screen_touch_blocker;
      View homeScreenTouchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenTouchBlocker == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.home_top_logo;
      RelativeLayout homeTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLogo == null) {
        break missingId;
      }

      id = R.id.home_top_modules_list;
      RecyclerView homeTopModulesList = ViewBindings.findChildViewById(rootView, id);
      if (homeTopModulesList == null) {
        break missingId;
      }

      id = R.id.promo_tile_view;
      PromoTileView promoTileView = ViewBindings.findChildViewById(rootView, id);
      if (promoTileView == null) {
        break missingId;
      }

      // This cast does not change id. A root of the wrong type raises a ClassCastException here
      // instead of the missing-view message.
      SRHorizontalRecyclerLayout homeScreenRoot = (SRHorizontalRecyclerLayout) rootView;

      id = R.id.update_cache_banner;
      View updateCacheBanner = ViewBindings.findChildViewById(rootView, id);
      if (updateCacheBanner == null) {
        break missingId;
      }
      // Runs only once the banner view exists. The constructor receives this nested binding in
      // place of the raw view.
      ItemUpdateCacheBannerBinding binding = ItemUpdateCacheBannerBinding.bind(updateCacheBanner);

      id = R.id.view_all_building_apps;
      TextView viewAllBuildingApps = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBuildingApps == null) {
        break missingId;
      }

      id = R.id.view_all_building_apps_button;
      FrameLayout viewAllBuildingAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBuildingAppsButton == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The root appears twice among the arguments: cast here
      // for rootView, and as the earlier homeScreenRoot.
      return new FragmentHomeV3Binding((SRHorizontalRecyclerLayout) rootView, articlesSectionsList,
          buildingAppsTitle, circleCollapsedTarget, homeAppbar, homeBackdrop, homeCollapsing,
          homePortfolio, homeRoot, homeScreenBuildingLogo, homeScreenContentList,
          homeScreenContentListContainer, homeScreenTouchBlocker, homeToolbar, homeTopLogo,
          homeTopModulesList, promoTileView, homeScreenRoot, binding, viewAllBuildingApps,
          viewAllBuildingAppsButton);
    }
    // getResourceName converts the numeric id into package:type/entry form. An absent
    // view_all_building_apps, for example, yields a name ending in id/view_all_building_apps.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
