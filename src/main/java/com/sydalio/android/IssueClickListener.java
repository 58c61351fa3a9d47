/*
 * Handles a tap on the issue option of the draft menu by replacing the manager's current menu with
 * an IssueOverlay built from the issue creation layout. The title and description fields are
 * looked up in the new view and passed with the overlay to IssueTagClickListener on the confirm
 * button, while cancel gets an OverlayDismissListener. Any menu of another kind is removed before
 * the build, and the overlay is stored in the manager's menu field only when its view was created.
 */
package com.sydalio.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

/**
 * Opens the issue creation overlay
 */
public class IssueClickListener implements View.OnClickListener {

    public final DraftMenuOverlay overlay;

    public IssueClickListener(DraftMenuOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the Embrace SDK hook before any early return below.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        boolean success = false;
        OverlayManager manager = this.overlay.manager;
        if (manager.menu != null) {
            // Repeat taps while an IssueOverlay is shown return early without rebuilding it.
            if(manager.menu instanceof IssueOverlay) {
                AppLog.debug("CaptureScreenshotOverlay already active");
                return;
            }
            manager.menu.remove();
        }

        // Open the Menu when an Issue is going to be created
        IssueOverlay issueOverlay = new IssueOverlay(manager);

        // Overlay starts its view as null, so this branch is taken only if the IssueOverlay
        // constructor assigns one.
        if(issueOverlay.view != null) {
            AppLog.debug("Create Issue Overlay is already active! Can't add!");
        }
        else {
            // A null result leaves success false, so the manager's menu field is not replaced.
            ViewGroup issueCreationView = manager.createOverlay(R.layout.sydalio_issue_creation_overlay);
            issueOverlay.view = issueCreationView;
            success = issueCreationView != null;
            if(!success) {
                AppLog.debug("Issue Creation Overlay couldn't be added.");
            }
            else {
                // Both fields come from the same new view; the confirm listener keeps references
                // to them together with the overlay.
                EditText titleEditText = issueCreationView.findViewById(R.id.sydalio_edit_text_title);
                EditText descriptionEditText = issueOverlay.view.findViewById(R.id.sydalio_edit_text_description);

                Button cancelIssueButton = issueOverlay.view.findViewById(R.id.sydalio_button_cancel_issue);
                cancelIssueButton.setOnClickListener(new OverlayDismissListener(issueOverlay));

                Button confirmIssueButton = issueOverlay.view.findViewById(R.id.sydalio_button_confirm_issue);
                confirmIssueButton.setOnClickListener(new IssueTagClickListener(issueOverlay, titleEditText, descriptionEditText));
            }
        }
        // Only a built overlay becomes the manager's menu; any menu still referenced there is
        // removed first.
        if (success) {
            if (manager.menu != null) {
                manager.menu.remove();
            }
            manager.menu = issueOverlay;
        }
    }
}
