/*
 * Fetches nearby police, fire-station and hospital places from the Google Places nearby-search
 * endpoint as app Place objects. The constructor builds a Retrofit service through
 * GoogleMapApiRestAdapter. fetchSafetyPlaces then calls it on the io scheduler and delivers on the
 * main thread. It flattens each response's results into single items, converts each with toPlace,
 * and gathers them into one list.
 */
package com.dorralio.safetymap.layers.safetyplaces;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.dorralio.livesafesdk.auth.GoogleKey;
import com.dorralio.safetymap.Place;
import com.dorralio.safetymap.rest.GoogleMapApiRestAdapter;

import java.util.List;
import java.util.Locale;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeFlattenIterable;
import rx.internal.util.RxRingBuffer;
import rx.schedulers.Schedulers;

public class SafetyPlacesWebService {
    private SafetyPlacesService safetyPlacesService;
    private Context context;

    public SafetyPlacesWebService(Context context) {
        this.context = context;
        safetyPlacesService = new GoogleMapApiRestAdapter()
                .build(context)
                .create(SafetyPlacesService.class);
    }

    public Observable<List<Place>> fetchSafetyPlaces(LatLng center) {
        // Locale.US keeps a dot as the decimal separator on any device locale, so a center of
        // 52.5, 13.4 becomes "52.500000,13.400000" (%f gives six decimals).
        String latLngAsString = String.format(Locale.US, "%f,%f", center.latitude, center.longitude);
        // Flatten each response's result list into single places
        return OnSubscribeFlattenIterable.createFrom(
                safetyPlacesService.getSafetyPlaces(latLngAsString, GoogleKey.getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GooglePlaceResponse, Observable<List<GooglePlaceResponse.GooglePlace>>>() {
                    @Override
                    public Observable<List<GooglePlaceResponse.GooglePlace>> call
                            (GooglePlaceResponse response) {
                        List<GooglePlaceResponse.GooglePlace> results = response.getResults();
                        // Emits the whole results list as one item; the flatten step below splits
                        // it into single places.
                        return Observable.just(results);
                    }
                }),
                new Func1<List<GooglePlaceResponse.GooglePlace>, Iterable<GooglePlaceResponse.GooglePlace>>() {
                    @Override
                    public Iterable<GooglePlaceResponse.GooglePlace> call(List<GooglePlaceResponse.GooglePlace> googlePlaces) {
                        // The list is already Iterable, so it is returned as is; RxRingBuffer.SIZE
                        // sets how many places are prefetched from upstream.
                        return googlePlaces;
                    }
                }, RxRingBuffer.SIZE)
                .flatMap(new Func1<GooglePlaceResponse.GooglePlace, Observable<Place>>() {
                    @Override
                    public Observable<Place> call(GooglePlaceResponse.GooglePlace place) {
                        // Each place is converted on its own; toList then emits all converted
                        // places as one list once the response stream completes.
                        Place dirEvtPlace = place.toPlace();

                        return Observable.just(dirEvtPlace);
                    }
                })
                .toList();
    }

    public interface SafetyPlacesService {
        /**
         * Results are ranked by distance and filtered by both name and type; the location
         * parameter receives the "lat,lng" string.
         */
        @GET("/maps/api/place/nearbysearch/json?name=hospital%7Cfire%7Cpolice%7Cengine&sensor=false&rankby=distance&types=police,fire_station,hospital")
        Observable<GooglePlaceResponse> getSafetyPlaces(@Query("location") String lonLat,
                                                        @Query("key") String apiKey);
    }
}
