/*
 * Fetches the current user's organization places from the REST endpoint, converts each server
 * OrgPlace into a Place and emits them as a single list. The request is subscribed on the IO
 * scheduler and results are observed on the main thread.
 */
package com.dorralio.safetymap.layers.building;

import android.content.Context;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;
import com.dorralio.safetymap.Place;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

class BuildingWebService {

    BuildingApi buildingApi;

    public BuildingWebService(Context context) {
        // The API implementation is built once per service instance from the SDK's rest adapter.
        buildingApi = new ZensaRixRestAdapter().build(context).create(BuildingApi.class);
    }

    public Observable<List<Place>> fetchBuildings() {
        // The user id is read from the SDK singleton when fetchBuildings is called, not when the
        // service is built. observeOn comes before the mapping, so unwrapping, flattening and
        // conversion run on the main thread.
        return
            buildingApi.getBuildings(ZensaRixSDK.getInstance().getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<BuildingResponse, List<OrgPlace>>() {
                    @Override
                    public List<OrgPlace> call(final BuildingResponse response) {
                        return response.places;
                    }
                })
                .flatMapIterable(new Func1<List<OrgPlace>, Iterable<OrgPlace>>() {
                    @Override
                    public Iterable<OrgPlace> call(List<OrgPlace> orgPlaces) {
                        return orgPlaces;
                    }
                })
            .flatMap(new Func1<OrgPlace, Observable<Place>>() {
                @Override
                public Observable<Place> call(OrgPlace orgPlace) {
                    // Each place is wrapped in a one-item observable, so flatMap yields one Place
                    // per OrgPlace. toList then gathers them into one list, emitted when the
                    // response completes.
                    return ScalarSynchronousObservable.create(orgPlace.toPlace());
                }
            })
            .toList();
    }

    public static interface BuildingApi {
        /**
         * userId fills the path segment, giving the places endpoint for that user.
         */
        @GET("users/{userId}/safetymap/places")
        Observable<BuildingResponse> getBuildings(@Path("userId") long userId);
    }
}
