/*
 * Shows the chat screen for one tip. It reads the tip ID, tip type and flags from the launch
 * intent, fails fast if the ID is missing, and then builds the view and loads the tip. The tip
 * comes from the `tip` field if it already holds a typed tip, otherwise from ChatWebService.
 * Activity lifecycle events are forwarded to ChatView, and the pending fetch is cancelled on
 * destroy. An optional post-submission popup changes the analytics screen name when it is
 * dismissed.
 */
package com.dorralio.livesafesdk.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.ThemedActivity;
import com.dorralio.livesafesdk.tip.Media;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.tip.TipType;
import com.dorralio.livesafesdk.utils.ActivityHelper;
import com.dorralio.livesafesdk.utils.AnalyticsUtils;
import com.dorralio.livesafesdk.utils.Validate;
import com.dorralio.livesafesdk.view.dialog.TipSubmitSuccessDialog;

import rx.Subscription;
import rx.functions.Action1;

/**
 * {@link android.app.Activity} that displays the list of chats of a tip.
 */
public class ChatActivity extends ThemedActivity implements DialogInterface.OnDismissListener {

    /**
     * These intent keys are written by createIntent and read in onCreate, showChatPopup and
     * updateActionBar, so each key must stay identical on both sides.
     */
    protected static final String TIP_ID_EXTRA = "tipIdExtra";
    protected static final String TIP_TYPE_EXTRA = "tipTypeExtra";
    protected static final String SHOW_POPUP_EXTRA = "showPopupExtra";
    protected static final String ACTION_BAR_TITLE_EXTRA = "actionBarTitleExtra";

    protected long tipId;
    protected Tip tip;
    protected boolean showChatPopup;

    protected ChatView chatView;

    private String screenName;

    private Subscription tipSubscription;

    /**
     * Requires an existing user and non-null arguments. Only the tip's ID, type and popup flag go
     * into the intent, not the Tip itself, so the activity normally fetches the tip again.
     */
    public static Intent createIntent(Context context, Tip tip, boolean showPopup) {
        Validate.userExists();

        Validate.notNull(context, "context");
        Validate.notNull(tip, "tip");

        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(TIP_ID_EXTRA, tip.getId());
        intent.putExtra(TIP_TYPE_EXTRA, tip.getType());
        intent.putExtra(SHOW_POPUP_EXTRA, showPopup);

        return intent;
    }

    /**
     * Delegates with showPopup false, so no confirmation dialog appears.
     */
    public static Intent createIntent(Context context, Tip tip) {
        Validate.userExists();
        return createIntent(context, tip, false);
    }

    /**
     * The title extra is stored even when actionBarTitle is null. Its key is then present, so
     * updateActionBar's hasExtra check passes.
     */
    public static Intent createIntent(Context context, Tip tip, @Nullable String actionBarTitle) {
        Intent intent = createIntent(context, tip);
        intent.putExtra(ACTION_BAR_TITLE_EXTRA, actionBarTitle);
        return intent;
    }

    /**
     * Empty hook, called at the end of onCreate after the view is built and the tip load has
     * started.
     */
    @Override
    public void customize() {

    }

    /**
     * @return the tip ID from the intent
     */
    private long getTipId() {
        // -1 is the sentinel that validateIntent rejects when the ID extra is absent.
        return getIntent().getLongExtra(TIP_ID_EXTRA, -1);
    }

    private void showPushDisabledPopup() {
        // The message and title are picked by the same isZensaRixApp check, so they always come as
        // a matching pair.
        int messageId = ThemedActivity.isZensaRixApp(this) ? R.string.activity_chat_push_notification_disabled_message_zensarix_app : R.string.activity_chat_push_notification_disabled_message;

        int titleId = ThemedActivity.isZensaRixApp(this) ? R.string.activity_chat_push_notification_disabled_title_zensarix_app : R.string.activity_chat_push_notification_disabled_title;

        new AlertDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(true)
                .setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system details page, where the user can turn
                        // notifications back on.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.parse("package:" + ChatActivity.this.getPackageName());
                        intent.setData(uri);
                        ChatActivity.this.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * @throws IllegalStateException if there's no tip ID
     */
    private void validateIntent() {
        if (tipId == -1) {
            throw new IllegalStateException("Invalid intent to start activity! " + "Did you forget to call ChatActivity.createIntent?");
        }
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * Show the tip for this chat, loading it from the server if needed.
     */
    public void getTip() {
        // A typed tip already in the field is shown directly. Its media types are refreshed first,
        // and no subscription is created.
        if (tip != null && tip.getType() != null) {
            for (Media media : tip.getMedia()) {
                media.updateMediaType();
            }

            chatView.hideProgress();
            chatView.addTip(tip);
        } else {
            // The subscription is kept so that onDestroy can cancel a fetch still in flight.
            tipSubscription = new ChatWebService(this).getTip(tipId).subscribe(new Action1<Tip>() {
                @Override
                public void call(Tip newTip) {
                    // The fetched tip is cached, so a later getTip call takes the direct branch.
                    tip = newTip;
                    chatView.hideProgress();
                    chatView.addTip(newTip);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    // The progress indicator is hidden on failure too, so the spinner never stays
                    // up. The user sees a toast instead.
                    chatView.hideProgress();
                    Toast.makeText(ChatActivity.this, R.string.activity_chat_fetch_error, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void initView() {
        setContentView(R.layout.ls_activity_chat);

        ActivityHelper.hideKeyboard(this);

        chatView = (ChatView) findViewById(R.id.chatView);
        // The spinner stays visible until either branch of getTip hides it.
        chatView.showProgress();

        if (showChatPopup) {
            showChatPopup(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Validate.userExists();

        tipId = getTipId();
        showChatPopup = getIntent().getBooleanExtra(SHOW_POPUP_EXTRA, false);
        // The confirmation screen name is tracked while the popup is up. onDismiss resets it to
        // "TipChat".
        screenName = showChatPopup ? "Report_tipSubmitConfirm" : "TipChat";

        // Runs after tipId is read but before the view and network work, so an intent not built by
        // createIntent throws before anything loads.
        validateIntent();
        initView();
        getTip();
        customize();

        // Prompt to enable notifications if they are turned off
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showPushDisabledPopup();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing the submit popup moves analytics to the ordinary chat screen.
        screenName = "TipChat";
        AnalyticsUtils.trackScreen(ZensaRixSDK.getInstance().getTracker(), screenName);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The chat view follows the activity's visible lifetime. It starts after super.onStart and
        // is stopped before super.onStop.
        chatView.onActivityStart();
    }

    @Override
    public void onStop() {
        chatView.onActivityStop();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // This is null when the tip was already set and no fetch was started.
        if (tipSubscription != null) {
            tipSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    public void showChatPopup(Context context) {
        TipType tipType = getIntent().getParcelableExtra(TIP_TYPE_EXTRA);

        // Without a tip type extra there is no chat text to show, so no popup and no dismiss
        // callback occur.
        if (tipType == null) {
            return;
        }

        String chatText = ZensaRixSDK.getInstance().getOrganization().getCustomChatText(tipType.getChatText());

        // Falls back to the default chat string when the organization supplies no custom text for
        // this tip type.
        TipSubmitSuccessDialog dialog = new TipSubmitSuccessDialog(this, (chatText == null) ? context.getString(R.string.default_chat_with_text) : chatText, ZensaRixSDK.getInstance().getOrganization().getCustomization().getTipSubmittedPopupMessage());

        // Routes the dialog's dismissal to this activity's onDismiss for screen tracking.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void updateActionBar() {
        super.updateActionBar();

        // The title is only overridden when the extra key exists and the theme provides a support
        // action bar.
        if (getIntent().hasExtra(ACTION_BAR_TITLE_EXTRA) && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra(ACTION_BAR_TITLE_EXTRA));
            customizeText(getSupportActionBar());
        }
    }

}
