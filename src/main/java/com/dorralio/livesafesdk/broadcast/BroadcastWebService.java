/*
 * Turns the two broadcast endpoints into Observables for a given user and event. The constructor
 * builds a Retrofit service from ZensaRixRestAdapter, and each wrapper runs its request on the io
 * scheduler and delivers the result on the Android main thread, so subscribers may update views
 * directly.
 */
package com.dorralio.livesafesdk.broadcast;

import android.content.Context;

import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wraps the Retrofit BroadcastService built by ZensaRixRestAdapter. Each instance builds its own
 * adapter and service.
 */
final class BroadcastWebService {
    private final BroadcastService broadcastService;

    public BroadcastWebService(Context context) {
        ZensaRixRestAdapter zensaRixRestAdapter = new ZensaRixRestAdapter();
        broadcastService = zensaRixRestAdapter.build(context).create(BroadcastService.class);

    }

    public Observable<Broadcast> getBroadcast(long userId, long eventId) {
        return broadcastService.getBroadcast(userId, eventId).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Broadcast> postCheckInResponse(long userId, long eventId, CheckInResponse checkInResponse) {
        return broadcastService.putCheckInResponse(userId, eventId, checkInResponse).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A GET of an event's broadcast and a POST of a check-in body, both answering with a
     * Broadcast; the path values fill the braces in each URL.
     */
    public interface BroadcastService {
        @GET("users/{userId}/events/{eventId}/broadcast")
        Observable<Broadcast> getBroadcast(@Path("userId") long userId, @Path("eventId") long eventId);


        @POST("users/{userId}/events/{eventId}/broadcast/checkin")
        Observable<Broadcast> putCheckInResponse(@Path("userId") long userId, @Path("eventId") long eventId, @Body CheckInResponse checkInResponse);
    }


}
