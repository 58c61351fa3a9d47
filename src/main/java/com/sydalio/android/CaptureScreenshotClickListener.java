/*
 * Handles a tap on the screenshot option of the draft menu by building a CaptureScreenshotOverlay
 * from the capture layout and making it the manager's active menu. The overlay offers a text field
 * for the screen name and a hidden spinner of the manager's screen tags; a selected tag is passed
 * to the text field through SpinnerTextSync, and a button toggles the spinner. On an Android R
 * emulator the spinner's touches are also routed to SpinnerDropdownTouchListener with a separate
 * ListView. Cancel gets an OverlayCloseClickListener and confirm hands the overlay and text field
 * to ScreenshotUploadClickListener. Unlike the branch and issue listeners, the previous menu is
 * removed only after the new view exists.
 */
package com.sydalio.android;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class CaptureScreenshotClickListener implements View.OnClickListener {

    /**
     * Draft menu whose manager holds the screen tags and the active menu slot.
     */
    public final DraftMenuOverlay overlay;

    public CaptureScreenshotClickListener(DraftMenuOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the Embrace SDK hook before any early return below.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        OverlayManager manager = this.overlay.manager;
        // Check if the overlay is already active
        if(manager.menu != null && manager.menu instanceof CaptureScreenshotOverlay) {
            AppLog.debug("CaptureScreenshotOverlay already active");
            return;
        }

        // The current menu stays open during the build, so if createOverlay returns null the user
        // keeps the previous menu.
        boolean success = false;
        // Open the capture screenshot overlay
        CaptureScreenshotOverlay captureScreenshotOverlay = new CaptureScreenshotOverlay(manager);

        // Overlay starts its view as null, so this branch is taken only if the
        // CaptureScreenshotOverlay constructor assigns one.
        if(captureScreenshotOverlay.view != null) {
            AppLog.debug("Create Capture Screenshot Overlay is already active! Can't add!");
        }
        else {
            ViewGroup captureScreenshotView = manager.createOverlay(R.layout.sydalio_overlay_capture_screenshot);
            captureScreenshotOverlay.view = captureScreenshotView;
            success = captureScreenshotView != null;
            if(!success) {
                AppLog.debug("Issue Capture Screenshot Overlay couldn't be added.");
            }
            else {
                // Text field containing the screen name
                EditText screenNameEditText = captureScreenshotView.findViewById(R.id.sydalio_screen_name_edit_text);
                // Cleared so each new capture overlay starts with no screen name.
                screenNameEditText.setText("");

                // Add the existing ScreenTags to a dropdown whose selection is updating editText with screen name
                Spinner dropdown = captureScreenshotOverlay.view.findViewById(R.id.sydalio_spinner_screentag_select);
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(captureScreenshotOverlay.view.getContext(), R.layout.sydalio_spinner_item);
                // Each screen tag in the manager becomes one spinner entry, in the collection's
                // iteration order.
                for(String key : this.overlay.manager.screenTags) {
                    adapter.add(key);
                }
                adapter.setDropDownViewResource(R.layout.sydalio_spinner_dropdown_item);
                dropdown.setAdapter(adapter);
                // The spinner starts hidden; the select-screen-name button below is wired to
                // toggle it.
                dropdown.setVisibility(View.GONE);
                // The text field, not the spinner, is what ScreenshotUploadClickListener receives,
                // so a tag reaches the upload only through this sync.
                dropdown.setOnItemSelectedListener(new SpinnerTextSync(screenNameEditText));

                // False only on Android R when ALDeviceUtil reports an emulator
                boolean overlayOpened = Build.VERSION.SDK_INT != Build.VERSION_CODES.R || !ALDeviceUtil.isEmulator();

                // Back the dropdown with a separate ListView
                if(!overlayOpened) {
                    // Reached only when overlayOpened is false, for example on an Android R
                    // emulator; touches on the spinner then go to SpinnerDropdownTouchListener
                    // along with this list, the overlay and the text field.
                    ListView itemsListView = new ListView(captureScreenshotOverlay.view.getContext());
                    itemsListView.setBackgroundColor(captureScreenshotOverlay.view.getResources().getColor(R.color.sydalio_blue, captureScreenshotOverlay.view.getContext().getTheme()));
                    dropdown.setOnTouchListener(new SpinnerDropdownTouchListener(captureScreenshotOverlay, dropdown, itemsListView, screenNameEditText));
                }

                // Cancel the capture
                Button cancelCapture = captureScreenshotOverlay.view.findViewById(R.id.sydalio_button_cancel_capture);
                cancelCapture.setOnClickListener(new OverlayCloseClickListener(captureScreenshotOverlay));

                // Toggle the screen name dropdown
                Button openDraftOptions = captureScreenshotOverlay.view.findViewById(R.id.sydalio_button_select_screen_name);
                // The toggle listener gets the button, the spinner and the overlayOpened flag
                // computed above.
                openDraftOptions.setOnClickListener(new SpinnerToggleClickListener(openDraftOptions, dropdown, overlayOpened));

                // Capture the Screenshot
                Button confirmCapture = captureScreenshotOverlay.view.findViewById(R.id.sydalio_button_confirm_capture);
                // Confirm passes the overlay and the screen name field on to the upload listener.
                confirmCapture.setOnClickListener(new ScreenshotUploadClickListener(captureScreenshotOverlay, screenNameEditText));
            }
        }
        // Only now is the old menu removed and replaced, so a failed build leaves it untouched.
        if(success) {
            // Close the currently shown overlay
            if (manager.menu != null) {
                manager.menu.remove();
            }
            manager.menu = captureScreenshotOverlay;
        }
    }
}
