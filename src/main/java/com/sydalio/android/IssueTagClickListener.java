/*
 * Click handler that builds a JiraIssueTask from the title and body fields for the owner reached
 * through the overlay's manager, then closes the overlay.
 */
package com.sydalio.android;

import android.view.View;
import android.widget.EditText;

public class IssueTagClickListener implements View.OnClickListener {

    public final IssueOverlay overlay;
    public final EditText titleField;
    public final EditText bodyField;

    public IssueTagClickListener(IssueOverlay overlay, EditText titleField, EditText bodyField) {
        this.overlay = overlay;
        this.titleField = titleField;
        this.bodyField = bodyField;
    }

    @Override
    public final void onClick(View v) {
        String title = titleField.getText().toString();
        String body = bodyField.getText().toString();

        // Assumes the manager's host is an ALInternalHolder; any other host throws
        // ClassCastException.
        ALInternalHolder host = (ALInternalHolder) this.overlay.manager.host;
        ALInternal owner = host.internal;
        if (!owner.database.isOpen()) {
            AppLog.error("Trying to request an issue tag before DB is ready");
        } else {
            JiraIssueTask task = new JiraIssueTask(owner, title, body, owner);

            // runAsync chooses between queueing the task on the worker and running it on the
            // calling thread.
            if (owner.runAsync) {
                owner.postToWorker(task);
            } else {
                task.run();
            }
        }

        // Runs on both branches, so the overlay closes even when no task was created.
        this.overlay.remove();
    }
}
