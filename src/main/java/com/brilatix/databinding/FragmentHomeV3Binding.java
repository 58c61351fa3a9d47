package com.brilatix.databinding;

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

/**
 * Typed references to the home screen views, with the same fields and constructor shape as
 * FragmentHomeV1Binding. This class defines no inflate method, so instances come only from the
 * public constructor.
 */
public final class FragmentHomeV3Binding implements ViewBinding {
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
   * A separate field of the same type as rootView. In FragmentHomeV1Binding both hold the same
   * object, but nothing here requires that.
   */
  @NonNull
  public final SRHorizontalRecyclerLayout homeScreenRoot;

  /**
   * Nested binding for the included update-cache banner. Its views are reached through it.
   */
  @NonNull
  public final ItemUpdateCacheBannerBinding updateCacheBanner;

  @NonNull
  public final TextView viewAllBuildingApps;

  @NonNull
  public final FrameLayout viewAllBuildingAppsButton;

  /**
   * Views are matched by position, and several parameters share a type (RecyclerView, ImageView,
   * TextView). A swapped pair still compiles, so callers must keep the declared order.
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

  /**
   * Returns rootView, the view given as the first constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
