/*
 * Binds the web-view screen, pairing a WebView with a nested ToolbarWebViewBinding built from the
 * toolbar view. The only factory is the three-argument inflate. It inflates the layout, optionally
 * attaches it, then looks up the toolbar and web view in that order before building the binding.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A binding object rather than a view. It is built by ToolbarWebViewBinding.bind on the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarWebViewBinding toolbarBinding;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarWebViewBinding toolbarBinding, @NonNull WebView webView) {
    this.root = root;
    this.toolbarBinding = toolbarBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View rootView = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known non-null. Any exception from
      // ToolbarWebViewBinding.bind propagates from here, before the web_view_host lookup.
      ToolbarWebViewBinding toolbarBinding = ToolbarWebViewBinding.bind(toolbar);

      id = R.id.web_view_host;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, toolbarBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
