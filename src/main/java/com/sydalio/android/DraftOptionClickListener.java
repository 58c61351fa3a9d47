/*
 * Click handler that turns the branch chosen in a spinner into a confirmation dialog with a
 * countdown. On click it captures the selected name, removes the owning overlay and builds the
 * dialog on the current activity's UI thread. The dialog then ends one of two ways. Either the
 * close button or the timer's end looks the branch up through the manager, saves it and exits the
 * application. Otherwise the abort button or any dismissal cancels the timer and nothing is saved.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class DraftOptionClickListener implements View.OnClickListener {

  public final Spinner spinner;
  public final IssueOverlayCompat owner;

  @Override
  public final void onClick(View p1) {
    ViewSwazzledHooks.OnClickListener._preOnClick(this, p1);
    // The selection is read before the overlay holding the spinner is removed on the next line.
    final String selectedItem = (String)spinner.getSelectedItem();
    owner.remove();
    Activity context = owner.manager.deviceUtil.getCurrentActivity();
    // runOnUiThread runs the dialog setup on the activity's main thread, where the dialog and its
    // views are built and touched.
    context.runOnUiThread(new Runnable() {

        @Override
        public void run() {
          
          final Context activity = context;
          final Dialog dialog = new Dialog(activity);
          // Back presses and outside touches cannot dismiss the dialog, so it ends only through
          // its two buttons or the countdown.
          dialog.setCancelable(false);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView((int)R.layout.al_enable_draft_mode_dialog_confirmation);
          Button closeAppButton = dialog.findViewById(R.id.sydalio_button_close);
          Button abortButton = dialog.findViewById(R.id.sydalio_button_abort);
          final TextView willCloseInXSeconds = dialog.findViewById(R.id.enableDraftModeDialogConfirmationWillCloseInXSeconds);
          // Counts down 59 seconds with a tick every second, updating the visible message each
          // time.
          final CountDownTimer timer = new CountDownTimer(59000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
              // The integer division rounds down, so one is added to show whole seconds left. For
              // example, 58995 ms gives 58 + 1 = 59, and 400 ms gives 0 + 1 = 1.
              long sec = (millisUntilFinished / 1000) + 1;
              willCloseInXSeconds.setText(HtmlCompat.fromHtml(activity.getString(R.string.ID_SYDALIO_DRAFTMENU_BRANCH_DIALOG_CONFIRMATION_WILL_CLOSE_IN_X_SECONDS, new Object[] { selectedItem, sec }), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            // Reaching the end without a button press takes the same path as the close button,
            // saving the selected branch and exiting.
            @Override
            public void onFinish() {
              final Branch branch = owner.manager.findBranch(selectedItem);
              owner.manager.deviceUtil.saveCurrentBranch(branch);
              owner.manager.deviceUtil.exitApplication();
            }

          };

          TextView checkBranchMessageText = dialog.findViewById(R.id.enable_draft_mode_confirmation_close_application_question);
          TextView reopenApplicationText = dialog.findViewById(R.id.enable_draft_mode_dialog_confirmation_reopen_application);
          String descriptionText = activity.getString(R.string.ID_SYDALIO_DRAFTMENU_BRANCH_DIALOG_TITLE, selectedItem);
          checkBranchMessageText.setText(descriptionText);
          String text = activity.getString(R.string.ID_SYDALIO_DRAFTMENU_BRANCH_DIALOG_BODY);
          reopenApplicationText.setText(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION);
          reopenApplicationText.setText(text);

          // Abort cancels the timer before dismissing, so the countdown cannot later save a branch
          // and exit the app.
          abortButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View p1) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, p1);
                timer.cancel();
                dialog.dismiss();
              }
            });
          // Looks the branch up by the spinner's text at click time, then saves it before the
          // application exits.
          closeAppButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View p1) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, p1);
                final Branch branch = owner.manager.findBranch(selectedItem);
                owner.manager.deviceUtil.saveCurrentBranch(branch);
                owner.manager.deviceUtil.exitApplication();
              }
            });

          // Cancelling on any dismissal stops a hidden dialog's timer from still firing onFinish.
          dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface p1) {
                timer.cancel();
              }
            });
          // The timer starts before the dialog is shown.
          timer.start();

          dialog.show();
          dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
      });
  }

  public DraftOptionClickListener(IssueOverlayCompat owner, Spinner spinner) {
    super();
    this.owner = owner;
    this.spinner = spinner;
  }

}
