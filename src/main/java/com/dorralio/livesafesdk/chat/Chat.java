/*
 * Models one chat message, built from a tip, from a push-notification JSON payload, or through
 * Builder, and able to queue itself for upload. send() inserts the chat into ChatTable at most
 * once and keeps the row id in chatTableId. sendChat then subscribes to ChatTable's shared upload
 * success and fail observables, keeps only events whose chatTableId matches, and starts
 * ChatUploadService with that row id and the auth token id. The first matching result calls its
 * callback and cancels both subscriptions. Fields marked SerializedName map to JSON keys through
 * Gson; transient fields are skipped by Gson and stay local.
 */
package com.dorralio.livesafesdk.chat;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * A chat message. Can be part of a tip.
 */
public class Chat {

    @SerializedName("messageId")
    private long id;

    @SerializedName("text")
    protected String message;

    @SerializedName("userId")
    protected long senderId;

    @SerializedName("senderUserName")
    protected String senderName;

    /**
     * Defaults to the construction time in whole seconds; the division by 1000 drops milliseconds,
     * e.g. 12,345 ms becomes 12.
     */
    @SerializedName("dateCreated")
    protected long dateCreatedInSeconds = new Date().getTime() / 1000;

    @SerializedName("chatType")
    protected ChatType chatType = ChatType.USER;

    // Upload tracking
    protected transient UploadStatus uploadStatus = UploadStatus.SUCCEEDED;
    /**
     * -1 means no ChatTable row yet; send() inserts only while it is still -1, so later sends
     * reuse the same row.
     */
    protected transient long chatTableId = -1; // _id in the database. Used by ChatUploadService to get a chat

    // Misc
    protected transient Tip tip;

    /**
     * Held so unsubscribe() can cancel both listeners once either upload result for this chat
     * arrives.
     */
    protected transient Subscription onChatUploadSuccessSubscription;
    protected transient Subscription onChatUploadFailSubscription;

    /**
     * Builds the tip-summary entry: type TIP, already SUCCEEDED so it is never drawn as pending,
     * dated at epoch 0. Its id stays at the default 0.
     */
    public static Chat createChatForTip(Tip tip) {
        Validate.notNull(tip, "tip");
        return new Builder(tip).setChatType(ChatType.TIP).setStatus(UploadStatus.SUCCEEDED).setDateCreated(new Date(0)).build();
    }

    /**
     * Returns null when the payload is not valid JSON or lacks any of the keys read with getInt,
     * getString or getLong (eventid, message, edatecreated, eventchatid); the other keys have
     * fallbacks.
     */
    @Nullable
    public static Chat createChatFromNotification(Context context, String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);

            // The tip type comes from TipTypeTable by "etid", falling back to 1002 when that key
            // is absent.
            Tip tip = new Tip.Builder()
                    .setId(object.getInt("eventid"))
                    .setType(TipTypeTable.init(context).get(object.optLong("etid", 1002)))
                    .build();

            Chat.Builder builder = new Chat.Builder(tip);
            // A missing chatType reads as "User"; any value other than System, User or Admin maps
            // to TIP through ChatType.from.
            builder.setChatType(ChatType.from(object.optString("chatType", ChatType.USER.get())));

            // Without a chatType, a chat whose source is "zensarix" is treated as an admin chat
            if (!object.has("chatType") && object.has("source") && object.optString("source").equals("zensarix")) {
                builder.setChatType(ChatType.ADMIN);
            }
            // Missing userid gives sender id 0 and a missing sender name gives "".
            builder.setSender(object.optInt("userid"), object.optString("senderusername", ""));
            builder.setMessage(object.getString("message"));
            // The payload time is in seconds; it is scaled to milliseconds for Date, and
            // setDateCreated divides it back, so 1,500 becomes 1,500,000 ms and is stored as 1,500
            // again.
            builder.setDateCreated(new Date(object.getLong("edatecreated") * 1000));
            builder.setId(object.getInt("eventchatid"));
            return builder.build();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, whose stack trace has been printed.
        return null;
    }

    /**
     * Removes every carriage return, line feed and tab without adding spaces, so "a\r\nb\tc"
     * becomes "abc".
     */
    public static String scrubMessage(String message) {
        Validate.notNull(message, "message");
        return message.replaceAll("(\\r|\\n|\\t)", "");
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Date getDateCreated() {
        // Scales the stored seconds back to milliseconds, so the result always has zero
        // milliseconds.
        return new Date(dateCreatedInSeconds * 1000);
    }

    public long getDateCreatedInSeconds() {
        return dateCreatedInSeconds;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Android's DateUtils.isToday compares against the device's current day; today's chats show
     * only the time, others the full date.
     */
    public String getReadableDate() {
        if (DateUtils.isToday(getDateCreated().getTime())) {
            return com.dorralio.livesafesdk.utils.DateUtils.dateToString(getDateCreated(), "hh:mm aa");
        } else {
            return com.dorralio.livesafesdk.utils.DateUtils.dateToString(getDateCreated(), "MM/dd/yyyy hh:mm aa");
        }
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public Tip getTip() {
        return tip;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Inserts the chat as QUEUED only on the first call, then starts the upload. Each call
     * registers fresh listeners, and both callbacks must be non-null.
     */
    public void send(long authTokenId, Result<Chat> onChatUploadSuccess, Result<Chat> onChatUploadFail) {
        if (!(chatTableId != -1)) {
            chatTableId = ChatTable.init(ZensaRixSDK.getInstance().getContext()).insert(Chat.this, UploadStatus.QUEUED);
        }
        sendChat(authTokenId, onChatUploadSuccess, onChatUploadFail);
    }

    /**
     * Set the ID of this chat.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setUploadStatus(UploadStatus status) {
        uploadStatus = status;
    }

    /**
     * Assigns the result based on the upload success/failure
     */
    private void sendChat(long authTokenId, final Result<Chat> onChatUploadSuccess, final Result<Chat> onChatUploadFail) {
        // Both callbacks are checked before any subscription or service start takes place.
        Validate.notNull(onChatUploadSuccess, "onChatUploadSuccess");
        Validate.notNull(onChatUploadFail, "onChatUploadFail");

        onChatUploadSuccessSubscription = ChatTable.getInstance().getUploadSuccessObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat uploadedChat) {
                // The observables emit for every chat in ChatTable, so events are matched by table
                // row id and chats for other rows are ignored.
                if (uploadedChat.chatTableId == chatTableId) {
                    onChatUploadSuccess.call(uploadedChat);
                    // Cancels both subscriptions, so after a success the fail callback cannot fire
                    // for this chat, and the reverse.
                    unsubscribe();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        onChatUploadFailSubscription = ChatTable.getInstance().getUploadFailObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat failedUploadchat) {
                if (failedUploadchat.chatTableId == chatTableId) {
                    onChatUploadFail.call(failedUploadchat);
                    unsubscribe();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        // The listeners are registered before the service starts, so results emitted after the
        // start reach them.
        startUploadService(authTokenId, chatTableId);
    }

    /**
     * Passes the table row id, not the message id, so the service loads the chat from ChatTable.
     */
    public void startUploadService(long authTokenId, long chatTableId) {
        Intent chatUploadIntent = ChatUploadService.createIntent(ZensaRixSDK.getInstance().getContext(), chatTableId, authTokenId);
        ZensaRixSDK.getInstance().getContext().startService(chatUploadIntent);
    }

    /**
     * Can run more than once: subscriptions that are unset or already cancelled are skipped.
     */
    private void unsubscribe() {
        if (onChatUploadFailSubscription != null && !onChatUploadFailSubscription.isUnsubscribed()) {
            onChatUploadFailSubscription.unsubscribe();
        }

        if (onChatUploadSuccessSubscription != null && !onChatUploadSuccessSubscription.isUnsubscribed()) {
            onChatUploadSuccessSubscription.unsubscribe();
        }
    }

    /**
     * enum for the different types of tip chats
     */
    public enum ChatType {

        @SerializedName("System")
        SYSTEM("System"),
        @SerializedName("User")
        USER("User"),
        @SerializedName("Admin")
        ADMIN("Admin"),
        @SerializedName("Tip")
        TIP("Tip");

        private final String value;

        ChatType(String value) {
            this.value = value;
        }

        /**
         * Matches exact, case-sensitive strings; anything else, including "Tip" or "user", yields
         * TIP. A null argument throws NullPointerException from the String switch.
         */
        public static ChatType from(String str) {
            switch (str) {
                case "System":
                    return SYSTEM;
                case "User":
                    return USER;
                case "Admin":
                    return ADMIN;
                default:
                    return TIP;
            }
        }

        public String get() {
            return value;
        }
    }

    /**
     * Builder for a {@link Chat}.
     */
    public static class Builder {

        /**
         * Setters change this one instance, and build() returns it without copying, so setters
         * called after build() still change the built chat.
         */
        private Chat chat;

        /**
         * Initialize a new Builder.
         */
        public Builder() {
            chat = new Chat();
        }

        /**
         * Initialize a new builder for a {@link Chat}.
         *
         * @param tip the tip the chat is for
         */
        public Builder(Tip tip) {
            chat = new Chat();

            Validate.notNull(tip, "tip");
            chat.tip = tip;
        }

        /**
         * Wraps the given chat, so every setter edits that existing instance in place.
         */
        public Builder(Chat chat) {
            this.chat = new Chat();

            this.chat = chat;
        }

        /**
         * @return the built {@link Chat} instance
         */
        public Chat build() {
            return chat;
        }

        public Builder setChatType(ChatType chatType) {
            chat.chatType = chatType;

            return this;
        }

        /**
         * Sets the chat's date created.
         */
        public Builder setDateCreated(Date dateCreated) {
            Validate.notNull(dateCreated, "dateCreated");

            // Truncates to whole seconds, e.g. new Date(1999) stores 1.
            chat.dateCreatedInSeconds = dateCreated.getTime() / 1000;
            return this;
        }

        public Builder setId(long id) {
            chat.id = id;

            return this;
        }

        /**
         * Sets the message body of the chat.
         */
        public Builder setMessage(String message) {
            Validate.notNull(message, "message");
            chat.message = message;

            return this;
        }

        /**
         * Set the sender of this chat.
         */
        public Builder setSender(long senderId, String senderName) {
            // A null sender name is stored as "" so getSenderName never returns null for chats
            // built here.
            if (senderName != null) {
                chat.senderName = senderName;
            } else {
                chat.senderName = "";
            }
            chat.senderId = senderId;

            return this;
        }

        public Builder setStatus(UploadStatus status) {
            chat.uploadStatus = status;

            return this;
        }

    }

}
