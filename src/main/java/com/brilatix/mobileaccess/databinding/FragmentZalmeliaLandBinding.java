/*
 * Binds a landing screen: a root constraint layout with a title label, a landing page view, a
 * retry view and a swipe-to-refresh container. The inflate methods create the views and pass the
 * root to bind. bind resolves the four children by id and throws for the first one missing, so a
 * returned binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.views.RetryView;
import com.brilatix.mobileaccess.views.ZalmeLiaLandingPageView;

public final class FragmentZalmeliaLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ZalmeLiaLandingPageView landingPageView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentZalmeliaLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ZalmeLiaLandingPageView landingPageView,
      @NonNull RetryView retryView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.landingPageView = landingPageView;
    this.retryView = retryView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalmeliaLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or container layout parameters; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalmeliaLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. addView attaches afterwards and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_zalmelia_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalmeliaLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is set just before its lookup, so the first null leaves id naming that view and
    // skips later lookups. For example, id holds the retry view's id when only that view is
    // absent.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.landing_page_view;
      ZalmeLiaLandingPageView landingPageView = ViewBindings.findChildViewById(rootView, id);
      if (landingPageView == null) {
        break missingId;
      }
      id = R.id.retry_view;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // All four children were found. Casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentZalmeliaLandBinding((ConstraintLayout) rootView, titleText, landingPageView, retryView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
