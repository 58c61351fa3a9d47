/*
 * A chat screen widget: a RecyclerView of the current tip's chats, fetched through ChatWebService,
 * above an input row that builds a Chat and sends it. Child views are looked up in
 * onFinishInflate, which also casts the Context to Activity, so the host must be an Activity. It
 * subscribes to ChatTable insert and upload-start events to scroll to the newest chat, drops those
 * subscriptions on detach and takes them again on reattach. Between onActivityStart and
 * onActivityStop it is registered as a push handler that stores incoming chats for its tip. addTip
 * must run before chats load or can be sent.
 */
package com.dorralio.livesafesdk.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.livesafesdk.rest.helpers.RetryRequestHandler;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.nxtenterprise.notifications.LsPush;
import com.dorralio.nxtenterprise.notifications.PushHandler;
import com.dorralio.nxtenterprise.notifications.PushManager;
import com.dorralio.nxtenterprise.notifications.PushPriority;
import com.dorralio.nxtenterprise.notifications.PushType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Renders a chat layout containing a list of chats and a text field and button to send chats.
 */
public class ChatView extends RelativeLayout implements PushHandler {
    /**
     * Null until addTip; while it is null, refreshChats and handlePush do nothing.
     */
    protected Tip tip;
    protected EditText etInputChat;

    private View chatInputView;

    private RecyclerView chatListView;

    private ImageView bSendChat;

    private ChatAdapter chatAdapter = null;
    private ProgressBar progressBar;

    protected RetryRequestHandler retryRequestHandler;

    /**
     * Both are null only after a detach; onAttachedToWindow takes that as the signal to subscribe
     * again.
     */
    private Subscription uploadStartSubscription;
    private Subscription insertSubscription;


    public ChatView(Context context) {
        super(context);
        inflate(context);
        // No layout inflater calls onFinishInflate on a view built in code, so it is called here;
        // the attribute constructors leave it to the inflater.
        this.onFinishInflate();
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context);
    }

    /**
     * Posting waits until pending layout has run, so the scroll uses the adapter's latest count,
     * e.g. 5 chats scroll to position 4; with 0 chats nothing happens and the spinner stays up.
     */
    private void scrollToBottomAndHideProgress() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
                    chatListView.scrollToPosition(chatAdapter.getItemCount() - 1);
                    hideProgress();
                }
            }
        });
    }

    private void setupEditText() {
        // The button starts disabled. Whitespace-only text still enables it, but getChat then
        // trims the text and rejects it.
        bSendChat.setEnabled(false);
        if (!isChatInputDisabled()){
            etInputChat.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // enabled the send chat button only if there is text in the field
                    bSendChat.setEnabled(s.length() == 0 ? false : true);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etInputChat.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && etInputChat != null) {
                        etInputChat.requestFocus();
                    }
                }
            });
        }else{
            // isChatInputDisabled always returns false here, so this branch runs only when a
            // subclass overrides it.
            chatInputView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the tip to the adapter, shows the input row unless input is disabled, and fetches
     * that tip's chats.
     */
    public void addTip(Tip tip) {
        this.tip = tip;
        chatAdapter.setTip(tip);

        if (tip != null && !isChatInputDisabled()) {
            chatInputView.setVisibility(View.VISIBLE);
        }

        refreshChats();
    }

    @Nullable
    public Chat getChat() {

        // Trimming is only used for the emptiness check; the message itself is the untrimmed text
        // run through scrubMessage, e.g. "  hi " passes because "hi" is non-empty, and "  hi " is
        // scrubbed and sent.
        final String chatMessage = etInputChat.getText().toString().trim();
        if (chatMessage.length() > 0) {
            String text = etInputChat.getText().toString();

            // clear the edit text
            etInputChat.setText("");

            return new Chat.Builder(tip)
                    .setMessage(Chat.scrubMessage(text))
                    .setSender(ZensaRixSDK.getInstance().getUser().getId(), ZensaRixSDK.getInstance().getUser().getName())
                    .setDateCreated(new Date())
                    .build();
        } else {
            // On empty input the user sees a toast and the method returns null, which sendChat
            // treats as nothing to send.
            Toast.makeText(getContext(), "PLACEHOLDER: No chat to add", Toast.LENGTH_LONG).show();
        }

        return null;
    }

    public EditText getEditText() {
        return etInputChat;
    }

    @Override
    public PushPriority getPriority() {
        return PushPriority.BASE;
    }

    @Override
    public boolean handlePush(LsPush push, Context context) {
        // A push is matched on its JSON "eventid" against the tip id; optInt gives 0 when the key
        // is absent. A matching chat is stored as SUCCEEDED, and the insert event then scrolls the
        // list.
        if (tip != null && push.getValueAsJson().optInt("eventid") == tip.getId()) {
            Chat chat = Chat.createChatFromNotification(getContext(), push.getValueAsJson().toString());
            ChatTable.init(getContext()).insert(chat, UploadStatus.SUCCEEDED);
            return true;
        }

        return false;
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        chatListView.setVisibility(View.VISIBLE);
    }

    private void subscribeToChatTable(Context context) {
        // init is called here first, so the getInstance call below finds an instance.
        uploadStartSubscription = ChatTable.init(context).getUploadStartObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat chat) {
                scrollToBottomAndHideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        insertSubscription = ChatTable.getInstance().getInsertObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat chat){
                scrollToBottomAndHideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public void inflate(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ls_chat_view_zensarix, this, true);

        // The subscription is made during construction, before the view is attached, so the first
        // onAttachedToWindow finds both subscriptions set and skips this.
        subscribeToChatTable(context);


        findViewById(R.id.bSendChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChat();
            }
        });

    }

    public boolean isChatInputDisabled(){
        return false;
    }

    public void onActivityStart() {
        // This must be paired with onActivityStop, which removes the handler again.
        PushManager.registerHandler(PushType.LS7_CHAT, this);
        refreshChats();
    }

    public void onActivityStop() {
        PushManager.removeHandler(PushType.LS7_CHAT, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an earlier detach leaves both fields null, so this resubscribes after reattachment
        // without doubling the subscriptions.
        if (uploadStartSubscription == null && insertSubscription == null) {
            subscribeToChatTable(getContext());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (uploadStartSubscription != null) {
            uploadStartSubscription.unsubscribe();
            uploadStartSubscription = null;
        }
        if (insertSubscription != null) {
            insertSubscription.unsubscribe();
            insertSubscription = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        chatListView = (RecyclerView) findViewById(R.id.chat_message_historyList);
        bSendChat = (ImageView) findViewById(R.id.bSendChat);
        chatInputView = findViewById(R.id.lluserInput);
        // The send icon is tinted with a colour selector, so its enabled and disabled states look
        // different.
        ColorStateList bColor = ContextCompat.getColorStateList(getContext(), R.color.selector_chat_send_icon);
        Drawable btn = DrawableCompat.wrap(bSendChat.getDrawable());
        DrawableCompat.setTintList(btn, bColor);
        bSendChat.setImageDrawable(btn);
        etInputChat = (EditText) findViewById(R.id.etInputChat);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        setClickable(true);

        setupEditText();

        chatListView.setClickable(false);
        chatListView.setVerticalScrollBarEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        chatListView.setLayoutManager(layoutManager);
        // Requires an Activity context; any other Context makes this cast throw
        // ClassCastException.
        retryRequestHandler = new RetryRequestHandler((Activity) getContext());


        // The adapter starts empty until populate supplies the fetched chats.
        chatAdapter = new ChatAdapter(getContext(), new ArrayList<Chat>());
        chatListView.setAdapter(chatAdapter);

        chatListView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // scroll to the latest chat when the list's bottom moves up
                if (bottom < oldBottom) {
                    scrollToBottomAndHideProgress();
                }
            }
        });
    }

    public void populate(List<Chat> chats) {
        // Replaces the adapter's contents with the fetched list, then scrolls to its last item.
        chatAdapter.setChats(chats);
        scrollToBottomAndHideProgress();
    }

    public void refreshChats() {
        if (tip != null) {
            // The request goes through retryRequestHandler, with the fetch-error string used when
            // it fails.
            Observable<List<Chat>> upstream = new ChatWebService(getContext()).getChats(tip.getId());
            retryRequestHandler.make(upstream, new Action1<List<Chat>>() {
                @Override
                public void call(List<Chat> chats) {
                    populate(chats);
                }
            },  getContext().getString(R.string.activity_chat_fetch_error));
        }
    }

    public void sendChat() {
        Chat chat = getChat();

        if (chat != null) {
            // tip.getId() needs addTip to have set a tip first; the result callbacks only show
            // toasts.
            chat.send(tip.getId(), new Result<Chat>() {
                @Override
                public void call(Chat chat) {
                    Toast.makeText(getContext(), "Chat Added", Toast.LENGTH_LONG).show();
                }
            }, new Result<Chat>() {
                @Override
                public void call(Chat throwable) {
                    Toast.makeText(getContext(), "Error adding chat", Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    @Override
    public boolean shouldHandlePreviouslyHandledPush() {
        return true;
    }

    public void showProgress() {
        // INVISIBLE keeps the list's layout space while the spinner shows, unlike the GONE used
        // for the input row.
        chatListView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }
}
