package com.brilatix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * toolbarWebView is itself a binding rather than a view, so its views are reached through it, not
 * directly from this class.
 */
public final class FragmentMicroFrontendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ToolbarWebViewBinding toolbarWebView;

  @NonNull
  public final WebView webView;

  public FragmentMicroFrontendBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton backButton, @NonNull Group group, @NonNull ImageButton closeButton,
      @NonNull ToolbarWebViewBinding toolbarWebView, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.group = group;
    this.closeButton = closeButton;
    this.toolbarWebView = toolbarWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
