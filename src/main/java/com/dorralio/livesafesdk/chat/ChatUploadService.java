/*
 * Uploads one stored chat for each intent, on the IntentService worker thread. createIntent packs
 * the chat's row id and tip id. onHandleIntent rejects intents that lack either id, loads the chat
 * through ChatTable, and then takes one of two paths. Chats on safewalk tips are handed to another
 * component by broadcast. All other chats are posted through ChatWebService, and start, success or
 * failure is recorded on the same row.
 */
package com.dorralio.livesafesdk.chat;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dorralio.livesafesdk.R;

import rx.functions.Action1;

public final class ChatUploadService extends IntentService {
    private static final String CHAT_TABLE_ID_EXTRA = "chatTableIdExtra";
    private static final String TIP_ID_EXTRA = "tipIdExtra";

    public ChatUploadService() {
        super("ChatUploadService");
    }

    public static Intent createIntent(Context context, long chatTableId, long tipId) {
        Intent intent = new Intent(context, ChatUploadService.class);
        intent.putExtra(CHAT_TABLE_ID_EXTRA, chatTableId);
        intent.putExtra(TIP_ID_EXTRA, tipId);
        return intent;
    }

    /**
     * -1 marks a missing extra; validateIntent treats it as absent, so a stored id of -1 would
     * also be rejected.
     */
    private long getTableId(Intent intent) {
        return intent.getLongExtra(CHAT_TABLE_ID_EXTRA, -1);
    }

    private long getTipId(Intent intent) {
        return intent.getLongExtra(TIP_ID_EXTRA, -1);
    }

    private void validateIntent(Intent intent) {
        if (getTableId(intent) == -1 || getTipId(intent) == -1) {
            throw new IllegalArgumentException("invalid intent! Did you forget to call createIntent()?");
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        validateIntent(intent);
        final long tableId = getTableId(intent);

        // init rather than getInstance, so this works even when nothing has initialised the table
        // in this process.
        final ChatTable chatTable = ChatTable.init(this);
        // Throws IllegalStateException if the row no longer exists, for example after
        // ChatTable.reset().
        final Chat chat = chatTable.get(tableId);

        // Safewalk tips are matched against an integer resource and forwarded with both ids to an
        // explicit component; no upload status is written on this path.
        if(chat.getTip().getType().getValue() == getResources().getInteger(R.integer.tip_type_safewalk)){
            Intent messengerTip = new Intent();
            messengerTip.putExtra(CHAT_TABLE_ID_EXTRA, getTableId(intent));
            messengerTip.putExtra(TIP_ID_EXTRA, getTipId(intent));
            messengerTip.setAction("com.dorralio.livesafesdk.safewalk.chat");
            messengerTip.setComponent(new ComponentName("com.zensarix.controller.pushmanager", "com.zensarix.controller.pushmanager.SafeWalkSendChatReceiver"));
            sendBroadcast(messengerTip);
        }else {

            ChatWebService service = new ChatWebService(this);

            // Marked IN_PROGRESS before the request so observers see the start before any result.
            chatTable.onUploadStart(chat, tableId);
            service.addChat(chat.getTip().getId(), chat).subscribe(new Action1<Chat>() {
                @Override
                public void call(Chat responseChat) {
                    // The server's chat is passed, so its creation time replaces the stored one.
                    chatTable.onUploadSuccess(responseChat, tableId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    // The chat loaded from the table is passed, and the row is marked FAILED.
                    chatTable.onUploadFail(chat, tableId);
                }
            });
        }
    }
}
