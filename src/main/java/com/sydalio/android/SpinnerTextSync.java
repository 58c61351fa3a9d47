/*
 * Keeps an EditText in step with a spinner: each selection writes the selected item's toString()
 * into the field, and clearing the selection leaves the field's text unchanged.
 */
package com.sydalio.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

public class SpinnerTextSync implements AdapterView.OnItemSelectedListener {

  public final EditText textView;

  public SpinnerTextSync(EditText textView) {
    super();
    this.textView = textView;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    final String selectedItem = parent.getItemAtPosition(position).toString();
    textView.setText(selectedItem);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> p1) {
    // nothing to do here
  }

}
