/*
 * Feeds a RecyclerView with chats held in a ChatMap in ascending id order, plus a synthetic
 * tip-summary entry added by setTip. The constructor loads the given chats and subscribes to
 * ChatTable's upload-start, upload-success, upload-fail and insert observables. Each emitted chat
 * is put into the map by id and the whole list is refreshed. Each position picks one of four
 * layouts from the chat type and whether the current user sent it. Binding dims pending uploads
 * and shows or hides the error state. All four subscriptions are cancelled when the adapter is
 * detached.
 */
package com.dorralio.livesafesdk.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and turned into layouts in onCreateViewHolder.
     */
    private static final int TYPE_CENTER = 0;
    private static final int TYPE_LEFT = 1;
    private static final int TYPE_RIGHT = 2;
    private static final int TYPE_RIGHT_EVENT_DETAILS = 3;

    /**
     * Keyed by chat id, so an update for a known id replaces the old entry instead of adding a
     * row.
     */
    private ChatMap chatMap;
    private Context context;
    /**
     * Remembered so insertChats can re-add the tip-summary entry after clearing the map.
     */
    private Tip tip;
    private Subscription chatUploadFailSubscription;
    private Subscription chatUploadStartSubscription;
    private Subscription chatUploadSuccessSubscription;
    private Subscription chatInsertedSubscription;

    public ChatAdapter(Context context, List<Chat> chats) {
        chatMap = new ChatMap();
        Validate.notNull(context, "context");
        Validate.notNull(chats, "chats");

        this.context = context;
        insertChats(chats);

        // ChatTable.init(context) runs first; the later subscriptions use ChatTable.getInstance().
        chatUploadStartSubscription = ChatTable.init(context).getUploadStartObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat chat) {
                update(chat);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        chatUploadSuccessSubscription = ChatTable.getInstance().getUploadSuccessObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat chat) {
                update(chat);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        chatUploadFailSubscription = ChatTable.getInstance().getUploadFailObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat chat) {
                update(chat);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        // Inserted chats go through the same update path, so new rows appear without a reload.
        chatInsertedSubscription = ChatTable.getInstance().getInsertObservable().subscribe(new Action1<Chat>() {
            @Override
            public void call(Chat chat) {
                update(chat);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    //---
    // Util
    //---

    /**
     * Replace data with a new set of chats.
     *
     * @param chats the chats to add
     */
    private void insertChats(List<Chat> chats) {
        // Clearing also drops the tip-summary entry, which setTip re-adds below when a tip is
        // known.
        chatMap.clear();

        for (Chat chat : chats) {
            chatMap.put(chat);
        }

        if (tip != null) {
            setTip(tip);
        }

        notifyDataSetChanged();
    }

    /**
     * Update an existing chat's visual state.
     *
     * @param chat the chat to update
     */
    private void update(Chat chat) {
        // Adds the chat or replaces the one with the same id, then redraws every row.
        chatMap.put(chat);
        notifyDataSetChanged();
    }

    //---
    // Android Overrides
    //---

    @Override
    public int getItemCount() {
        return chatMap.size();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // TIP chats use the tip-details layout, the current user's USER chats go right, SYSTEM
        // chats go center, and all others go left. For example, an ADMIN chat whose sender id
        // equals the current user's id still goes left, because its type is not USER.
        Chat chat = chatMap.get(position);

        if (chat.getChatType() == Chat.ChatType.TIP) {
            return TYPE_RIGHT_EVENT_DETAILS;
        } else if (chat.getSenderId() == ZensaRixSDK.getInstance().getUser().getId() && chat.getChatType() == Chat.ChatType.USER) {
            return TYPE_RIGHT;
        } else {
            if (chat.getChatType() == Chat.ChatType.SYSTEM) {
                return TYPE_CENTER;
            }

            return TYPE_LEFT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Chat chat = chatMap.get(position);
        Validate.bool(holder instanceof ChatViewHolder, "invalid view holder!");

        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        chatViewHolder.onBind(chat);

        // Holders are recycled, so alpha is set on every bind: 0.5 while QUEUED or IN_PROGRESS,
        // else 1.
        if (chat.getUploadStatus().equals(UploadStatus.QUEUED) || chat.getUploadStatus().equals(UploadStatus.IN_PROGRESS)) {
            holder.itemView.setAlpha(0.5F);
        } else {
            holder.itemView.setAlpha(1F);
        }

        // The error state is shown or hidden on every bind for the same recycling reason.
        if (chat.getUploadStatus().equals(UploadStatus.FAILED)) {
            chatViewHolder.showError();
        } else {
            chatViewHolder.hideError();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CENTER:
                View centerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ls_chat_center, parent, false);
                return new ChatViewHolder.Center(centerView);
            case TYPE_LEFT:
                View leftView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ls_chat_left, parent, false);
                return new ChatViewHolder.Left(leftView);
            case TYPE_RIGHT:
                View rightView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ls_chat_right, parent, false);
                return new ChatViewHolder.Right(rightView);
            case TYPE_RIGHT_EVENT_DETAILS:
                View tipDetailsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ls_chat_right_tip_details, parent, false);
                return new ChatViewHolder.TipDetails(tipDetailsView);
            // Any unknown view type falls back to the left layout.
            default:
                View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ls_chat_left, parent, false);
                return new ChatViewHolder.Left(defaultView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancels all four ChatTable subscriptions made in the constructor.
        chatUploadFailSubscription.unsubscribe();
        chatUploadStartSubscription.unsubscribe();
        chatUploadSuccessSubscription.unsubscribe();
        chatInsertedSubscription.unsubscribe();
    }

    /**
     * Replace existing data with a new set of chats.
     *
     * @param chats the chats to add
     */
    public void setChats(List<Chat> chats) {
        Validate.notNull(chats, "chats");
        insertChats(chats);
    }

    /**
     * Register the tip of this chat with the adapter.
     *
     * @param tip the tip this chat is for
     */
    public void setTip(Tip tip) {
        Validate.notNull(tip, "tip");
        this.tip = tip;

        // The tip-summary entry is skipped when the tip type value equals the tip_type_safewalk
        // integer resource.
        if (tip.getType().getValue() != context.getResources().getInteger(R.integer.tip_type_safewalk)) {
            // The summary chat has id 0, so calling setTip again replaces it rather than adding a
            // second one.
            chatMap.put(Chat.createChatForTip(tip));
        }

        notifyDataSetChanged();
    }
}
