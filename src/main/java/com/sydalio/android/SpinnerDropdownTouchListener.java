/*
 * Replaces a spinner's own popup with a ListView placed inside the overlay's view. On touch it
 * fills the list from the spinner's adapter, places it just below the spinner's top edge, and adds
 * it to the overlay. Choosing an item removes the list, selects that position on the spinner and
 * copies the item's text into the text field.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

public class SpinnerDropdownTouchListener implements View.OnTouchListener {

  public final Spinner spinner;
  public final CaptureScreenshotOverlay overlay;
  public final ListView listView;
  public final EditText textField;

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouch(View p1, MotionEvent p2) {
    final ListAdapter adapter = (ListAdapter) spinner.getAdapter();
    // Removing the list first stops repeated touches from adding the same ListView twice, since a
    // view that already has a parent can't be added again.
    overlay.view.removeView(listView);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new ListView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        overlay.view.removeView(listView);
        spinner.setSelection(position);
        final String selectedItem = parent.getItemAtPosition(position).toString();
        textField.setText(selectedItem);
      }
    });
    ViewGroup.LayoutParams params =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The list sits 8 pixels below the spinner's top edge, in the parent's coordinates.
    listView.setY(spinner.getY() + 8);
    listView.setLayoutParams(params);
    overlay.view.addView(listView);

    // Returning true consumes the touch, so the spinner doesn't also handle it and open its own
    // dropdown.
    return true;
  }

  public SpinnerDropdownTouchListener(CaptureScreenshotOverlay overlay, Spinner spinner, ListView listView, EditText textField) {
    super();
    this.overlay = overlay;
    this.spinner = spinner;
    this.listView = listView;
    this.textField = textField;
  }
  
}
