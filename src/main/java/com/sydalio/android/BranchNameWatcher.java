/*
 * Checks the branch field of the draft-mode dialog after every edit. The typed text is compared
 * with the dialog's branch names, and the surrounding input layout shows an error when it matches
 * none of them.
 */
package com.sydalio.android;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class BranchNameWatcher implements TextWatcher {
    public final DraftModeDialog draftMode;
    public final TextInputLayout layout;
    public final Dialog dialog;

    public BranchNameWatcher(
        @NonNull DraftModeDialog draftMode,
        @NonNull TextInputLayout layout,
        @NonNull Dialog dialog
    ) {
        this.draftMode = draftMode;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String name = editable.toString();
        String error = "";
        // The match is exact and case-sensitive through List.contains. If the dialog has no
        // branches, the name list is empty and every value is flagged. A valid name sets the empty
        // string, which replaces any earlier message.
        if (!draftMode.getBranchNames().contains(name)) {
            error = dialog.getContext()
                .getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CHANGE_BRANCH_ERROR_BRANCH_DOES_NOT_EXIST);
        }
        layout.setError(error);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
