/*
 * Binds Chat items to the rows of a RecyclerView chat list, with one holder subclass per row
 * layout: Left and Right message rows with sender initials, Center rows with only text and time,
 * and TipDetails rows that show the tip behind the chat. Each holder looks up its child views once
 * in its constructor and only sets their content in onBind, so a recycled holder is refilled
 * through the same views. showError and hideError give the adapter one way to flag a row as
 * failed, and only Right changes anything in response.
 */
package com.dorralio.livesafesdk.chat;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.tip.Tip;

/**
 * Each subclass must be built from a view whose layout holds the ids it looks up; otherwise
 * findViewById returns null and the first onBind fails.
 */
abstract class ChatViewHolder extends RecyclerView.ViewHolder {
    public ChatViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(Chat chat);

    public abstract void showError();

    public abstract void hideError();

    public static final class Left extends ChatViewHolder {
        private TextView tvTime;
        private TextView tvChatText;
        private ContactInitialView contactInitialView;

        public Left(View itemView) {
            super(itemView);
            tvChatText = itemView.findViewById(R.id.tvChatText);
            tvTime = itemView.findViewById(R.id.tvTime);
            contactInitialView = itemView.findViewById(R.id.initials_view);
        }

        @Override
        public void onBind(Chat chat) {
            tvTime.setText(chat.getReadableDate());
            tvChatText.setText(chat.getMessage());
            // Linkify.ALL turns every kind of link Linkify recognises in the message, such as web
            // addresses, emails and phone numbers, into tappable links; Center rows do not set a
            // mask.
            tvChatText.setAutoLinkMask(Linkify.ALL);
            tvChatText.setTextColor(Color.WHITE);
            // Only the initials from the sender name change here; onBind leaves the badge's status
            // background as it was.
            contactInitialView.populateView(chat.getSenderName());
        }

        @Override
        public void showError() {

        }

        @Override
        public void hideError() {

        }
    }

    public static final class Right extends ChatViewHolder {
        private TextView tvTime;
        private TextView tvChatText;
        private ContactInitialView contactInitialView;

        private View errorIcon;

        public Right(View itemView) {
            super(itemView);
            tvChatText = itemView.findViewById(R.id.tvChatText);
            tvTime = itemView.findViewById(R.id.tvTime);
            errorIcon = itemView.findViewById(R.id.errorIcon);
            contactInitialView = itemView.findViewById(R.id.initials_view);
        }

        @Override
        public void onBind(Chat chat) {
            tvTime.setText(chat.getReadableDate());
            tvChatText.setText(chat.getMessage());
            tvChatText.setAutoLinkMask(Linkify.ALL);
            contactInitialView.populateView(chat.getSenderName());
        }

        @Override
        public void showError() {
            // The error icon takes the place of the timestamp, and INVISIBLE rather than GONE
            // keeps the time's space in the layout so the row does not shift.
            errorIcon.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.INVISIBLE);
        }

        @Override
        public void hideError() {
            // Undoes showError; because holders are reused, a row that showed the error keeps it
            // until this runs.
            errorIcon.setVisibility(View.INVISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }
    }

    public static final class Center extends ChatViewHolder {
        private TextView tvTime;
        private TextView tvChatText;


        public Center(View itemView) {
            super(itemView);
            tvChatText = itemView.findViewById(R.id.tvChatText);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void onBind(Chat chat) {
            tvTime.setText(chat.getReadableDate());
            tvChatText.setText(chat.getMessage());
        }

        @Override
        public void showError() {

        }

        @Override
        public void hideError() {

        }
    }

    public static final class TipDetails extends ChatViewHolder {
        private ChatTipDetailsView chatTipDetailsView;
        private ImageView iconView;

        public TipDetails(View itemView) {
            super(itemView);
            this.chatTipDetailsView = itemView.findViewById(R.id.chatTipDetailsView);
            this.iconView = itemView.findViewById(R.id.ivIcon);
        }

        @Override
        public void onBind(Chat chat) {
            // The chat must carry a tip with a type, since both are dereferenced; Glide loads the
            // type's icon asynchronously into iconView, tied to that view's context.
            Tip tip = chat.getTip();
            this.chatTipDetailsView.setTip(tip);
            if (!TextUtils.isEmpty(tip.getType().getIcon())) {
                Glide.with(iconView.getContext()).load(tip.getType().getIcon()).into(iconView);
            }
        }

        @Override
        public void showError() {

        }

        @Override
        public void hideError() {

        }
    }
}
