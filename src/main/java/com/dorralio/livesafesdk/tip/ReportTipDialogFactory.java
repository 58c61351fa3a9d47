/*
 * Builds, but does not show, the two alert dialogs of the tip-report screen from string resources.
 * In the exit warning, only the Exit button runs the caller's listener, while Cancel just
 * dismisses. The upload-failure notice has a title and a single button bound to the caller's
 * listener. Both dialogs are cancelable, and callers must call show() themselves.
 */
package com.dorralio.livesafesdk.tip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorralio.livesafesdk.R;

class ReportTipDialogFactory {

    /**
     * One stateless listener, shared by every exit dialog, that only closes the dialog it was
     * clicked in.
     */
    private static DialogInterface.OnClickListener simpleOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    public static AlertDialog exitWarning(Context context, DialogInterface.OnClickListener act) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.activity_report_tip_popup_exit_msg)
                .setCancelable(true)
                .setPositiveButton(R.string.exit, act)
                .setNegativeButton(R.string.cancel, simpleOnClickListener)
                .create();
    }

    public static AlertDialog tipSubmitFailed(Context context, DialogInterface.OnClickListener act) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.activity_report_tip_upload_failed_popup_title)
                .setMessage(R.string.activity_report_tip_upload_failed_popup_message)
                .setCancelable(true)
                .setPositiveButton(R.string.activity_report_tip_upload_failed_popup_dismiss_button, act)
                .create();
    }

    public ReportTipDialogFactory() {
    }
}
