/*
 * Click handler for the branch autocomplete field that hides the soft keyboard and resets the
 * adapter's filter so the full list of branch names is offered again.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class BranchDropdownClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final ArrayAdapter adapter;

    public BranchDropdownClickListener(
        @NonNull Dialog dialog,
        @NonNull FragmentActivity activity,
        @NonNull ArrayAdapter adapter
    ) {
        this.dialog = dialog;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View currentView) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, currentView);
        final View currentFocus = dialog.getCurrentFocus();
        // A dialog with nothing focused has no window token to pass, so the keyboard is hidden
        // only when some view holds focus.
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // A null constraint makes ArrayAdapter's filter restore every original entry, undoing any
        // narrowing from earlier typing.
        adapter.getFilter().filter(null);
    }
}
