/*
 * Binds the dialog_developer_option_pin_input layout to a TextView, an EditText and a Toolbar
 * under a ConstraintLayout root. inflate builds the tree and bind checks the three ids in order,
 * throwing a NullPointerException that names the first one missing. rootView is private, so
 * callers reach the root only through getRoot, which returns it typed as ConstraintLayout rather
 * than View.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class DialogDeveloperOptionPinInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView developerOptionPinInputEdittext;

  @NonNull
  public final EditText developerOptionPinInputLayout;

  @NonNull
  public final Toolbar toolbar;

  public DialogDeveloperOptionPinInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView developerOptionPinInputEdittext,
      @NonNull EditText developerOptionPinInputLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.developerOptionPinInputEdittext = developerOptionPinInputEdittext;
    this.developerOptionPinInputLayout = developerOptionPinInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperOptionPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperOptionPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_developer_option_pin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperOptionPinInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the first required view that could not be found.
    missingId: {
      id = R.id.developer_option_pin_input_edittext;
      // developer_option_pin_input_edittext fills a TextView field. An EditText also satisfies
      // that type, so this lookup fails only on a missing id or a view that is not a TextView.
      TextView developerOptionPinInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (developerOptionPinInputEdittext == null) {
        break missingId;
      }

      id = R.id.developer_option_pin_input_layout;
      // developer_option_pin_input_layout must be an EditText or a subclass; any other class
      // throws ClassCastException at this assignment.
      EditText developerOptionPinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (developerOptionPinInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogDeveloperOptionPinInputBinding((ConstraintLayout) rootView, developerOptionPinInputEdittext, developerOptionPinInputLayout, toolbar);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
