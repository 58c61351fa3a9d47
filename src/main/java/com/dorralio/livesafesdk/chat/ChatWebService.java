/*
 * Wraps a Retrofit interface for an event's chat messages and its tip, returning each call as an
 * RxJava 1 Observable. Every public method validates its ids and reads the current user's id from
 * ZensaRixSDK. Each then builds the same chain: retries through RetryWithDelay, network work on
 * the io scheduler, and delivery on the Android main thread. getChats also flattens, sorts, marks
 * and stores the messages in ChatTable before returning them as one list.
 */
package com.dorralio.livesafesdk.chat;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;
import com.dorralio.livesafesdk.rest.helpers.RetryWithDelay;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.Date;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.operators.OnSubscribeFromIterable;
import rx.internal.operators.OperatorToObservableSortedList;
import rx.schedulers.Schedulers;

final class ChatWebService {
    private ChatService webService;

    /**
     * Envelope for the full message list: Gson fills chatList from the JSON field named messages,
     * and only getChats reads it.
     */
    public class ChatRsp {
        @SerializedName("messages")
        private List<Chat> chatList;
    }

    /**
     * Each path puts the user id first and the event id second; the public methods pass the tip id
     * in the event slot.
     */
    public interface ChatService {
        @GET("users/{userId}/events/{eventId}/messages")
        Observable<ChatRsp> getChats(@Path("userId") long userId,
                                     @Path("eventId") long eventId);

        /**
         * Same path as getChats but with a fromDate query, and the body is decoded as a bare list
         * rather than the messages envelope.
         */
        @GET("users/{userId}/events/{eventId}/messages")
        Observable<List<Chat>> getChatsAfter(@Path("userId") long userId,
                                     @Path("eventId") long eventId,
                                     @Query("fromDate") long fromDate);

        @GET("users/{userId}/events/{eventId}/messages/{chatId}")
        Observable<Chat> getSingleChat(@Path("userId") long userId,
                                       @Path("eventId") long eventId,
                                       @Path("chatId") long chatId);


        @POST("users/{userId}/events/{eventId}/messages")
        Observable<Chat> addChat(@Path("userId") long userId,
                                 @Path("eventId") long eventId,
                                 @Body Chat chat);

        @GET("users/{userId}/events/{eventId}")
        Observable<Tip> getTip(@Path("userId") long userId,
                                   @Path("eventId") long eventId);
    }


    public ChatWebService(Context context) {
        ZensaRixRestAdapter adapter = new ZensaRixRestAdapter();

        webService = adapter.build(context).create(ChatService.class);
    }

    /**
     * Posts the chat to the tip's message list and emits the server's copy; tipId must be positive
     * and chat non-null, checked through Validate before the request is built.
     */
    public Observable<Chat> addChat(long tipId, final Chat chat) {
        Validate.bool(tipId > 0, "invalid tipId: " + tipId);
        Validate.notNull(chat, "chat");

        // The user id is read from ZensaRixSDK at call time. getUser() is dereferenced, so a user
        // must be set before any of these calls.
        Observable<Chat> observable = webService
                .addChat(ZensaRixSDK.getInstance().getUser().getId(), tipId, chat)
                .retryWhen(new RetryWithDelay())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        return observable;
    }

    public Observable<Tip> getTip(long tipId) {
        Validate.bool(tipId > 0, "invalid tipId: " + tipId);

        Observable<Tip> observable = webService
                .getTip(ZensaRixSDK.getInstance().getUser().getId(), tipId)
                .retryWhen(new RetryWithDelay())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        return observable;
    }


    /**
     * Loads every message for the tip and returns them oldest first, after saving each to
     * ChatTable.
     */
    public Observable<List<Chat>> getChats(long tipId) {
        Validate.bool(tipId > 0, "invalid tipId: " + tipId);

        Observable<ChatRsp> chatResponse = webService
                .getChats(ZensaRixSDK.getInstance().getUser().getId(), tipId)
                .retryWhen(new RetryWithDelay())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        // concatMap turns each response into a stream of its messages in server order; with one
        // response this is simply its chatList.
        Observable<Chat> serverChats = chatResponse.concatMap(new Func1<ChatRsp, Observable<Chat>>() {
            @Override
            public Observable<Chat> call(ChatRsp chatRsp) {
                return Observable.unsafeCreate(new OnSubscribeFromIterable<>(chatRsp.chatList));
            }
        });

        // Orders by creation time ascending: chats created at 2000 ms and 1000 ms compare as 1, so
        // the 1000 ms one comes first. Each chat needs a non-null creation date.
        Func2<Chat, Chat, Integer> sort = new Func2<Chat, Chat, Integer>() {
            @Override
            public Integer call(Chat chat1, Chat chat2) {
                return Long.compare(chat1.getDateCreated().getTime(), chat2.getDateCreated().getTime());
            }
        };

         // toSortedList waits for all messages, then the sorted list is flattened back into single
         // items so both doOnNext steps act on each before toList collects them again in the same
         // order.
         return serverChats.toSortedList(sort).flatMap(new Func1<List<Chat>, Observable<Chat>>() {
                    @Override
                    public Observable<Chat> call(List<Chat> chats) {
                        return Observable.unsafeCreate(new OnSubscribeFromIterable<>(chats));
                    }
                })
            .doOnNext(new Action1<Chat>() {
             @Override
             public void call(Chat chat) {
                 chat.setUploadStatus(UploadStatus.SUCCEEDED);
             }
         }).doOnNext(new Action1<Chat>() {
                    @Override
                    public void call(Chat chat) {
                        // Saves the chat to ChatTable with status SUCCEEDED and replaces its id
                        // with the value insert returns, narrowed to int.
                        chat.setId((int) ChatTable.getInstance().insert(chat, UploadStatus.SUCCEEDED));
                    }
                })
                 .toList();
    }

    /**
     * Fetches messages from the given time on, sending date as epoch milliseconds in fromDate;
     * unlike getChats, the result is neither sorted, marked nor stored.
     */
    public Observable<List<Chat>> getChatsAfter(Date date, int tipId) {
        Validate.notNull(date, "date");
        Validate.bool(tipId > 0, "invalid tipId: " + tipId);


        return webService
                .getChatsAfter(ZensaRixSDK.getInstance().getUser().getId(), tipId, date.getTime())
                .retryWhen(new RetryWithDelay())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public Observable<Chat> getSingleChat(int tipId, int chatId) {
        Validate.bool(tipId > 0, "invalid tipId: " + tipId);
        Validate.bool(chatId > 0, "invalid chatId: " + chatId);


        return webService.getSingleChat(ZensaRixSDK.getInstance().getUser().getId(), tipId, chatId)
                .retryWhen(new RetryWithDelay())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
