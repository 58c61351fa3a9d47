/*
 * Holds typed references to the views of R.layout.fragment_email. inflate loads the layout
 * detached, adds it to the parent if asked, and hands it to bind. bind looks up sixteen required
 * ids in order, plus one optional id, email_subtitle. The first required id not found stops
 * binding with a NullPointerException that names it. Otherwise all views, and the root cast to
 * ConstraintLayout, go to the constructor. emailSubtitle is the only field that can be null, so
 * code that reads it must check it first.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView createAccountBtn;

    /**
     * Shares the ConstraintLayout type with root, but the two come from different places. root is
     * the view passed to bind, while contentLayout is the result of looking up
     * R.id.content_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView emailHeadline;

    @NonNull
    public final ImageView emailLogo;

    /**
     * Can be null, because bind stores whatever the lookup of R.id.email_subtitle returns without
     * checking it.
     */
    @Nullable
    public final TextView emailSubtitle;

    @NonNull
    public final TextView errorText;

    /**
     * The four FloatingActionButton fields share one type. Only the field name tells firstBubble,
     * fourthBubble, secondBubble and thirdBubble apart.
     */
    @NonNull
    public final FloatingActionButton firstBubble;

    @NonNull
    public final FloatingActionButton fourthBubble;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView landlordBrandingLogo;

    @NonNull
    public final TextView localLogger;

    @NonNull
    public final TextView next;

    @NonNull
    public final FloatingActionButton secondBubble;

    @NonNull
    public final RelativeLayout signinBottom;

    @NonNull
    public final RelativeLayout signinTop;

    @NonNull
    public final FloatingActionButton thirdBubble;

    @NonNull
    public final TextView welcomeTitle;

    /**
     * Stores all eighteen arguments unchanged, and only emailSubtitle may be null. Many parameters
     * share the TextView or FloatingActionButton type, so the compiler cannot catch arguments
     * given in the wrong order.
     */
    public FragmentEmailBinding(@NonNull ConstraintLayout root, @NonNull TextView createAccountBtn,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView emailHeadline,
            @NonNull ImageView emailLogo, @Nullable TextView emailSubtitle, @NonNull TextView errorText,
            @NonNull FloatingActionButton firstBubble, @NonNull FloatingActionButton fourthBubble,
            @NonNull EditText inputField, @NonNull ImageView landlordBrandingLogo, @NonNull TextView localLogger,
            @NonNull TextView next, @NonNull FloatingActionButton secondBubble,
            @NonNull RelativeLayout signinBottom, @NonNull RelativeLayout signinTop,
            @NonNull FloatingActionButton thirdBubble, @NonNull TextView welcomeTitle) {
        this.root = root;
        this.createAccountBtn = createAccountBtn;
        this.contentLayout = contentLayout;
        this.emailHeadline = emailHeadline;
        this.emailLogo = emailLogo;
        this.emailSubtitle = emailSubtitle;
        this.errorText = errorText;
        this.firstBubble = firstBubble;
        this.fourthBubble = fourthBubble;
        this.inputField = inputField;
        this.landlordBrandingLogo = landlordBrandingLogo;
        this.localLogger = localLogger;
        this.next = next;
        this.secondBubble = secondBubble;
        this.signinBottom = signinBottom;
        this.signinTop = signinTop;
        this.thirdBubble = thirdBubble;
        this.welcomeTitle = welcomeTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received as rootView.
        return root;
    }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes become LayoutParams only once the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs, rather than
    // parent. parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id tracks the lookup in progress, so after a break it still holds the id that failed. For
      // example, it holds R.id.email_headline when only that view is absent.
      id = R.id.create_account_btn;
      TextView createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.email_headline;
      TextView emailHeadline = ViewBindings.findChildViewById(rootView, id);
      if (emailHeadline == null) {
        break missingId;
      }

      id = R.id.email_logo;
      ImageView emailLogo = ViewBindings.findChildViewById(rootView, id);
      if (emailLogo == null) {
        break missingId;
      }

      // Only some layout variants have the subtitle, so a missing one is not an error.
      TextView emailSubtitle = ViewBindings.findChildViewById(rootView, R.id.email_subtitle);

      // id was last set for email_logo and is overwritten here. Because of this, the optional
      // subtitle lookup never becomes the id named in the exception.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.first_bubble;
      FloatingActionButton firstBubble = ViewBindings.findChildViewById(rootView, id);
      if (firstBubble == null) {
        break missingId;
      }

      id = R.id.fourth_bubble;
      FloatingActionButton fourthBubble = ViewBindings.findChildViewById(rootView, id);
      if (fourthBubble == null) {
        break missingId;
      }

      id = R.id.input_field;
      // Typed EditText, so a view of another class under input_field fails at this assignment with
      // a ClassCastException instead of reaching the missing-id message.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.landlord_branding_logo;
      ImageView landlordBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (landlordBrandingLogo == null) {
        break missingId;
      }

      id = R.id.local_logger;
      TextView localLogger = ViewBindings.findChildViewById(rootView, id);
      if (localLogger == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.second_bubble;
      FloatingActionButton secondBubble = ViewBindings.findChildViewById(rootView, id);
      if (secondBubble == null) {
        break missingId;
      }

      id = R.id.signin_bottom;
      RelativeLayout signinBottom = ViewBindings.findChildViewById(rootView, id);
      if (signinBottom == null) {
        break missingId;
      }

      id = R.id.signin_top;
      RelativeLayout signinTop = ViewBindings.findChildViewById(rootView, id);
      if (signinTop == null) {
        break missingId;
      }

      id = R.id.third_bubble;
      FloatingActionButton thirdBubble = ViewBindings.findChildViewById(rootView, id);
      if (thirdBubble == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      // emailSubtitle is passed as found, possibly null.
      return new FragmentEmailBinding((ConstraintLayout) rootView, createAccountBtn, contentLayout, emailHeadline, emailLogo, emailSubtitle, errorText, firstBubble, fourthBubble, inputField, landlordBrandingLogo, localLogger, next, secondBubble, signinBottom, signinTop, thirdBubble, welcomeTitle);
    }
    // Reached only through a break, never because of the subtitle. The numeric id is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
