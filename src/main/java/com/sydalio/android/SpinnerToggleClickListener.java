/*
 * Swaps a button for a spinner on click. It hides the button with GONE and shows the spinner. It
 * then opens the spinner's dropdown with performClick, or, when showDropdown is false, sends the
 * spinner a synthetic touch event instead.
 */
package com.sydalio.android;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class SpinnerToggleClickListener implements View.OnClickListener {

  public final Spinner spinner;
  public final Button button;
  public final boolean showDropdown;

  public SpinnerToggleClickListener(Button button, Spinner spinner, boolean showDropdown) {
    super();
    this.button = button;
    this.spinner = spinner;
    this.showDropdown = showDropdown;
  }

  @Override
  public final void onClick(View p1) {
    ViewSwazzledHooks.OnClickListener._preOnClick(this, p1);
    button.setVisibility(View.GONE);
    spinner.setVisibility(View.VISIBLE);
    if(showDropdown){
      spinner.performClick();
    } else {
      // The event is an ACTION_UP at 0,0 with an event time 100 ms after its down time and no meta
      // state.
      spinner.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0));
    }
  }
  
}
