// Generated view binding (layout fragment_web_view.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.ixletra.R;

/**
 * Binding for the web view screen: an included toolbar bound through its own nested binding, and a
 * WebView host, under a ConstraintLayout root.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toolbar field is a nested binding, not a view; its root and title are reached through it,
   * for example toolbar.webViewToolbarTitle.
   */
  @NonNull
  public final ToolbarWebViewBinding toolbar;

  @NonNull
  public final WebView webViewHost;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarWebViewBinding toolbar, @NonNull WebView webViewHost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewHost = webViewHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the toolbar's root id is checked inside this block. A missing title inside the toolbar
    // is caught by the nested bind() instead, which throws its own exception naming
    // web_view_toolbar_title.
    missingId: {
      id = R.id.toolbar;
      View toolbar_ = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_ == null) {
        break missingId;
      }
      // The nested bind() casts the found view to Toolbar, so the view with the toolbar id must be
      // a Toolbar, or this line throws ClassCastException before the web view is looked up.
      ToolbarWebViewBinding toolbar = ToolbarWebViewBinding.bind(toolbar_);

      id = R.id.web_view_host;
      WebView webViewHost = ViewBindings.findChildViewById(rootView, id);
      if (webViewHost == null) {
        break missingId;
      }

      // Reached only if the toolbar and web_view_host are both found; the cast requires a
      // ConstraintLayout root.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, toolbar, webViewHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
