package com.brilatix.ixletra.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * This is a nested binding, not a View. Its own getRoot gives the Toolbar, while this
     * binding's getRoot gives rootLayout.
     */
    @NonNull
    public final ToolbarWebViewBinding toolbarBinding;

    @NonNull
    public final WebView webView;

    public FragmentWebViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ToolbarWebViewBinding toolbarBinding,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
    }
}
