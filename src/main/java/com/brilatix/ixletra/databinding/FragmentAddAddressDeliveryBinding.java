// Generated view binding (layout fragment_add_address_delivery.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.ixletra.R;

/**
 * Binding for the delivery address form: a close icon, a title, eight fields (street address,
 * apartment, floor, city, state, zip code, country, delivery notes) each made of a label, an input
 * and a warning text, and an apply button, which is 27 child views in all.
 */
public final class FragmentAddAddressDeliveryBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot(), which returns it with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Each form field is a triple of label TextView, EditText and warning TextView, declared in the
   * same order as the constructor parameters and the lookups in bind().
   */
  @NonNull
  public final TextView streetAddress;

  /**
   * All view fields are final and non-null once bind() returns, so callers need no null checks on
   * them.
   */
  @NonNull
  public final EditText streetAddressInputField;

  @NonNull
  public final TextView streetAddressInputWarn;

  @NonNull
  public final TextView apartment;

  @NonNull
  public final EditText apartmentInputField;

  @NonNull
  public final TextView apartmentInputWarn;

  @NonNull
  public final TextView floor;

  @NonNull
  public final EditText floorInputField;

  @NonNull
  public final TextView floorInputWarn;

  @NonNull
  public final TextView city;

  @NonNull
  public final EditText cityInputField;

  @NonNull
  public final TextView cityInputWarn;

  @NonNull
  public final TextView state;

  @NonNull
  public final EditText stateInputField;

  @NonNull
  public final TextView stateInputWarn;

  @NonNull
  public final TextView zipCode;

  @NonNull
  public final EditText zipCodeInputField;

  @NonNull
  public final TextView zipCodeInputWarn;

  @NonNull
  public final TextView country;

  @NonNull
  public final EditText countryInputField;

  @NonNull
  public final TextView countryInputWarn;

  @NonNull
  public final TextView deliveryNotes;

  @NonNull
  public final EditText deliveryNotesInputField;

  @NonNull
  public final TextView deliveryNotesInputWarn;

  /**
   * apply is the last view looked up, so a layout missing only this button still fails, after all
   * 26 earlier lookups succeed.
   */
  @NonNull
  public final Button apply;

  /**
   * Parameters must arrive in exactly this order, which bind() mirrors. Swapping two TextView
   * arguments would still compile but would wire a label to a warning field.
   */
  private FragmentAddAddressDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView title, @NonNull TextView streetAddress, @NonNull EditText streetAddressInputField, @NonNull TextView streetAddressInputWarn, @NonNull TextView apartment, @NonNull EditText apartmentInputField, @NonNull TextView apartmentInputWarn, @NonNull TextView floor, @NonNull EditText floorInputField, @NonNull TextView floorInputWarn, @NonNull TextView city, @NonNull EditText cityInputField, @NonNull TextView cityInputWarn, @NonNull TextView state, @NonNull EditText stateInputField, @NonNull TextView stateInputWarn, @NonNull TextView zipCode, @NonNull EditText zipCodeInputField, @NonNull TextView zipCodeInputWarn, @NonNull TextView country, @NonNull EditText countryInputField, @NonNull TextView countryInputWarn, @NonNull TextView deliveryNotes, @NonNull EditText deliveryNotesInputField, @NonNull TextView deliveryNotesInputWarn, @NonNull Button apply) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.streetAddress = streetAddress;
    this.streetAddressInputField = streetAddressInputField;
    this.streetAddressInputWarn = streetAddressInputWarn;
    this.apartment = apartment;
    this.apartmentInputField = apartmentInputField;
    this.apartmentInputWarn = apartmentInputWarn;
    this.floor = floor;
    this.floorInputField = floorInputField;
    this.floorInputWarn = floorInputWarn;
    this.city = city;
    this.cityInputField = cityInputField;
    this.cityInputWarn = cityInputWarn;
    this.state = state;
    this.stateInputField = stateInputField;
    this.stateInputWarn = stateInputWarn;
    this.zipCode = zipCode;
    this.zipCodeInputField = zipCodeInputField;
    this.zipCodeInputWarn = zipCodeInputWarn;
    this.country = country;
    this.countryInputField = countryInputField;
    this.countryInputWarn = countryInputWarn;
    this.deliveryNotes = deliveryNotes;
    this.deliveryNotesInputField = deliveryNotesInputField;
    this.deliveryNotesInputWarn = deliveryNotesInputWarn;
    this.apply = apply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; that root,
    // not the parent, is what bind() must receive.
    View root = inflater.inflate(R.layout.fragment_add_address_delivery, parent, false);
    // With attachToParent true the caller must pass a non-null parent, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 27 child views in declaration order and throws on the first one that is missing,
   * so a partially filled binding is never returned.
   */
  @NonNull
  public static FragmentAddAddressDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing view's id.
    // For example, if floor_input_warn is absent, id stays R.id.floor_input_warn and the error
    // names that view.
    missingId: {
      id = R.id.close;
      // findChildViewById searches below rootView, so ids such as close and title, which other
      // layouts also use, are resolved only within this layout's tree.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextView streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.street_address_input_field;
      EditText streetAddressInputField = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressInputField == null) {
        break missingId;
      }

      // Warning views are as required as the inputs; a layout that drops any one of the eight warn
      // TextViews cannot be bound.
      id = R.id.street_address_input_warn;
      TextView streetAddressInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressInputWarn == null) {
        break missingId;
      }

      id = R.id.apartment;
      TextView apartment = ViewBindings.findChildViewById(rootView, id);
      if (apartment == null) {
        break missingId;
      }

      id = R.id.apartment_input_field;
      EditText apartmentInputField = ViewBindings.findChildViewById(rootView, id);
      if (apartmentInputField == null) {
        break missingId;
      }

      id = R.id.apartment_input_warn;
      TextView apartmentInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (apartmentInputWarn == null) {
        break missingId;
      }

      id = R.id.floor;
      TextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.floor_input_field;
      EditText floorInputField = ViewBindings.findChildViewById(rootView, id);
      if (floorInputField == null) {
        break missingId;
      }

      id = R.id.floor_input_warn;
      TextView floorInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (floorInputWarn == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_input_field;
      EditText cityInputField = ViewBindings.findChildViewById(rootView, id);
      if (cityInputField == null) {
        break missingId;
      }

      id = R.id.city_input_warn;
      TextView cityInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (cityInputWarn == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_input_field;
      EditText stateInputField = ViewBindings.findChildViewById(rootView, id);
      if (stateInputField == null) {
        break missingId;
      }

      id = R.id.state_input_warn;
      TextView stateInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (stateInputWarn == null) {
        break missingId;
      }

      id = R.id.zip_code;
      TextView zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.zip_code_input_field;
      EditText zipCodeInputField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputField == null) {
        break missingId;
      }

      id = R.id.zip_code_input_warn;
      TextView zipCodeInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputWarn == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_input_field;
      EditText countryInputField = ViewBindings.findChildViewById(rootView, id);
      if (countryInputField == null) {
        break missingId;
      }

      id = R.id.country_input_warn;
      TextView countryInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (countryInputWarn == null) {
        break missingId;
      }

      id = R.id.delivery_notes;
      TextView deliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotes == null) {
        break missingId;
      }

      id = R.id.delivery_notes_input_field;
      EditText deliveryNotesInputField = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesInputField == null) {
        break missingId;
      }

      id = R.id.delivery_notes_input_warn;
      TextView deliveryNotesInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesInputWarn == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast requires the layout root
      // to be a LinearLayout.
      return new FragmentAddAddressDeliveryBinding((LinearLayout) rootView, close, title, streetAddress, streetAddressInputField, streetAddressInputWarn, apartment, apartmentInputField, apartmentInputWarn, floor, floorInputField, floorInputWarn, city, cityInputField, cityInputWarn, state, stateInputField, stateInputWarn, zipCode, zipCodeInputField, zipCodeInputWarn, country, countryInputField, countryInputWarn, deliveryNotes, deliveryNotesInputField, deliveryNotesInputWarn, apply);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name; a caller catching only
    // other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
