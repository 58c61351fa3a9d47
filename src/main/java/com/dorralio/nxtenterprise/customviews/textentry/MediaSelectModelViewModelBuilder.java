/*
 * Chainable setters for a MediaSelectModelView Epoxy model, implemented by
 * MediaSelectModelViewModel_. Every method returns the builder so calls can be strung together,
 * and the item properties set here are copied onto the view when the model is bound.
 */
package com.dorralio.nxtenterprise.customviews.textentry;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorralio.nxtenterprise.media.LsImageLoader;
import com.dorralio.nxtenterprise.media.LsMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate epoxy models from MediaSelectModelView.
 */
public interface MediaSelectModelViewModelBuilder {
  /**
   * The id overloads give the model its identity for Epoxy's diffing; EpoxyModel turns the keys
   * and numbers into the model's id.
   */
  MediaSelectModelViewModelBuilder id(long id);

  MediaSelectModelViewModelBuilder id(long id1, long id2);

  MediaSelectModelViewModelBuilder id(@Nullable CharSequence key);

  MediaSelectModelViewModelBuilder id(@Nullable CharSequence key, long id);

  MediaSelectModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  MediaSelectModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Lifecycle listener setters, typed with the concrete model and view classes.
   */
  MediaSelectModelViewModelBuilder onBind(
      OnModelBoundListener<MediaSelectModelViewModel_, MediaSelectModelView> listener);

  MediaSelectModelViewModelBuilder onUnbind(
      OnModelUnboundListener<MediaSelectModelViewModel_, MediaSelectModelView> listener);

  MediaSelectModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MediaSelectModelViewModel_, MediaSelectModelView> listener);

  MediaSelectModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MediaSelectModelViewModel_, MediaSelectModelView> listener);

  MediaSelectModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Item properties. imageLoader must be given, and must be non-null, before the model is added to
   * a controller; media and onClick may be null.
   */
  MediaSelectModelViewModelBuilder onClick(Function0<Unit> onClick);

  MediaSelectModelViewModelBuilder imageLoader(LsImageLoader imageLoader);

  MediaSelectModelViewModelBuilder selected(boolean selected);

  MediaSelectModelViewModelBuilder video(boolean video);

  MediaSelectModelViewModelBuilder media(LsMedia media);
}
