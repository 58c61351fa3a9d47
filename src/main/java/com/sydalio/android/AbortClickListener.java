/*
 * Click handler for a confirmation dialog's abort button: it cancels the close countdown and then
 * dismisses the dialog.
 */
package com.sydalio.android;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class AbortClickListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final Dialog dialog;

    public AbortClickListener(
        @NonNull CloseCountdownTimer timer,
        @NonNull Dialog dialog
    ) {
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View currentView) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, currentView);
        // Cancelling first stops the timer from reaching onFinish, which would save the draft-mode
        // settings and exit the process.
        timer.cancel();
        dialog.dismiss();
    }
}
