package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.modules.home.view.SRHorizontalRecyclerLayout;
import com.brilatix.modules.home.view.carousel.PromoPostsPagerIndicator;

/**
 * Typed references to the views of a home layout whose root is an SRHorizontalRecyclerLayout.
 * Every field is final and annotated non-null.
 */
public final class FragmentHomeV4Binding implements ViewBinding {
  @NonNull
  public final SRHorizontalRecyclerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView modulesList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ConstraintLayout secondaryContainer;

  @NonNull
  public final View touchBlocker;

  @NonNull
  public final ConstraintLayout skeletonContainer;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final SkeletonLayout skeletonFirst;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout carouselContainer;

  @NonNull
  public final SkeletonLayout skeletonCarousel;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final ViewPager2 promoPager;

  @NonNull
  public final PromoPostsPagerIndicator pagerIndicator;

  @NonNull
  public final SkeletonLayout skeletonPromo;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final SkeletonLayout skeletonBanner;

  @NonNull
  public final RecyclerView bannersList;

  /**
   * Has the same type as rootView but is a separate field, and nothing here makes it the same
   * object.
   */
  @NonNull
  public final SRHorizontalRecyclerLayout bannerRoot;

  @NonNull
  public final View bannerDivider;

  /**
   * Nested binding for the included update-cache banner. Its own views are reached through it.
   */
  @NonNull
  public final ItemUpdateCacheBannerBinding updateCacheBanner;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * All 28 views are matched by position. Several parameters share a type: four ConstraintLayout,
   * four SkeletonLayout, five TextView and three plain View. A swapped pair of these still
   * compiles, so the argument order must follow the declared field order.
   */
  public FragmentHomeV4Binding(@NonNull SRHorizontalRecyclerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView modulesList,
      @NonNull TextView titleText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout contentContainer, @NonNull NestedScrollView contentScrollView,
      @NonNull ConstraintLayout secondaryContainer, @NonNull View touchBlocker,
      @NonNull ConstraintLayout skeletonContainer, @NonNull ImageView heroImage,
      @NonNull TextView sectionTitle, @NonNull SkeletonLayout skeletonFirst,
      @NonNull TextView sectionHeader, @NonNull View divider,
      @NonNull ConstraintLayout carouselContainer, @NonNull SkeletonLayout skeletonCarousel,
      @NonNull TextView carouselTitle, @NonNull ViewPager2 promoPager,
      @NonNull PromoPostsPagerIndicator pagerIndicator, @NonNull SkeletonLayout skeletonPromo,
      @NonNull TextView promoTitle, @NonNull SkeletonLayout skeletonBanner,
      @NonNull RecyclerView bannersList, @NonNull SRHorizontalRecyclerLayout bannerRoot,
      @NonNull View bannerDivider, @NonNull ItemUpdateCacheBannerBinding updateCacheBanner,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.modulesList = modulesList;
    this.titleText = titleText;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.contentScrollView = contentScrollView;
    this.secondaryContainer = secondaryContainer;
    this.touchBlocker = touchBlocker;
    this.skeletonContainer = skeletonContainer;
    this.heroImage = heroImage;
    this.sectionTitle = sectionTitle;
    this.skeletonFirst = skeletonFirst;
    this.sectionHeader = sectionHeader;
    this.divider = divider;
    this.carouselContainer = carouselContainer;
    this.skeletonCarousel = skeletonCarousel;
    this.carouselTitle = carouselTitle;
    this.promoPager = promoPager;
    this.pagerIndicator = pagerIndicator;
    this.skeletonPromo = skeletonPromo;
    this.promoTitle = promoTitle;
    this.skeletonBanner = skeletonBanner;
    this.bannersList = bannersList;
    this.bannerRoot = bannerRoot;
    this.bannerDivider = bannerDivider;
    this.updateCacheBanner = updateCacheBanner;
    this.backgroundImage = backgroundImage;
  }

  /**
   * Returns rootView, the first constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
