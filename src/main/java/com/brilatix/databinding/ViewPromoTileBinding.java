/*
 * Binds the seven views of the view_promo_tile layout, which is inflated straight into a caller's
 * container. inflate attaches the layout to parent at once and then binds with parent as the root.
 * As a result, the binding's root is the container rather than a view from the layout. bind
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find.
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

public final class ViewPromoTileBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because bind uses whatever root it is given without casting.
   */
  @NonNull
  private final View rootView;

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

  public ViewPromoTileBinding(@NonNull View rootView,
      @NonNull View promoTileCalendar,
      @NonNull TextView promoTileCalendarDate,
      @NonNull TextView promoTileCalendarMonth,
      @NonNull FrameLayout promoTileContainer,
      @NonNull TextView promoTileDescription,
      @NonNull ImageView promoTileImage,
      @NonNull TextView promoTileTitle) {
    this.rootView = rootView;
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
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag or nullable parent here: the layout is always added to parent.
   */
  @NonNull
  public static ViewPromoTileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; a null from Java fails here with
    // the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.view_promo_tile, parent);
    // The lookup covers all of parent's children, so views with these ids that parent already held
    // can be found before the ones just added.
    return bind(parent);
  }

  @NonNull
  public static ViewPromoTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      // No cast: unlike the ConstraintLayout-rooted bindings, any View works as the root here.
      return new ViewPromoTileBinding(rootView, promoTileCalendar, promoTileCalendarDate, promoTileCalendarMonth, promoTileContainer, promoTileDescription, promoTileImage, promoTileTitle);
    }
    // For example, with promo_tile_image absent, five lookups succeed and the message names
    // promo_tile_image; promo_tile_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
