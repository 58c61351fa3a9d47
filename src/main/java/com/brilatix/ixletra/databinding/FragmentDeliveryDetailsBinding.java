// Generated view binding (layout fragment_delivery_details.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.ixletra.R;

/**
 * Binding for the delivery details sheet: a close icon, a title, a "where" heading, a prompt text,
 * a RecyclerView list and an apply button, in a LinearLayout root.
 */
public final class FragmentDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView whereTitle;

  @NonNull
  public final TextView tapToEnterNewAddress;

  /**
   * recyclerList uses a different id (recycler_list) from the recycler_view id used by the other
   * list layouts, so code moving between these bindings must use the right field name.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Button apply;

  /**
   * Private, so instances exist only through bind(). Its parameters follow the lookup order in
   * bind(), and swapping the three TextView arguments would compile but mislabel the views.
   */
  private FragmentDeliveryDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView title, @NonNull TextView whereTitle, @NonNull TextView tapToEnterNewAddress, @NonNull RecyclerView recyclerList, @NonNull Button apply) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.whereTitle = whereTitle;
    this.tapToEnterNewAddress = tapToEnterNewAddress;
    this.recyclerList = recyclerList;
    this.apply = apply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach, leaving the caller to add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; this keeps bind()
    // working on the layout's own tree whether or not a parent is given.
    View root = inflater.inflate(R.layout.fragment_delivery_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the lookup in progress, so a break reports exactly the first missing
    // view. For example, if close and title exist but where_title is absent, the error names
    // where_title.
    missingId: {
      id = R.id.close;
      // close and title are ids also used by the address form layout; the search covers only
      // rootView's subtree, so the two layouts never pick up each other's views.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.where_title;
      TextView whereTitle = ViewBindings.findChildViewById(rootView, id);
      if (whereTitle == null) {
        break missingId;
      }

      id = R.id.tap_to_enter_new_address;
      TextView tapToEnterNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tapToEnterNewAddress == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; the cast requires a LinearLayout root.
      return new FragmentDeliveryDetailsBinding((LinearLayout) rootView, close, title, whereTitle, tapToEnterNewAddress, recyclerList, apply);
    }
    // getResourceName yields the package:type/name form of the id, which makes the message point
    // at the layout entry to correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
