/*
 * Holds the draft-mode state for one prompt and builds the PIN dialog that turns draft mode on or
 * off. The same dialog serves both directions: draftModeEnabled picks the enable or disable
 * wording. A branch picker is shown only when turning draft mode on with a branch list and a
 * selected branch. Confirming hands the PIN field, branch field and dialog to
 * PinConfirmClickListener, which opens the confirmation step. Branch edits are checked by
 * BranchNameWatcher against getBranchNames.
 */
package com.sydalio.android;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class DraftModeDialog {
    // The configuration of the current project.
    public final ProjectConfig config;

    // Draft mode enabled currently enabled?
    public final boolean draftModeEnabled;

    // The branches to check out in draft mode (if applicable).
    @Nullable
    public final List<Branch> branches;

    // The currently selected branch (if applicable).
    @Nullable
    public final String selectedBranch;

    /**
     * Typed as OverlayHost but always an InternalPair, since the constructor only takes one.
     * Callers cast it back to reach the owner and its overlay.
     */
    public final OverlayHost host;

    public DraftModeDialog(
        @NonNull ProjectConfig config,
        boolean draftModeEnabled,
        @Nullable String selectedBranch,
        @Nullable List branches,
        @NonNull InternalPair host
    ) {
        this.config = config;
        this.draftModeEnabled = draftModeEnabled;
        this.branches = branches;
        this.host = host;
        DialogTimerHolder holder = new DialogTimerHolder();
        new DialogDelayTimer(holder, this);
        this.selectedBranch = selectedBranch;
    }

    /**
     * Collects the display names of the branches in list order, keeping duplicates. It returns an
     * empty list when hasBranches is false, which includes a list that has no selected branch.
     */
    public ArrayList getBranchNames() {
        ArrayList names = new ArrayList<>();
        if (hasBranches()) {
            for (Branch item : this.branches) {
                names.add(item.name);
            }
        }
        return names;
    }

    public void showDialog(@NonNull FragmentActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.al_enable_draft_mode_dialog);

        final TextView title = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_title);
        final TextView description = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_desc);
        final TextView note = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_note);
        final int dialogTypeId = this.draftModeEnabled
            ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE
            : R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE;
        final String dialogTypeLocalized = activity.getString(dialogTypeId);
        // Upper-cases only the first character, so "enable" becomes "Enable". The localized string
        // must not be empty, or substring throws.
        final String dialogTypeLocalizedUpper =
            dialogTypeLocalized.substring(0, 1).toUpperCase() + dialogTypeLocalized.substring(1);
        title.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_TITLE, dialogTypeLocalizedUpper));
        description.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_PIN_EXPLANATION, dialogTypeLocalized));
        note.setText(HtmlCompat.fromHtml(
            activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CLOSING_NOTE, dialogTypeLocalized),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ));

        final EditText password = (EditText) dialog.findViewById(R.id.sydalio_password);
        // Focus starts in the PIN field, and the soft input mode set after show keeps the keyboard
        // up for it.
        password.requestFocus();

        final View branchingArea = (View) dialog.findViewById(R.id.draft_mode_dialog_branch_section);
        // The picker is hidden when disabling draft mode, yet the adapter and watcher below are
        // still attached whenever hasBranches is true.
        branchingArea.setVisibility(this.hasBranches() && !this.draftModeEnabled ? View.VISIBLE : View.GONE);
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) dialog.findViewById(
            R.id.draft_menu_branching_auto_complete_tv
        );
        if (this.hasBranches()) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                dialog.getContext(),
                R.layout.al_draft_mode_dialog_autocomplete_dropdown,
                this.getBranchNames()
            );
            for (final Branch item : this.branches) {
                // selectedBranch holds a branch id and is matched against ids, but the field shows
                // the branch name. hasBranches guarantees selectedBranch is non-null here. If
                // several branches share the id, the last one wins.
                if (this.selectedBranch.equals(item.id)) {
                    autoCompleteTextView.setText(item.name);
                }
            }
            autoCompleteTextView.setDropDownBackgroundResource(R.drawable.sydalio_spinner_selector);
            autoCompleteTextView.setAdapter(adapter);
            // No keyboard appears on focus; choosing happens through the dropdown opened by the
            // click listener.
            autoCompleteTextView.setShowSoftInputOnFocus(false);

            // Clicking the view will filter show a list of the possible entries.
            autoCompleteTextView.setOnClickListener(new BranchDropdownClickListener(dialog, activity, adapter));

            // Pop up an error if the user edits the contents of this field to an invalid value.
            final TextInputLayout branchNameInputLayout = dialog.findViewById(
                R.id.draft_menu_branching_auto_complete_tv_text_input_layout
            );
            autoCompleteTextView.addTextChangedListener(new BranchNameWatcher(this, branchNameInputLayout, dialog));
        }

        final Button confirmButton = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_ok);
        confirmButton.setText(activity.getString(
            R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ACTION_ENABLE_DRAFT_MODE,
            dialogTypeLocalized)
        );
        // The auto-complete view is passed even when no branches exist; the listener then skips
        // the branch check.
        confirmButton.setOnClickListener(new PinConfirmClickListener(this, password, autoCompleteTextView
                , dialog, activity
        ));
        final Button abortButton = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_abort);
        abortButton.setOnClickListener(new DismissClickListener(dialog));
        ((InternalPair) host).owner.hideOverlay();
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public boolean hasBranches() {
        // All three conditions must hold: a null or empty list, or no selected branch, counts as
        // having no branches.
        return this.branches != null && !this.branches.isEmpty() && this.selectedBranch != null;
    }
}
