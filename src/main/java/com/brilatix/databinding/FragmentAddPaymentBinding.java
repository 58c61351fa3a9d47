/*
 * Binds the fragment_add_payment layout, a LinearLayout root holding twenty-seven required
 * children, to typed fields. inflate creates the tree and passes it to bind. bind checks each ID
 * in the order the fields are declared and throws on the first one that is absent, so a binding
 * exists only with every field set. The constructor is private, so bind's checks are the only
 * route to an instance.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentAddPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds these views; it sets no text on any of them.
   */
  @NonNull
  public final TextView previousScreenName;

  @NonNull
  public final TextView title;

  /**
   * nameCardTitle goes with the EditText nameCard. error is a separate TextView that this class
   * ties to no single field.
   */
  @NonNull
  public final TextView nameCardTitle;

  @NonNull
  public final EditText nameCard;

  @NonNull
  public final TextView error;

  /**
   * cardNum, exp, csv and zip each come with a title TextView, a warn marker typed as plain View
   * and a warn TextView. The View type lets the layout use any view class for the marker.
   */
  @NonNull
  public final TextView cardNumTitle;

  @NonNull
  public final EditText cardNum;

  @NonNull
  public final View cardNumWarn;

  /**
   * This message field is named cardNumWarnMessage, while the others end in WarnText.
   */
  @NonNull
  public final TextView cardNumWarnMessage;

  @NonNull
  public final TextView expDateTitle;

  @NonNull
  public final EditText exp;

  @NonNull
  public final View expWarn;

  @NonNull
  public final TextView expWarnText;

  @NonNull
  public final TextView csvTitle;

  @NonNull
  public final EditText csv;

  @NonNull
  public final View csvWarn;

  @NonNull
  public final TextView csvWarnText;

  @NonNull
  public final TextView zipTitle;

  @NonNull
  public final EditText zip;

  @NonNull
  public final View zipWarn;

  @NonNull
  public final TextView zipWarnText;

  /**
   * countryTitle goes with a Spinner rather than an EditText. countryWarnText has no View marker
   * beside it, unlike the four text inputs.
   */
  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView countryWarnText;

  /**
   * save is typed as plain View, so only View methods such as click listeners are available on it
   * without a cast; saveCard is a TextView.
   */
  @NonNull
  public final View save;

  @NonNull
  public final TextView saveCard;

  /**
   * An androidx Toolbar: the layout must hold this class or a subclass under the toolbar ID, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after all twenty-seven lookups have succeeded.
   */
  private FragmentAddPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView previousScreenName,
      @NonNull TextView title,
      @NonNull TextView nameCardTitle,
      @NonNull EditText nameCard,
      @NonNull TextView error,
      @NonNull TextView cardNumTitle,
      @NonNull EditText cardNum,
      @NonNull View cardNumWarn,
      @NonNull TextView cardNumWarnMessage,
      @NonNull TextView expDateTitle,
      @NonNull EditText exp,
      @NonNull View expWarn,
      @NonNull TextView expWarnText,
      @NonNull TextView csvTitle,
      @NonNull EditText csv,
      @NonNull View csvWarn,
      @NonNull TextView csvWarnText,
      @NonNull TextView zipTitle,
      @NonNull EditText zip,
      @NonNull View zipWarn,
      @NonNull TextView zipWarnText,
      @NonNull TextView countryTitle,
      @NonNull Spinner spinner,
      @NonNull TextView countryWarnText,
      @NonNull View save,
      @NonNull TextView saveCard,
      @NonNull Toolbar toolbar) {
    // Plain assignments: the @NonNull marks are annotations and are not checked at run time here.
    this.rootView = rootView;
    this.previousScreenName = previousScreenName;
    this.title = title;
    this.nameCardTitle = nameCardTitle;
    this.nameCard = nameCard;
    this.error = error;
    this.cardNumTitle = cardNumTitle;
    this.cardNum = cardNum;
    this.cardNumWarn = cardNumWarn;
    this.cardNumWarnMessage = cardNumWarnMessage;
    this.expDateTitle = expDateTitle;
    this.exp = exp;
    this.expWarn = expWarn;
    this.expWarnText = expWarnText;
    this.csvTitle = csvTitle;
    this.csv = csv;
    this.csvWarn = csvWarn;
    this.csvWarnText = csvWarnText;
    this.zipTitle = zipTitle;
    this.zip = zip;
    this.zipWarn = zipWarn;
    this.zipWarnText = zipWarnText;
    this.countryTitle = countryTitle;
    this.spinner = spinner;
    this.countryWarnText = countryWarnText;
    this.save = save;
    this.saveCard = saveCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from its XML attributes and is not
   * attached.
   */
  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the LinearLayout root rather
    // than parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a LinearLayout and every ID below is
   * present beneath that root.
   */
  @NonNull
  public static FragmentAddPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the ID that failed. Example: with exp
    // and zip both absent, the break happens at R.id.exp and zip is never checked.
    missingId: {
      id = R.id.previous_screen_name;
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.name_card_title;
      TextView nameCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameCardTitle == null) {
        break missingId;
      }

      id = R.id.name_card;
      EditText nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.card_num_title;
      TextView cardNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumTitle == null) {
        break missingId;
      }

      id = R.id.card_num;
      EditText cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      // Looked up as View, so no cast can fail here. A TextView-typed lookup such as
      // card_num_warn_message throws ClassCastException if the layout holds another class.
      id = R.id.card_num_warn;
      View cardNumWarn = ViewBindings.findChildViewById(rootView, id);
      if (cardNumWarn == null) {
        break missingId;
      }

      id = R.id.card_num_warn_message;
      TextView cardNumWarnMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardNumWarnMessage == null) {
        break missingId;
      }

      id = R.id.exp_date_title;
      TextView expDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expDateTitle == null) {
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

      id = R.id.exp_warn_text;
      TextView expWarnText = ViewBindings.findChildViewById(rootView, id);
      if (expWarnText == null) {
        break missingId;
      }

      id = R.id.csv_title;
      TextView csvTitle = ViewBindings.findChildViewById(rootView, id);
      if (csvTitle == null) {
        break missingId;
      }

      id = R.id.csv;
      EditText csv = ViewBindings.findChildViewById(rootView, id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.csv_warn;
      View csvWarn = ViewBindings.findChildViewById(rootView, id);
      if (csvWarn == null) {
        break missingId;
      }

      id = R.id.csv_warn_text;
      TextView csvWarnText = ViewBindings.findChildViewById(rootView, id);
      if (csvWarnText == null) {
        break missingId;
      }

      id = R.id.zip_title;
      TextView zipTitle = ViewBindings.findChildViewById(rootView, id);
      if (zipTitle == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_warn;
      View zipWarn = ViewBindings.findChildViewById(rootView, id);
      if (zipWarn == null) {
        break missingId;
      }

      id = R.id.zip_warn_text;
      TextView zipWarnText = ViewBindings.findChildViewById(rootView, id);
      if (zipWarnText == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      // The layout must hold a Spinner or a subclass under this ID; anything else fails the cast
      // in this assignment.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.country_warn_text;
      TextView countryWarnText = ViewBindings.findChildViewById(rootView, id);
      if (countryWarnText == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_card;
      TextView saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      // Last required lookup: reaching the return means all twenty-seven views were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, which matches the type of the
      // rootView field.
      return new FragmentAddPaymentBinding((LinearLayout) rootView, previousScreenName, title, nameCardTitle, nameCard, error, cardNumTitle, cardNum, cardNumWarn, cardNumWarnMessage, expDateTitle, exp, expWarn, expWarnText, csvTitle, csv, csvWarn, csvWarnText, zipTitle, zip, zipWarn, zipWarnText, countryTitle, spinner, countryWarnText, save, saveCard, toolbar);
    }
    // getResourceName turns the failed ID into its full package:type/entry name, so an absent exp
    // view is reported by a name ending in id/exp, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
