/*
 * Binds the item_promoted_welcome_post_image_title layout to sixteen typed fields so callers can
 * fill a promoted welcome tile without id lookups of their own. Either inflate method creates the
 * tree and passes its root to bind, and bind may also be called on a root inflated elsewhere. bind
 * resolves each id in a fixed order and constructs the binding only when every one is found.
 * Otherwise it throws with the name of the first missing id. The result keeps the root for getRoot
 * and exposes each child through a final public field.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

/**
 * All fields are final and assigned once, so a binding keeps referring to the same view objects.
 * Binding a different root needs a new call to bind.
 */
public final class ItemPromotedWelcomePostImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView promoTileBuildingLogoImage;

  @NonNull
  public final ImageView promoTileBuildingPortfolioLogoImage;

  /**
   * Typed as ConstraintLayout, so bind requires the view with this id to be a ConstraintLayout or
   * a subclass. The four icon fields below must likewise be ImageViews.
   */
  @NonNull
  public final ConstraintLayout promoTileBuildingSwipeHint;

  @NonNull
  public final ImageView promoTileBuildingSwipeHintIcon1;

  @NonNull
  public final ImageView promoTileBuildingSwipeHintIcon2;

  @NonNull
  public final ImageView promoTileBuildingSwipeHintIcon3;

  @NonNull
  public final ImageView promoTileBuildingSwipeHintIcon4;

  @NonNull
  public final TextView promoTileBuildingSwipeHintText;

  @NonNull
  public final TextView promoTileBuildingTitleText;

  /**
   * Plain View type, so whatever widget carries promo_tile_calendar is accepted. Only the date and
   * month text views beneath it get specific types.
   */
  @NonNull
  public final View promoTileCalendar;

  @NonNull
  public final TextView promoTileCalendarDate;

  @NonNull
  public final TextView promoTileCalendarMonth;

  @NonNull
  public final FrameLayout promoTileContainer;

  @NonNull
  public final TextView promoTileDescription;

  @NonNull
  public final ImageView promoTileImage;

  @NonNull
  public final TextView promoTileTitle;

  /**
   * Performs no checks of its own. Passing views from another tree would make the fields disagree
   * with the root that getRoot returns.
   */
  public ItemPromotedWelcomePostImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView promoTileBuildingLogoImage,
      @NonNull ImageView promoTileBuildingPortfolioLogoImage,
      @NonNull ConstraintLayout promoTileBuildingSwipeHint,
      @NonNull ImageView promoTileBuildingSwipeHintIcon1,
      @NonNull ImageView promoTileBuildingSwipeHintIcon2,
      @NonNull ImageView promoTileBuildingSwipeHintIcon3,
      @NonNull ImageView promoTileBuildingSwipeHintIcon4,
      @NonNull TextView promoTileBuildingSwipeHintText,
      @NonNull TextView promoTileBuildingTitleText,
      @NonNull View promoTileCalendar,
      @NonNull TextView promoTileCalendarDate,
      @NonNull TextView promoTileCalendarMonth,
      @NonNull FrameLayout promoTileContainer,
      @NonNull TextView promoTileDescription,
      @NonNull ImageView promoTileImage,
      @NonNull TextView promoTileTitle) {
    this.rootView = rootView;
    this.promoTileBuildingLogoImage = promoTileBuildingLogoImage;
    this.promoTileBuildingPortfolioLogoImage = promoTileBuildingPortfolioLogoImage;
    this.promoTileBuildingSwipeHint = promoTileBuildingSwipeHint;
    this.promoTileBuildingSwipeHintIcon1 = promoTileBuildingSwipeHintIcon1;
    this.promoTileBuildingSwipeHintIcon2 = promoTileBuildingSwipeHintIcon2;
    this.promoTileBuildingSwipeHintIcon3 = promoTileBuildingSwipeHintIcon3;
    this.promoTileBuildingSwipeHintIcon4 = promoTileBuildingSwipeHintIcon4;
    this.promoTileBuildingSwipeHintText = promoTileBuildingSwipeHintText;
    this.promoTileBuildingTitleText = promoTileBuildingTitleText;
    this.promoTileCalendar = promoTileCalendar;
    this.promoTileCalendarDate = promoTileCalendarDate;
    this.promoTileCalendarMonth = promoTileCalendarMonth;
    this.promoTileContainer = promoTileContainer;
    this.promoTileDescription = promoTileDescription;
    this.promoTileImage = promoTileImage;
    this.promoTileTitle = promoTileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, after bind cast it to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemPromotedWelcomePostImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotedWelcomePostImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call, so the inflater only uses parent to
    // create layout params. The explicit addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_promoted_welcome_post_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever branch ran, the returned binding wraps root, not parent.
    return bind(root);
  }

  @NonNull
  public static ItemPromotedWelcomePostImageTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if the first fifteen ids resolve and promo_tile_title does not, id still equals
    // R.id.promo_tile_title when the break exits the block. That name goes into the message, and
    // the views found earlier are discarded.
    missingId: {
      id = R.id.promo_tile_building_logo_image;
      ImageView promoTileBuildingLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingLogoImage == null) {
        break missingId;
      }

      id = R.id.promo_tile_building_portfolio_logo_image;
      ImageView promoTileBuildingPortfolioLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingPortfolioLogoImage == null) {
        break missingId;
      }

      id = R.id.promo_tile_building_swipe_hint;
      // The unchecked generic result is cast at this assignment. A non-ConstraintLayout under
      // promo_tile_building_swipe_hint therefore throws ClassCastException instead of being
      // reported as a missing id.
      ConstraintLayout promoTileBuildingSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingSwipeHint == null) {
        break missingId;
      }

      id = R.id.promo_tile_building_swipe_hint_icon_1;
      // The four icon lookups follow the same pattern, and each found view must be an ImageView.
      ImageView promoTileBuildingSwipeHintIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingSwipeHintIcon1 == null) {
        break missingId;
      }

      id = R.id.promo_tile_building_swipe_hint_icon_2;
      ImageView promoTileBuildingSwipeHintIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingSwipeHintIcon2 == null) {
        break missingId;
      }

      id = R.id.promo_tile_building_swipe_hint_icon_3;
      ImageView promoTileBuildingSwipeHintIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingSwipeHintIcon3 == null) {
        break missingId;
      }

      id = R.id.promo_tile_building_swipe_hint_icon_4;
      ImageView promoTileBuildingSwipeHintIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingSwipeHintIcon4 == null) {
        break missingId;
      }

      // The two building text lookups run after the icons, so an absent icon hides any absence of
      // these texts from the error message.
      id = R.id.promo_tile_building_swipe_hint_text;
      TextView promoTileBuildingSwipeHintText = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingSwipeHintText == null) {
        break missingId;
      }

      id = R.id.promo_tile_building_title_text;
      TextView promoTileBuildingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (promoTileBuildingTitleText == null) {
        break missingId;
      }

      id = R.id.promo_tile_calendar;
      View promoTileCalendar = ViewBindings.findChildViewById(rootView, id);
      if (promoTileCalendar == null) {
        break missingId;
      }

      id = R.id.promo_tile_calendar_date;
      TextView promoTileCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (promoTileCalendarDate == null) {
        break missingId;
      }

      id = R.id.promo_tile_calendar_month;
      TextView promoTileCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (promoTileCalendarMonth == null) {
        break missingId;
      }

      id = R.id.promo_tile_container;
      FrameLayout promoTileContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoTileContainer == null) {
        break missingId;
      }

      id = R.id.promo_tile_description;
      TextView promoTileDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoTileDescription == null) {
        break missingId;
      }

      id = R.id.promo_tile_image;
      ImageView promoTileImage = ViewBindings.findChildViewById(rootView, id);
      if (promoTileImage == null) {
        break missingId;
      }

      id = R.id.promo_tile_title;
      TextView promoTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTileTitle == null) {
        break missingId;
      }

      // Runs only once all sixteen children are found. The cast of rootView throws
      // ClassCastException when the root of the inflated or supplied tree is not a
      // ConstraintLayout.
      return new ItemPromotedWelcomePostImageTitleBinding((ConstraintLayout) rootView, promoTileBuildingLogoImage, promoTileBuildingPortfolioLogoImage, promoTileBuildingSwipeHint, promoTileBuildingSwipeHintIcon1, promoTileBuildingSwipeHintIcon2, promoTileBuildingSwipeHintIcon3, promoTileBuildingSwipeHintIcon4, promoTileBuildingSwipeHintText, promoTileBuildingTitleText, promoTileCalendar, promoTileCalendarDate, promoTileCalendarMonth, promoTileContainer, promoTileDescription, promoTileImage, promoTileTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable
    // package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
