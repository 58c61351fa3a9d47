/*
 * Binds the parent screen. The root constraint layout holds an empty-state group, message and
 * title labels, a retry view, a swipe-to-refresh container, an invite-code button and a plain view
 * for adding an invitation code. inflate builds the tree from the layout resource and passes the
 * root to bind. bind looks up all seven children by id and returns the binding only if none is
 * missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.views.RetryView;

public final class FragmentMobileAccessParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button inviteCode;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup, and callers get just
   * the base View API.
   */
  @NonNull
  public final View addInvitationCode;

  public FragmentMobileAccessParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyGroup, @NonNull TextView messageText, @NonNull RetryView retryView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText, @NonNull Button inviteCode, @NonNull View addInvitationCode) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.messageText = messageText;
    this.retryView = retryView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.inviteCode = inviteCode;
    this.addInvitationCode = addInvitationCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileAccessParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAccessParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mobile_access_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAccessParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run empty group, message, retry, refresh, title, invite button, then add-code view.
    // The first null exits with id set to that view's id and skips the rest.
    missingId: {
      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.invite_code;
      // Assigning to Button checks the found view's class, so a non-button view under this id
      // throws ClassCastException.
      Button inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }
      id = R.id.add_invitation_code;
      View addInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (addInvitationCode == null) {
        break missingId;
      }
      // All seven children are present. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentMobileAccessParentBinding((ConstraintLayout) rootView, emptyGroup, messageText, retryView, refreshLayout, titleText, inviteCode, addInvitationCode);
    }
    // For instance, if only the retry view is absent, id holds the retry view's id, and its full
    // resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
