/*
 * Describes one MediaSelectModelView item for an Epoxy controller. Builder setters record each
 * attribute in a bitset, call onMutation and store the value, and addTo then insists that
 * imageLoader was set. bind copies the five attributes onto the view, and the two-argument bind
 * pushes only those that differ from the previous model. equals and hashCode compare the same
 * attributes so Epoxy can diff models, but imageLoader and onClick count only by whether they are
 * null. The view is created in code, so layout resources are refused.
 */
package com.dorralio.nxtenterprise.customviews.textentry;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorralio.nxtenterprise.media.LsImageLoader;
import com.dorralio.nxtenterprise.media.LsMedia;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MediaSelectModelViewModel_ extends EpoxyModel<MediaSelectModelView> implements GeneratedModel<MediaSelectModelView>, MediaSelectModelViewModelBuilder {
  private OnModelBoundListener<MediaSelectModelViewModel_, MediaSelectModelView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MediaSelectModelViewModel_, MediaSelectModelView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MediaSelectModelViewModel_, MediaSelectModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MediaSelectModelViewModel_, MediaSelectModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Required attribute, tracked by bit 0; the setter refuses null, so a set bit means a non-null
   * loader.
   */
  private LsImageLoader imageLoader;

  public MediaSelectModelViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The imageLoader check runs after super.addTo and addWithDebugValidation; a model built
    // without imageLoader makes addTo throw IllegalStateException.
    if(!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for imageLoader");
    }

  }

  @Override
  public MediaSelectModelViewModel_ onClick(Function0<Unit> onClick) {
    // Bit indices: 0 imageLoader, 1 media, 2 selected, 3 video, 4 onClick. onMutation runs before
    // the field is written, so if Epoxy rejects a change to a model already added to a controller,
    // the field keeps its old value.
    assignedAttributes.set(4);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ imageLoader(LsImageLoader imageLoader) {
    // Null is rejected here, unlike media and onClick, which accept null.
    if (imageLoader == null) {
      throw new IllegalArgumentException("imageLoader cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.imageLoader = imageLoader;
    return this;
  }

  public LsImageLoader imageLoader() {
    return imageLoader;
  }

  @Override
  public MediaSelectModelViewModel_ selected(boolean selected) {
    assignedAttributes.set(2);
    onMutation();
    this.selected = selected;
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ video(boolean video) {
    assignedAttributes.set(3);
    onMutation();
    this.video = video;
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ media(LsMedia media) {
    assignedAttributes.set(1);
    onMutation();
    this.media = media;
    return this;
  }

  public LsMedia media() {
    return media;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  public boolean selected() {
    return selected;
  }

  public boolean video() {
    return video;
  }

  @Override
  public MediaSelectModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Five bits, one per attribute as numbered in the setters; only bit 0 is read, by addTo, and
   * reset clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(5);

  /**
   * These defaults are the same values reset restores.
   */
  private LsMedia media = null;

  private boolean selected = false;

  private boolean video = false;

  private Function0<Unit> onClick = null;

  @Override
  public MediaSelectModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws: the view comes from buildView, so a layout resource has no use.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MediaSelectModelViewModel_ hide() {
    // The visibility methods delegate and return this for chaining.
    super.hide();
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ onBind(OnModelBoundListener<MediaSelectModelViewModel_, MediaSelectModelView> listener) {
    // Each listener setter calls onMutation, so a call made after the model is added is checked
    // like any attribute change.
    onMutation();
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ onUnbind(OnModelUnboundListener<MediaSelectModelViewModel_, MediaSelectModelView> listener) {
    onMutation();
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MediaSelectModelViewModel_, MediaSelectModelView> listener) {
    onMutation();
    return this;
  }

  @Override
  public MediaSelectModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MediaSelectModelViewModel_, MediaSelectModelView> listener) {
    onMutation();
    return this;
  }

  @Override
  public void unbind(MediaSelectModelView object) {
    super.unbind(object);
    // Clears the click callback after super.unbind so the recycled view stops holding this model's
    // onClick.
    object.onClick(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MediaSelectModelView object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MediaSelectModelView object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MediaSelectModelViewModel_ reset() {
    // Returns every attribute to its field default and clears all bits before super.reset;
    // afterwards addTo throws again until imageLoader is set anew.
    assignedAttributes.clear();
    imageLoader = null;
    media = null;
    selected = false;
    video = false;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MediaSelectModelView object,
      final int position) {
    // Epoxy compares the model's current hashCode with the one recorded when it was added; because
    // imageLoader and onClick contribute only their null-ness, replacing one non-null value with
    // another passes this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MediaSelectModelView object, int position) {
    // Same check after bind, catching changes made while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(MediaSelectModelView object) {
    // Full bind: pushes all five attributes regardless of the view's current values, onClick first
    // and selected last.
    super.bind(object);
    object.onClick(onClick);
    object.imageLoader(imageLoader);
    object.media(media);
    object.video(video);
    object.selected(selected);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills the whole row in a grid: with totalSpanCount 3 this returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  public void bind(MediaSelectModelView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind pushes
    // every attribute.
    if (!(previousModel instanceof MediaSelectModelViewModel_)) {
      bind(object);
      return;
    }
    MediaSelectModelViewModel_ that = (MediaSelectModelViewModel_) previousModel;
    // Only attributes that differ are pushed. Example: previous selected false, this one true,
    // equal media and both loaders non-null, so only selected(true) reaches the view. imageLoader
    // and onClick are re-pushed only when their null-ness changes.
    super.bind(object);
    if ((onClick == null) != (that.onClick == null)) {
      object.onClick(onClick);
    }
    if ((imageLoader == null) != (that.imageLoader == null)) {
      object.imageLoader(imageLoader);
    }
    // Null-safe media comparison: two null media count as equal; otherwise LsMedia.equals decides.
    if (media != null ? !media.equals(that.media) : that.media != null) {
      object.media(media);
    }
    if (video != that.video) {
      object.video(video);
    }
    if (selected != that.selected) {
      object.selected(selected);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws for the same reason as layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaSelectModelViewModel_)) return false;
    // super.equals compares the base model state before the attributes. imageLoader and onClick
    // match when both are null or both non-null, so two models differing only in their click
    // lambdas are equal.
    if (!super.equals(o)) return false;
    MediaSelectModelViewModel_ that = (MediaSelectModelViewModel_) o;
    if ((imageLoader == null) != (that.imageLoader == null)) {
      return false;
    }
    if (media != null ? !media.equals(that.media) : that.media != null) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (video != that.video) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must agree with equals: each term hashes exactly what equals compares, so imageLoader and
    // onClick add 1 when non-null and 0 otherwise, and each boolean adds 1 or 0.
    int result = super.hashCode();
    // The listener slots are never assigned, so each contributes 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (imageLoader != null ? 1 : 0);
    result = 31 * result + (media != null ? media.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (video ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists four attributes and then the base model's string; onClick is left out.
    return "MediaSelectModelViewModel_{" +
        "imageLoader_LsImageLoader=" + imageLoader +
        ", media_LsMedia=" + media +
        ", selected_Boolean=" + selected +
        ", video_Boolean=" + video +
        "}" + super.toString();
  }

  @Override
  public MediaSelectModelView buildView(ViewGroup parent) {
    // Built from the parent's context and sized MATCH_PARENT in both directions, with layout
    // params that can carry margins.
    MediaSelectModelView v = new MediaSelectModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }
}
