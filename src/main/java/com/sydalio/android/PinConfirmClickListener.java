/*
 * Handles the PIN dialog's confirm button. It checks the PIN and, when branches are offered, that
 * the typed branch name exists. It then dismisses the dialog and posts the confirmation step to
 * the UI thread.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class PinConfirmClickListener implements View.OnClickListener {
    public final DraftModeDialog draftMode;
    public final EditText pinInput;
    public final AutoCompleteTextView branchView;
    public final Dialog dialog;
    public final Activity activity;

    public PinConfirmClickListener(
        @NonNull DraftModeDialog draftMode,
        @NonNull EditText pinInput,
        @NonNull AutoCompleteTextView branchView,
        @NonNull Dialog dialog,
        @NonNull FragmentActivity activity
    ) {
        this.draftMode = draftMode;
        this.pinInput = pinInput;
        this.branchView = branchView;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View currentView) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, currentView);
        // The PIN is the first four characters of the project's language value, compared ignoring
        // case. A language shorter than four characters makes substring throw.
        boolean isPinValid = pinInput.getText().toString()
            .equalsIgnoreCase(draftMode.config.getLanguage().substring(0, 4));
        String branchName = branchView.getText().toString();
        final boolean branchExists = draftMode.getBranchNames().contains(branchName);
        // With branches, a correct PIN alone is not enough. An unknown branch name leaves the
        // dialog open and sets no message here.
        if (isPinValid && (!draftMode.hasBranches() || (draftMode.hasBranches() && branchExists))) {
            dialog.dismiss();
            Branch branch = null;
            if (draftMode.hasBranches()) {
                // Picks the first branch whose name matches. The branch stays null when the dialog
                // has no branches.
                for (Branch item : draftMode.branches) {
                    if (item.name.equals(branchName)) {
                        branch = item;
                        break;
                    }
                }
            }

            final Activity act = activity;
            act.runOnUiThread(new ConfirmationDialogRunnable(draftMode, act, branch));
        } else if (!isPinValid) {
            // A wrong PIN shows its error on the PIN's input layout, whatever the branch state.
            final TextInputLayout layout = dialog.findViewById(R.id.text_input_layout);
            layout.requestFocus();
            layout.setError(pinInput.getContext()
                    .getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_WRONG_PIN));
        }
    }
}
