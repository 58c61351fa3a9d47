/*
 * Binds the first splash layout: a ConstraintLayout root holding a FrameLayout, a ProgressBar and
 * three ImageViews. Both inflate overloads end in bind, which checks the five children in a fixed
 * order and fails fast on the first one absent. bind can also be called alone on a view inflated
 * elsewhere. root is private here and reached only through getRoot, which returns it typed as
 * ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentSplashV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout gifLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashBgImage;

  @NonNull
  public final ImageView splashBottomLogo;

  public FragmentSplashV1Binding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout gifLayout,
      @NonNull ImageView logo,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView splashBgImage,
      @NonNull ImageView splashBottomLogo) {
    this.root = root;
    this.gifLayout = gifLayout;
    this.logo = logo;
    this.progressBar = progressBar;
    this.splashBgImage = splashBgImage;
    this.splashBottomLogo = splashBottomLogo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSplashV1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The view is added before bind runs, so a
    // missing child throws after the root is already in parent.
    View root = inflater.inflate(R.layout.fragment_splash_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id naming it. For example, when progress_bar is missing,
    // gif_layout and logo were already found and id ends as R.id.progress_bar.
    missingId: {
      id = R.id.gif_layout;
      FrameLayout gifLayout = ViewBindings.findChildViewById(rootView, id);
      if (gifLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_bg_image;
      ImageView splashBgImage = ViewBindings.findChildViewById(rootView, id);
      if (splashBgImage == null) {
        break missingId;
      }

      id = R.id.splash_bottom_logo;
      ImageView splashBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashBottomLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // five children were found.
      return new FragmentSplashV1Binding((ConstraintLayout) rootView, gifLayout, logo, progressBar, splashBgImage, splashBottomLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
