/*
 * Holds typed references to the views of the fragment_sdk_overview layout so callers need no id
 * lookups of their own. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind searches for the seventeen required child views in a fixed order. It
 * builds the object only if all of them are found; otherwise it throws, naming the first missing
 * id. All fields are final, so an instance stays tied to the tree it was built from.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentSdkOverviewBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Because this field is a ConstraintLayout, bind casts its root,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blePermissionButton;

  @NonNull
  public final TextView blePermissionState;

  @NonNull
  public final Button bluetoothPermissionButton;

  @NonNull
  public final TextView bluetoothPermissionState;

  /**
   * The RecyclerView fields come with no adapter or layout manager set, so they show no items
   * until the caller attaches both.
   */
  @NonNull
  public final RecyclerView buildOverviewItems;

  @NonNull
  public final RecyclerView certificateInfoItems;

  /**
   * This and the other download fields are typed as plain View, so any widget with the id passes
   * bind, but callers get only the base View API.
   */
  @NonNull
  public final View downloadBuildOverview;

  @NonNull
  public final View downloadCertificateInfo;

  @NonNull
  public final View downloadOverview;

  @NonNull
  public final View downloadSdkOverview;

  @NonNull
  public final Button locationPermissionButton;

  @NonNull
  public final TextView locationPermissionState;

  @NonNull
  public final Button nfcPermissionButton;

  @NonNull
  public final TextView nfcPermissionState;

  @NonNull
  public final RecyclerView sdkOverviewItems;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSdkOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button blePermissionButton,
      @NonNull TextView blePermissionState,
      @NonNull Button bluetoothPermissionButton,
      @NonNull TextView bluetoothPermissionState,
      @NonNull RecyclerView buildOverviewItems,
      @NonNull RecyclerView certificateInfoItems,
      @NonNull View downloadBuildOverview,
      @NonNull View downloadCertificateInfo,
      @NonNull View downloadOverview,
      @NonNull View downloadSdkOverview,
      @NonNull Button locationPermissionButton,
      @NonNull TextView locationPermissionState,
      @NonNull Button nfcPermissionButton,
      @NonNull TextView nfcPermissionState,
      @NonNull RecyclerView sdkOverviewItems,
      @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blePermissionButton = blePermissionButton;
    this.blePermissionState = blePermissionState;
    this.bluetoothPermissionButton = bluetoothPermissionButton;
    this.bluetoothPermissionState = bluetoothPermissionState;
    this.buildOverviewItems = buildOverviewItems;
    this.certificateInfoItems = certificateInfoItems;
    this.downloadBuildOverview = downloadBuildOverview;
    this.downloadCertificateInfo = downloadCertificateInfo;
    this.downloadOverview = downloadOverview;
    this.downloadSdkOverview = downloadSdkOverview;
    this.locationPermissionButton = locationPermissionButton;
    this.locationPermissionState = locationPermissionState;
    this.nfcPermissionButton = nfcPermissionButton;
    this.nfcPermissionState = nfcPermissionState;
    this.sdkOverviewItems = sdkOverviewItems;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdkOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the new root rather than
   * parent, which is what bind needs; parent only supplies LayoutParams. With attachToParent true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSdkOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sdk_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in field order, and id always holds the id being tried. For example, if
   * both BLE views are found but bluetooth_permission_button is absent, the labeled block is left
   * with id equal to R.id.bluetooth_permission_button. The exception then names that id, and the
   * fourteen ids after it are never searched.
   */
  @NonNull
  public static FragmentSdkOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ble_permission_button;
      // findChildViewById searches only below rootView, never rootView itself, and returns the
      // first match in child order if an id repeats. A root that is not a ViewGroup yields null
      // here, so bind throws for this first id.
      Button blePermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (blePermissionButton == null) {
        break missingId;
      }

      id = R.id.ble_permission_state;
      TextView blePermissionState = ViewBindings.findChildViewById(rootView, id);
      if (blePermissionState == null) {
        break missingId;
      }

      id = R.id.bluetooth_permission_button;
      Button bluetoothPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionButton == null) {
        break missingId;
      }

      id = R.id.bluetooth_permission_state;
      TextView bluetoothPermissionState = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionState == null) {
        break missingId;
      }

      id = R.id.build_overview_items;
      RecyclerView buildOverviewItems = ViewBindings.findChildViewById(rootView, id);
      if (buildOverviewItems == null) {
        break missingId;
      }

      id = R.id.certificate_info_items;
      RecyclerView certificateInfoItems = ViewBindings.findChildViewById(rootView, id);
      if (certificateInfoItems == null) {
        break missingId;
      }

      id = R.id.download_build_overview;
      View downloadBuildOverview = ViewBindings.findChildViewById(rootView, id);
      if (downloadBuildOverview == null) {
        break missingId;
      }

      id = R.id.download_certificate_info;
      View downloadCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (downloadCertificateInfo == null) {
        break missingId;
      }

      id = R.id.download_overview;
      View downloadOverview = ViewBindings.findChildViewById(rootView, id);
      if (downloadOverview == null) {
        break missingId;
      }

      id = R.id.download_sdk_overview;
      View downloadSdkOverview = ViewBindings.findChildViewById(rootView, id);
      if (downloadSdkOverview == null) {
        break missingId;
      }

      id = R.id.location_permission_button;
      Button locationPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionButton == null) {
        break missingId;
      }

      id = R.id.location_permission_state;
      TextView locationPermissionState = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionState == null) {
        break missingId;
      }

      id = R.id.nfc_permission_button;
      Button nfcPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcPermissionButton == null) {
        break missingId;
      }

      id = R.id.nfc_permission_state;
      TextView nfcPermissionState = ViewBindings.findChildViewById(rootView, id);
      if (nfcPermissionState == null) {
        break missingId;
      }

      id = R.id.sdk_overview_items;
      RecyclerView sdkOverviewItems = ViewBindings.findChildViewById(rootView, id);
      if (sdkOverviewItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar and R.id.title are also used by other layouts, but the search is limited to
      // rootView's subtree, so they do not clash.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type gets
      // ClassCastException here rather than the missing-id exception.
      return new FragmentSdkOverviewBinding((ConstraintLayout) rootView, blePermissionButton, blePermissionState, bluetoothPermissionButton, bluetoothPermissionState, buildOverviewItems, certificateInfoItems, downloadBuildOverview, downloadCertificateInfo, downloadOverview, downloadSdkOverview, locationPermissionButton, locationPermissionState, nfcPermissionButton, nfcPermissionState, sdkOverviewItems, title, toolbar);
    }
    // getResourceName returns the package:type/entry form, so the message shows something like
    // <package>:id/toolbar rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
