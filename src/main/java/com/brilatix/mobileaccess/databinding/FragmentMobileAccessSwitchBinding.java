/*
 * Binds a tabbed pager screen. The root constraint layout holds title and subtitle labels, a tab
 * layout, a ViewPager2 and two buttons, one to activate a card and one to go next. inflate creates
 * the tree, and bind resolves the six children by id in order, returning the binding or throwing
 * for the first one absent.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMobileAccessSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Button activateCard;

  @NonNull
  public final Button next;

  public FragmentMobileAccessSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText, @NonNull TabLayout tabLayout, @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager, @NonNull Button activateCard, @NonNull Button next) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.activateCard = activateCard;
    this.next = next;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileAccessSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAccessSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the following addView does when attachToParent is true. That path
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_mobile_access_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAccessSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the view that was not
    // found, and later lookups are skipped.
    missingId: {
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.activate_card;
      Button activateCard = ViewBindings.findChildViewById(rootView, id);
      if (activateCard == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the return below means the subtitle, tabs, title, pager,
      // activate button and next button were all found.
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentMobileAccessSwitchBinding((ConstraintLayout) rootView, subtitleText, tabLayout, titleText, viewPager, activateCard, next);
    }
    // If, say, only the pager is missing, the message gives the pager's full resource name rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
