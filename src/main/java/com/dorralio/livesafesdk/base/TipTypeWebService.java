/*
 * Builds a Retrofit client whose Gson parses each tip type through TipTypeDeserializer, and
 * exposes one call that lists the current user's tip types as an Observable.
 */
package com.dorralio.livesafesdk.base;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;
import com.dorralio.livesafesdk.rest.converters.TipTypeDeserializer;
import com.dorralio.livesafesdk.tip.TipType;

import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The tip types the user's organization offers.
 */
public final class TipTypeWebService {
    private final TipTypeService tipTypeService;

    public TipTypeWebService(final Context context) {
        // The custom Gson is handed to the rest adapter so that each list element goes through
        // TipTypeDeserializer instead of plain field mapping.
        this.tipTypeService = new ZensaRixRestAdapter(GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapter(TipType.class, new TipTypeDeserializer())
                .create()))
                .build(context)
                .create(TipTypeService.class);
    }

    public Observable<List<TipType>> getTipTypes() {
        // The user id is read when this method is called, so ZensaRixSDK must already hold a user.
        // The request runs on the io scheduler, and with no observeOn its results are delivered
        // there too.
        return tipTypeService.getTipTypes(ZensaRixSDK.getInstance().getUser().getId())
                .subscribeOn(Schedulers.io());
    }

    public interface TipTypeService {
        @GET("users/{userId}/eventtypes")
        Observable<List<TipType>> getTipTypes(@Path("userId") long userId);
    }
}
