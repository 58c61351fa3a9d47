/*
 * Binds R.layout.fragment_farms_dialog to typed fields. The inflate overloads inflate the layout
 * detached, attach it to a parent on request, and delegate to bind. bind looks up eleven required
 * ids in a fixed order and passes the found views, with the root cast to ConstraintLayout, to the
 * constructor. If an id is not found, bind throws a NullPointerException naming the first missing
 * one, and no instance is created.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.modules.components.DefaultProgressView;

public final class FragmentFarmsDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView enableLocalLogger;

    @NonNull
    public final EditText farmUrlInput;

    /**
     * Found by id like any other child. Its class must match, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final DefaultProgressView farmsDialogFullScreenProgress;

    @NonNull
    public final TextView farmsSelector;

    /**
     * Typed as the platform android.widget.Switch, so the view under local_logger_switcher must be
     * an instance of that class or a subclass.
     */
    @NonNull
    public final Switch localLoggerSwitcher;

    @NonNull
    public final TextView removeFarm;

    @NonNull
    public final TextView savedFarm;

    /**
     * Group visibility applies to all views it references, so toggling savedFarmGroup can show or hide
     * several views at once.
     */
    @NonNull
    public final Group savedFarmGroup;

    @NonNull
    public final TextView select;

    @NonNull
    public final TextView title;

    /**
     * Stores the twelve arguments as given, with no checks. Seven of them are TextView, so only
     * their position tells close, enableLocalLogger, farmsSelector, removeFarm, savedFarm, select
     * and title apart.
     */
    public FragmentFarmsDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView close,
            @NonNull TextView enableLocalLogger, @NonNull EditText farmUrlInput,
            @NonNull DefaultProgressView farmsDialogFullScreenProgress, @NonNull TextView farmsSelector,
            @NonNull Switch localLoggerSwitcher, @NonNull TextView removeFarm, @NonNull TextView savedFarm,
            @NonNull Group savedFarmGroup, @NonNull TextView select, @NonNull TextView title) {
        this.root = root;
        this.close = close;
        this.enableLocalLogger = enableLocalLogger;
        this.farmUrlInput = farmUrlInput;
        this.farmsDialogFullScreenProgress = farmsDialogFullScreenProgress;
        this.farmsSelector = farmsSelector;
        this.localLoggerSwitcher = localLoggerSwitcher;
        this.removeFarm = removeFarm;
        this.savedFarm = savedFarm;
        this.savedFarmGroup = savedFarmGroup;
        this.select = select;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received as rootView.
        return root;
    }

  @NonNull
  public static FragmentFarmsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved into LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFarmsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the dialog's root rather than parent.
    // Attaching, if wanted, happens below.
    View root = inflater.inflate(R.layout.fragment_farms_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFarmsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it naming the failed id. For example,
      // if close is found but enable_local_logger is not, the message names enable_local_logger.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enable_local_logger;
      TextView enableLocalLogger = ViewBindings.findChildViewById(rootView, id);
      if (enableLocalLogger == null) {
        break missingId;
      }

      id = R.id.farm_url_input;
      EditText farmUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (farmUrlInput == null) {
        break missingId;
      }

      id = R.id.farms_dialog_full_screen_progress;
      DefaultProgressView farmsDialogFullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (farmsDialogFullScreenProgress == null) {
        break missingId;
      }

      id = R.id.farms_selector;
      TextView farmsSelector = ViewBindings.findChildViewById(rootView, id);
      if (farmsSelector == null) {
        break missingId;
      }

      id = R.id.local_logger_switcher;
      Switch localLoggerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerSwitcher == null) {
        break missingId;
      }

      id = R.id.remove_farm;
      TextView removeFarm = ViewBindings.findChildViewById(rootView, id);
      if (removeFarm == null) {
        break missingId;
      }

      id = R.id.saved_farm;
      TextView savedFarm = ViewBindings.findChildViewById(rootView, id);
      if (savedFarm == null) {
        break missingId;
      }

      id = R.id.saved_farm_group;
      // The Group is required like the other views, so its absence aborts binding even when every
      // other view is present.
      Group savedFarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (savedFarmGroup == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFarmsDialogBinding((ConstraintLayout) rootView, close, enableLocalLogger, farmUrlInput, farmsDialogFullScreenProgress, farmsSelector, localLoggerSwitcher, removeFarm, savedFarm, savedFarmGroup, select, title);
    }
    // Reached only by a break. getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
