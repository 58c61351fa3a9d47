/*
 * Builds and shows the confirmation step that follows a correct PIN; it is posted to the UI thread
 * with runOnUiThread. It starts a CloseCountdownTimer on the dialog's countdown text and fills the
 * intro and outro texts with the enable or disable wording. It then wires the buttons: close saves
 * the branch, toggles and persists draft mode, then ends the process; abort gets an
 * AbortClickListener holding the timer and dialog. A CountdownCancelListener with the same timer
 * is set as the dismiss listener.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class ConfirmationDialogRunnable implements Runnable {
    public final DraftModeDialog draftMode;
    public final Activity activity;
    /**
     * The branch to save on confirm. It is null when the PIN dialog offered no branches.
     */
    public final Branch branch;

    public ConfirmationDialogRunnable(
        @NonNull DraftModeDialog draftMode,
        @NonNull Activity activity,
        Branch branch
    ) {
        this.draftMode = draftMode;
        this.activity = activity;
        this.branch = branch;
    }

    @Override
    public void run() {
        Context context = activity;
        final Dialog confirmationDialog = new Dialog(context);
        // setCancelable(false) keeps back presses and outside taps from closing this dialog.
        confirmationDialog.setCancelable(false);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setContentView(R.layout.al_enable_draft_mode_dialog_confirmation);

        final TextView closingCountdown = confirmationDialog.findViewById(
            R.id.enableDraftModeDialogConfirmationWillCloseInXSeconds
        );
        // The timer starts before the dialog is shown. With no interaction, it toggles draft mode
        // and exits after 59 seconds.
        final CloseCountdownTimer confirmationTimer = new CloseCountdownTimer(this, closingCountdown);
        confirmationTimer.start();

        TextView contentIntro = confirmationDialog.findViewById(R.id.enable_draft_mode_confirmation_close_application_question);
        TextView contentOutro = confirmationDialog.findViewById(R.id.enable_draft_mode_dialog_confirmation_reopen_application);

        // draft mode ON - disable text
        final int titleResIDtoUse = draftMode.draftModeEnabled
            ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE
            : R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE;
        String draftModeChangeType = context.getString(titleResIDtoUse);
        contentIntro.setText(context.getString(
            R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_CLOSE_APPLICATION_QUESTION,
            draftModeChangeType
        ));
        String reopenApp = context.getString(
            R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION,
            draftModeChangeType
        );
        int reopenLabelResId = R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION;
        contentOutro.setText(reopenLabelResId);
        contentOutro.setText(reopenApp);

        Button okButton = confirmationDialog.findViewById(R.id.sydalio_button_close);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                // These are the same steps as CloseCountdownTimer.onFinish, except that the branch
                // is saved as given, even when draft mode is being turned off. The cast of host
                // holds for any DraftModeDialog, because its constructor only accepts an
                // InternalPair.
                InternalPair pair = (InternalPair) draftMode.host;
                pair.other.deviceUtil.saveCurrentBranch(branch);
                ALInternal internal = pair.owner;
                internal.setDraftMode(!draftMode.draftModeEnabled);
                SharedPreferences.Editor editor = internal.deviceUtil.preferenceHolder.prefs.edit();
                // Persisted with commit, which blocks until the value is written, because
                // System.exit follows immediately.
                editor.putBoolean("isInDraftMode", internal.draftMode);
                editor.commit();
                System.exit(0);
            }
        });
        Button abortButton = confirmationDialog.findViewById(R.id.sydalio_button_abort);
        abortButton.setOnClickListener(new AbortClickListener(confirmationTimer, confirmationDialog));
        confirmationDialog.setOnDismissListener(new CountdownCancelListener(confirmationTimer));
        ((InternalPair) draftMode.host).owner.hideOverlay();
        confirmationDialog.show();
        Window window = confirmationDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
