/*
 * One-shot timer that, once started, waits five seconds and then asks its DraftModeDialog to show
 * its dialog; its ticks do nothing.
 */
package com.sydalio.android;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

public class DialogDelayTimer extends CountDownTimer {
    public final DialogTimerHolder timerHolder;
    public final DraftModeDialog draftMode;

    public DialogDelayTimer(
        @NonNull DialogTimerHolder timerHolder,
        @NonNull DraftModeDialog draftMode
    ) {
        // fires once after 5 seconds
        super(5 * 1000, 5 * 1000);
        this.timerHolder = timerHolder;
        this.draftMode = draftMode;
    }

    @Override
    public void onFinish() {
        draftMode.showDialog(null);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
