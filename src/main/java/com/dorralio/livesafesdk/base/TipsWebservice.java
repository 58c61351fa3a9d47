/*
 * Wraps a Retrofit interface that fetches one user's tips, built with the rest adapter's default
 * converter.
 */
package com.dorralio.livesafesdk.base;

import android.content.Context;

import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;
import com.dorralio.livesafesdk.tip.Tip;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The tips (reported events) of a user.
 */
public final class TipsWebservice {
    private final TipsService tipsService;

    public TipsWebservice(final Context context) {
        this.tipsService = new ZensaRixRestAdapter().build(context).create(TipsService.class);
    }

    public Observable<List<Tip>> getTips(long userId) {
        // Unlike the tip type call, results are moved to the main thread so subscribers can update
        // views directly; the network request itself runs on io.
        return tipsService.getTips(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public interface TipsService {
        @GET("users/{userId}/events")
        Observable<List<Tip>> getTips(@Path("userId") long userId);
    }
}
