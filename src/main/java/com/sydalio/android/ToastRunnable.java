/*
 * Shows the text as a short toast using the context reached through parent.owner.contextHolder;
 * JiraIssueTask posts it to the main handler.
 */
package com.sydalio.android;

import android.widget.Toast;

public class ToastRunnable implements Runnable {

    public final JiraIssueTask parent;
    public final String text;

    public ToastRunnable(JiraIssueTask parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public final void run() {
        Toast.makeText(this.parent.owner.contextHolder.context, this.text, Toast.LENGTH_SHORT).show();
    }
}
