/*
 * Dismiss listener that cancels its countdown timer, so a closed confirmation dialog can no longer
 * reach the timer's onFinish.
 */
package com.sydalio.android;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

public class CountdownCancelListener implements DialogInterface.OnDismissListener {
    public final CountDownTimer timer;

    public CountdownCancelListener(
        @NonNull CloseCountdownTimer timer
    ) {
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface currentDialog) {
        timer.cancel();
    }
}
