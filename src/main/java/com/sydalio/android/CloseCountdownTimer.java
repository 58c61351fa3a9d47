/*
 * Runs the 59-second automatic close of the confirmation dialog, ticking once per second. Each
 * tick rewrites the countdown text. When time runs out it applies the draft-mode toggle, persists
 * it and ends the process, which is the same outcome as pressing the dialog's close button.
 */
package com.sydalio.android;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

public class CloseCountdownTimer extends CountDownTimer {
    public final ConfirmationDialogRunnable owner;
    public final TextView view;

    public CloseCountdownTimer(
        @NonNull ConfirmationDialogRunnable owner,
        @NonNull TextView view
    ) {
        super(59 * 1000, 1000);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onFinish() {
        DraftModeDialog draftMode = owner.draftMode;
        boolean enable = !draftMode.draftModeEnabled;
        // The chosen branch is saved only when draft mode is being turned on. Turning it off saves
        // null.
        Branch branch = !draftMode.draftModeEnabled ? owner.branch : null;
        InternalPair pair = (InternalPair) draftMode.host;
        pair.other.deviceUtil.saveCurrentBranch(branch);
        ALInternal internal = pair.owner;
        internal.setDraftMode(enable);
        SharedPreferences.Editor editor = internal.deviceUtil.preferenceHolder.prefs.edit();
        editor.putBoolean("isInDraftMode", internal.draftMode);
        // commit writes synchronously, so the flag reaches storage before System.exit ends the
        // process.
        editor.commit();
        System.exit(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int titleResIDtoUse = owner.draftMode.draftModeEnabled
            ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE
            : R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE;
        String draftModeType = owner.activity.getString(titleResIDtoUse);
        // Adds one so the count never shows zero. For example, with 58,400 ms left, 58 + 1 = 59 is
        // displayed.
        String closingText = owner.activity.getString(
            R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_WILL_CLOSE_IN_X_SECONDS,
            draftModeType,
            (millisUntilFinished / 1000) + 1
        );
        view.setText(HtmlCompat.fromHtml(
            closingText,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ));
    }
}
