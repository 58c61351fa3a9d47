/*
 * Binds R.layout.fragment_farms_list: bind finds back, list and title under the root and passes
 * them, with the root cast to ConstraintLayout, to the constructor. If one of these ids cannot be
 * found, bind throws a NullPointerException naming the first one.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFarmsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView back;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    /**
     * The parameter order (back, title, root, list) differs from the field order, and bind passes
     * its arguments in this order. Because back and title are both TextView, swapping them would
     * still compile.
     */
    public FragmentFarmsListBinding(@NonNull TextView back, @NonNull TextView title,
            @NonNull ConstraintLayout root, @NonNull RecyclerView list) {
        this.root = root;
        this.back = back;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received.
        return root;
    }

  @NonNull
  public static FragmentFarmsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFarmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_farms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFarmsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup. For example, if list is missing, a break leaves R.id.list in
      // id and the title lookup is skipped.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the cast root third. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFarmsListBinding(back, title, (ConstraintLayout) rootView, list);
    }
    // Reached only through a break, with id holding the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
