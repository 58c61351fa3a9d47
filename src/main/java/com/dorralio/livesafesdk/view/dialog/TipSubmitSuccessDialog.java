/*
 * Builds the confirmation dialog from two strings passed to its constructor, which only stores
 * them. When the dialog is first shown, onCreate drops the title bar and fills the layout's two
 * text views. The OK button dismisses the dialog and passes nothing back.
 */
package com.dorralio.livesafesdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorralio.livesafesdk.R;

/**
 * Shown once a tip is submitted: the organization's confirmation and the invitation to chat
 * about the tip; OK closes it.
 */
public class TipSubmitSuccessDialog extends Dialog {
    private final String chatText;
    private final String message;

    public TipSubmitSuccessDialog(@NonNull Context context, String chatText, String message) {
        super(context);
        this.chatText = chatText;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip_submit_success);
        ((TextView) findViewById(R.id.tip_submit_success_message)).setText(message);
        ((TextView) findViewById(R.id.tip_submit_success_chat_text)).setText(chatText);
        ((Button) findViewById(R.id.tip_submit_success_ok)).setOnClickListener(v -> dismiss());
    }
}
