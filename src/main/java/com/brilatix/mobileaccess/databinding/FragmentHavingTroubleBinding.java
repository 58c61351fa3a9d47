/*
 * Binds a scrolling message screen: a root nested scroll view holding an action label, a content
 * group, an icon and a message label. inflate creates the tree from the layout resource and passes
 * the root to bind. bind resolves the four children by id in turn and builds the binding only when
 * all are present.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHavingTroubleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  public FragmentHavingTroubleBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionText, @NonNull Group contentGroup, @NonNull ImageView iconImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHavingTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHavingTroubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true,
    // the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_having_trouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHavingTroubleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run action text, content group, icon, then message. The first null result exits the
    // block, so id names that missing view and no later lookups happen.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // The root is cast to NestedScrollView, and any other root type throws ClassCastException
      // here.
      return new FragmentHavingTroubleBinding((NestedScrollView) rootView, actionText, contentGroup, iconImage, messageText);
    }
    // getResourceName turns the numeric id into its full resource name, which gives a readable
    // NullPointerException message. For example, it names the icon if only the icon was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
