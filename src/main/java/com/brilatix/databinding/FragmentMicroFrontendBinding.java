/*
 * Binds fragment_micro_frontend into a holder with two image buttons, a constraint Group, a
 * WebView and a nested ToolbarWebViewBinding. inflate produces the tree and passes its root to
 * bind. bind resolves each required id in turn and hands the toolbar subtree to
 * ToolbarWebViewBinding.bind before it checks the WebView. The first id that cannot be found
 * aborts binding with a NullPointerException that names it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * toolbar is itself a binding rather than a view, so its views are reached through it, not
 * directly from this class.
 */
public final class FragmentMicroFrontendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * A ConstraintLayout Group is a helper view that refers to other views. It is still found by id
   * like any other child, and a layout without it fails to bind.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ToolbarWebViewBinding toolbar;

  @NonNull
  public final WebView webViewHost;

  /**
   * The toolbar parameter is an already built binding, not a view, so a caller must bind the
   * toolbar subtree first.
   */
  public FragmentMicroFrontendBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton backButton, @NonNull Group group, @NonNull ImageButton closeButton,
      @NonNull ToolbarWebViewBinding toolbar, @NonNull WebView webViewHost) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.group = group;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.webViewHost = webViewHost;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMicroFrontendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroFrontendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout root whether or not a parent is
    // supplied.
    View root = inflater.inflate(R.layout.fragment_micro_frontend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroFrontendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Held as a plain View because it is only passed on to the nested binding and never stored
      // itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the web_view_host lookup. Any exception thrown inside the nested bind leaves
      // this method uncaught, even when web_view_host is also missing.
      ToolbarWebViewBinding binding_toolbar = ToolbarWebViewBinding.bind(toolbar);

      id = R.id.web_view_host;
      WebView webViewHost = ViewBindings.findChildViewById(rootView, id);
      if (webViewHost == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type raises ClassCastException.
      return new FragmentMicroFrontendBinding((ConstraintLayout) rootView, backButton, group, closeButton, binding_toolbar, webViewHost);
    }
    // For example, if back_button is present but group is absent, id is R.id.group and the message
    // ends in id/group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
