/*
 * Binds the view_dallanex_card layout to a background view and five text views. Both inflate
 * overloads end in bind. bind resolves the six ids in declaration order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Callers that
 * already hold an inflated root can call bind directly.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class ViewDallanexCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Unlike the other fields here, typed as plain View, so card_background may be any view class.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final TextView readerId;

  @NonNull
  public final TextView readerType;

  @NonNull
  public final TextView rssi;

  /**
   * Takes the seven views by position. The order must match the parameter list, because swapping
   * any of the five TextView arguments would still compile.
   */
  public ViewDallanexCardBinding(@NonNull View rootView,
      @NonNull View cardBackground,
      @NonNull TextView deviceType,
      @NonNull TextView poweredBy,
      @NonNull TextView readerId,
      @NonNull TextView readerType,
      @NonNull TextView rssi) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.deviceType = deviceType;
    this.poweredBy = poweredBy;
    this.readerId = readerId;
    this.readerType = readerType;
    this.rssi = rssi;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDallanexCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by the explicit addView, not by the inflater. The root is therefore already
   * in parent when bind runs, and stays there if bind throws.
   */
  @NonNull
  public static ViewDallanexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dallanex_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDallanexCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.card_background;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }
      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }
      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }
      id = R.id.reader_id;
      TextView readerId = ViewBindings.findChildViewById(rootView, id);
      if (readerId == null) {
        break missingId;
      }
      id = R.id.reader_type;
      TextView readerType = ViewBindings.findChildViewById(rootView, id);
      if (readerType == null) {
        break missingId;
      }
      // rssi is the last required child; getting past this check means all six lookups succeeded.
      id = R.id.rssi;
      TextView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }
      return new ViewDallanexCardBinding(rootView, cardBackground, deviceType, poweredBy, readerId, readerType, rssi);
    }
    // For a layout without reader_id, the resource name resolves to the package-qualified
    // id/reader_id, which is added after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
