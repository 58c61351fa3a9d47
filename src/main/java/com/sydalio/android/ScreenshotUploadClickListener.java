/*
 * Uploads a screenshot under a tag chosen in the overlay's spinner or typed into its text field. A
 * click flips the overlay view's visibility and hands the tag and a callback to the host's
 * uploadScreenshot. When the result arrives, the callback logs it, shows a toast and flips the
 * visibility back on the main thread.
 */
package com.sydalio.android;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class ScreenshotUploadClickListener implements View.OnClickListener {

  public final CaptureScreenshotOverlay overlay;
  public final EditText textField;

  public ScreenshotUploadClickListener(CaptureScreenshotOverlay overlay, EditText textField) {
    super();
    this.overlay = overlay;
    this.textField = textField;
  }

  @Override
  public final void onClick(View p1) {
    ViewSwazzledHooks.OnClickListener._preOnClick(this, p1);
    final Spinner imageSizeDropDown = overlay.view.findViewById(R.id.sydalio_spinner_screentag_select);
    // getSelectedItem is null when the spinner has no selection, so screentag can be null; a
    // non-null item is cast to String.
    String screentag = imageSizeDropDown.getSelectedItem() != null ? (String)imageSizeDropDown.getSelectedItem() : null;
    final EditText viewById = textField;
    final String text = viewById.getText().toString();
    // Typed text wins. An empty field is filled with the spinner's tag instead, so the field shows
    // the tag that gets uploaded.
    if(text.equals("")){
      viewById.setText(screentag);
    } else {
      screentag = text;
    }
    final int visibility = overlay.view.getVisibility();
    // This flips the visibility rather than setting a fixed value. The callback flips it again, so
    // the view returns to its starting state only if each click gets exactly one callback.
    overlay.view.setVisibility(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    // Copied into a final local so the callback can use it, since screentag may be reassigned
    // above.
    final String tag = screentag;
    overlay.manager.host.uploadScreenshot(screentag, new ScreenshotCallback(){

        @Override
        public void onResult(Object result) {
          // The result must be a non-null Boolean, or this unboxing cast throws.
          final boolean suc = (boolean) result;
          final String message = suc ? "Successfully uploaded screenshot for tag: "+tag+"!" : "Failed to upload screenshot!";
          AppLog.debug(message);
          // Posted to the main looper with zero delay, so the toast and the view change run on the
          // UI thread whatever thread delivers the result.
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){

            @Override
            public void run() {
              Toast.makeText(overlay.manager.context, message, Toast.LENGTH_SHORT).show();
              final int visibility = overlay.view.getVisibility();
              overlay.view.setVisibility(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }

          }, 0);
        }

      });
    
  }

}
