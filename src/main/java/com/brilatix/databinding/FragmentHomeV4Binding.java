/*
 * Builds typed references to the views of the fragment_home_v4 layout, either by inflating it or
 * by binding a tree that is already inflated. Both inflate overloads end in bind, which resolves
 * twenty-six ids under the given root in a fixed order and passes the views to the constructor,
 * which stores them unchecked. Many fields are named differently from the ids they hold, so match
 * layout to code by the id used in bind, not by the field name. The first id not found ends bind
 * with a NullPointerException naming it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;
import com.brilatix.modules.home.view.SRHorizontalRecyclerLayout;
import com.brilatix.modules.home.view.carousel.PromoPostsPagerIndicator;

public final class FragmentHomeV4Binding implements ViewBinding {
  @NonNull
  public final SRHorizontalRecyclerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view with id home_v4_utility_buttons_list.
   */
  @NonNull
  public final RecyclerView modulesList;

  /**
   * Holds the view with id home_v4_salutation_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Holds the ConstraintLayout with id home_v4_utility_buttons_container.
   */
  @NonNull
  public final ConstraintLayout secondaryContainer;

  @NonNull
  public final View touchBlocker;

  /**
   * Holds the ConstraintLayout with id home_v4_building_selector.
   */
  @NonNull
  public final ConstraintLayout skeletonContainer;

  /**
   * Holds the view with id home_backdrop.
   */
  @NonNull
  public final ImageView heroImage;

  /**
   * Holds the TextView with id home_v4_building_selector_name.
   */
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final SkeletonLayout skeletonFirst;

  /**
   * Holds the TextView with id home_v4_building_selector_text.
   */
  @NonNull
  public final TextView sectionHeader;

  /**
   * Holds the view with id home_v4_building_selector_underline. The view whose id is divider goes
   * to bannerDivider instead.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout carouselContainer;

  @NonNull
  public final SkeletonLayout skeletonCarousel;

  /**
   * Holds the TextView with id home_v4_notifications_count_bubble.
   */
  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final ViewPager2 promoPager;

  @NonNull
  public final PromoPostsPagerIndicator pagerIndicator;

  @NonNull
  public final SkeletonLayout skeletonPromo;

  /**
   * Holds the TextView with id home_title.
   */
  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final SkeletonLayout skeletonBanner;

  /**
   * Holds the RecyclerView with id articles_sections_list.
   */
  @NonNull
  public final RecyclerView bannersList;

  /**
   * When built by bind, this is the same instance as rootView.
   */
  @NonNull
  public final SRHorizontalRecyclerLayout bannerRoot;

  @NonNull
  public final View bannerDivider;

  @NonNull
  public final ItemUpdateCacheBannerBinding updateCacheBanner;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Takes twenty-eight arguments by position only. Many share a type (five TextViews, four
   * ConstraintLayouts, four SkeletonLayouts, three plain Views, two ImageViews, two
   * RecyclerViews), so a swapped pair compiles and binds the wrong view.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so parent.addView
   * is never reached.
   */
  @NonNull
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which is the view bind expects and
    // casts.
    View root = inflater.inflate(R.layout.fragment_home_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks every view up by id under rootView, which must be the layout's SRHorizontalRecyclerLayout
   * root; it also serves as bannerRoot. Throws naming the first missing id.
   */
  @NonNull
  public static FragmentHomeV4Binding bind(@NonNull View rootView) {
    // The variable is reused for each lookup, so the error names the id that failed.
    int id;
    // A failed check breaks out of this block past the return, so control reaches the throw only
    // on a miss. bind accepts any view, but its root must also be an SRHorizontalRecyclerLayout
    // for the casts below.
    missingId: {
      id = R.id.home_appbar;
      // The generic return type of findChildViewById comes from this variable, so an id bound to
      // an incompatible class fails here with ClassCastException rather than with the missing-id
      // message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.home_v4_utility_buttons_list;
      RecyclerView modulesList = ViewBindings.findChildViewById(rootView, id);
      if (modulesList == null) {
        break missingId;
      }
      id = R.id.home_v4_salutation_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.home_collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.home_screen_content_list_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.home_screen_content_list;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }
      id = R.id.home_v4_utility_buttons_container;
      ConstraintLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }
      id = R.id.home_screen_touch_blocker;
      View touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }
      id = R.id.home_v4_building_selector;
      ConstraintLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }
      id = R.id.home_backdrop;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }
      id = R.id.home_v4_building_selector_name;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }
      id = R.id.home_v4_salutation_text_skeleton;
      SkeletonLayout skeletonFirst = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirst == null) {
        break missingId;
      }
      id = R.id.home_v4_building_selector_text;
      TextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      id = R.id.home_v4_building_selector_underline;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.home_promoted_posts_container;
      ConstraintLayout carouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselContainer == null) {
        break missingId;
      }
      id = R.id.home_v4_promoted_posts_indicator_skeleton;
      SkeletonLayout skeletonCarousel = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCarousel == null) {
        break missingId;
      }
      id = R.id.home_v4_notifications_count_bubble;
      TextView carouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselTitle == null) {
        break missingId;
      }
      id = R.id.home_v4_promoted_posts_carousel;
      ViewPager2 promoPager = ViewBindings.findChildViewById(rootView, id);
      if (promoPager == null) {
        break missingId;
      }
      id = R.id.home_v4_promoted_posts_indicator;
      PromoPostsPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }
      id = R.id.promoted_post_central_item_skeleton;
      SkeletonLayout skeletonPromo = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPromo == null) {
        break missingId;
      }
      id = R.id.home_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }
      id = R.id.home_v4_articles_skeleton;
      SkeletonLayout skeletonBanner = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBanner == null) {
        break missingId;
      }
      id = R.id.articles_sections_list;
      RecyclerView bannersList = ViewBindings.findChildViewById(rootView, id);
      if (bannersList == null) {
        break missingId;
      }
      // The layout root is this view itself, so it is cast instead of searched for.
      SRHorizontalRecyclerLayout bannerRoot = (SRHorizontalRecyclerLayout) rootView;

      id = R.id.divider;
      View bannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.update_cache_banner;
      View updateCacheBanner = ViewBindings.findChildViewById(rootView, id);
      if (updateCacheBanner == null) {
        break missingId;
      }
      // ItemUpdateCacheBannerBinding.bind runs here, before home_v4_background_image is looked up,
      // so an exception from it comes before that check.
      ItemUpdateCacheBannerBinding binding_updateCacheBanner = ItemUpdateCacheBannerBinding.bind(updateCacheBanner);

      id = R.id.home_v4_background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. bannerRoot and the cast rootView are the
      // same object.
      return new FragmentHomeV4Binding((SRHorizontalRecyclerLayout) rootView, appBarLayout,
          modulesList, titleText, collapsingToolbar, contentContainer, contentScrollView,
          secondaryContainer, touchBlocker, skeletonContainer, heroImage, sectionTitle,
          skeletonFirst, sectionHeader, divider, carouselContainer, skeletonCarousel, carouselTitle,
          promoPager, pagerIndicator, skeletonPromo, promoTitle, skeletonBanner, bannersList,
          bannerRoot, bannerDivider, binding_updateCacheBanner, backgroundImage);
    }
    // Worked case: if only home_v4_background_image is absent, the twenty-five earlier lookups and
    // the banner bind succeed, and id holds R.id.home_v4_background_image at the break. The
    // message then ends with a name of the form <package>:id/home_v4_background_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
