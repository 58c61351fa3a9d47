/*
 * Binds the fragment_local_logger_details layout to six typed fields. The inflate overloads
 * inflate and then call bind, which looks up export_logs, export_sdk_logs, local_logger_details,
 * title and toolbar in that order and throws NullPointerException naming the first absent id. The
 * constructor's parameter order differs from the field order, so callers must follow its
 * signature, as bind does.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Three TextViews, a toolbar and localLoggerDetails under a ConstraintLayout root.
 */
public final class FragmentLocalLoggerDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exportLogs;

  @NonNull
  public final TextView exportSdkLogs;

  @NonNull
  public final RecyclerView localLoggerDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The root is the fifth parameter and localLoggerDetails the sixth, after the three TextViews
   * and the toolbar. Because three TextViews come in a row, swapped arguments still compile.
   */
  public FragmentLocalLoggerDetailsBinding(@NonNull TextView exportLogs,
      @NonNull TextView exportSdkLogs, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView localLoggerDetails) {
    this.rootView = rootView;
    this.exportLogs = exportLogs;
    this.exportSdkLogs = exportSdkLogs;
    this.localLoggerDetails = localLoggerDetails;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent with attachToParent false.
   */
  @NonNull
  public static FragmentLocalLoggerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalLoggerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which is the view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_local_logger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLoggerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: a tree lacking only title passes the three earlier checks and breaks with id at
    // R.id.title. The message then names a resource ending in :id/title, and toolbar is not
    // checked.
    missingId: {
      id = R.id.export_logs;
      TextView exportLogs = ViewBindings.findChildViewById(rootView, id);
      if (exportLogs == null) {
        break missingId;
      }

      id = R.id.export_sdk_logs;
      TextView exportSdkLogs = ViewBindings.findChildViewById(rootView, id);
      if (exportSdkLogs == null) {
        break missingId;
      }

      id = R.id.local_logger_details;
      RecyclerView localLoggerDetails = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, which places the cast root fifth.
      return new FragmentLocalLoggerDetailsBinding(exportLogs, exportSdkLogs, title, toolbar, (ConstraintLayout) rootView, localLoggerDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
