package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentAddPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cardNum;

  @NonNull
  public final View cardNumWarn;

  @NonNull
  public final TextView csv;

  @NonNull
  public final View csvWarn;

  @NonNull
  public final EditText exp;

  @NonNull
  public final View expWarn;

  @NonNull
  public final TextView nameCard;

  @NonNull
  public final View save;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView zip;

  @NonNull
  public final View zipWarn;

  public FragmentAddPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cardNum,
      @NonNull View cardNumWarn,
      @NonNull TextView csv,
      @NonNull View csvWarn,
      @NonNull EditText exp,
      @NonNull View expWarn,
      @NonNull TextView nameCard,
      @NonNull View save,
      @NonNull ProgressBar spinner,
      @NonNull Toolbar toolbar,
      @NonNull TextView zip,
      @NonNull View zipWarn) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.cardNumWarn = cardNumWarn;
    this.csv = csv;
    this.csvWarn = csvWarn;
    this.exp = exp;
    this.expWarn = expWarn;
    this.nameCard = nameCard;
    this.save = save;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.zip = zip;
    this.zipWarn = zipWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.card_num;
      EditText cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.card_num_warn;
      View cardNumWarn = ViewBindings.findChildViewById(rootView, id);
      if (cardNumWarn == null) {
        break missingId;
      }

      id = R.id.csv;
      TextView csv = ViewBindings.findChildViewById(rootView, id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.csv_warn;
      View csvWarn = ViewBindings.findChildViewById(rootView, id);
      if (csvWarn == null) {
        break missingId;
      }

      id = R.id.exp;
      EditText exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.exp_warn;
      View expWarn = ViewBindings.findChildViewById(rootView, id);
      if (expWarn == null) {
        break missingId;
      }

      id = R.id.name_card;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_warn;
      View zipWarn = ViewBindings.findChildViewById(rootView, id);
      if (zipWarn == null) {
        break missingId;
      }

      return new FragmentAddPaymentBinding((ConstraintLayout) rootView, cardNum, cardNumWarn, csv, csvWarn, exp, expWarn, nameCard, save, spinner, toolbar, zip, zipWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
