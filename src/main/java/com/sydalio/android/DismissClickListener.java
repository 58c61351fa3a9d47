/*
 * Click handler that dismisses its dialog and is used for the PIN dialog's abort button; any
 * dismiss listener set on that dialog then runs.
 */
package com.sydalio.android;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(
        @NonNull Dialog dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View currentView) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, currentView);
        dialog.dismiss();
    }
}
