/*
 * Holds typed references to the views of the fragment_report_incident layout: a ConstraintLayout
 * root with a title, a call button, a RecyclerView and a BannerView. inflate builds the layout,
 * attaches it to the parent if asked, and hands the root to bind. bind looks each child up by ID
 * and stops at the first one not found, reporting its resource name. Otherwise it returns a
 * binding holding all four views.
 */
package com.brilatix.zensarix.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.zensarix.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.views.BannerView;

public final class FragmentReportIncidentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton callSecurityOperationsCenter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BannerView securityBanner;

  /**
   * Argument order differs from field order: title comes last, after securityBanner. It
   * is the only TextView, so a misplaced argument fails to compile instead of binding the wrong
   * view.
   */
  public FragmentReportIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callSecurityOperationsCenter, @NonNull RecyclerView recyclerView,
      @NonNull BannerView securityBanner, @NonNull TextView title) {
    this.rootView = rootView;
    this.callSecurityOperationsCenter = callSecurityOperationsCenter;
    this.recyclerView = recyclerView;
    this.securityBanner = securityBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. The
    // parent still supplies layout params, and attaching is done by hand below. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_report_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIncidentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // the code after the block can name it. The checks run in this order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.call_security_operations_center;
      AppCompatButton callSecurityOperationsCenter = ViewBindings.findChildViewById(rootView, id);
      if (callSecurityOperationsCenter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.security_banner;
      BannerView securityBanner = ViewBindings.findChildViewById(rootView, id);
      if (securityBanner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      FragmentReportIncidentBinding binding = new FragmentReportIncidentBinding((ConstraintLayout) rootView, callSecurityOperationsCenter, recyclerView, securityBanner, title);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
