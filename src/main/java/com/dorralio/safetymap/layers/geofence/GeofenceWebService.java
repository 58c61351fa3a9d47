/*
 * Loads the user's geofences from the REST endpoint, flattens the response into single geofences,
 * normalizes each one's color with cleanColor and gathers them back into one list. subscribeOn
 * applies to the whole chain, so the request and the color step run on the IO scheduler. The list
 * is delivered on the main thread.
 */
package com.dorralio.safetymap.layers.geofence;

import android.content.Context;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

public final class GeofenceWebService {

    private final WebService webService;

    public GeofenceWebService(Context context) {
        this.webService = new ZensaRixRestAdapter().build(context).create(WebService.class);
    }

    public Observable<List<Geofence>> getGeofences() {
        // The user id is read from the SDK singleton each time getGeofences is called.
        final Observable<Geofence> geofenceObservable =
            this.webService.getGeofences(ZensaRixSDK.getInstance().getUser().getId())
                .flatMap(new Func1<GeofenceResponse, Observable<List<Geofence>>>() {
                    @Override
                    public Observable<List<Geofence>> call(GeofenceResponse geofenceResponse) {
                        // The response's list is emitted as a single item, and the next flatMap
                        // turns it into one emission per geofence.
                        return ScalarSynchronousObservable.create(geofenceResponse.geofences);
                    }
                })
                .flatMap(new Func1<List<Geofence>, Observable<Geofence>>() {
                    @Override
                    public Observable<Geofence> call(List<Geofence> geofences) {
                        return Observable.from(geofences);
                    }
                });

        // The filter keeps every geofence; it is only used to normalize the color
        return geofenceObservable
                .filter(new Func1<Geofence, Boolean>() {
                    @Override
                    public Boolean call(Geofence geofence) {
                        // cleanColor changes the geofence in place, so subscribers get objects
                        // whose color already includes alpha.
                        geofence.cleanColor();
                        return true;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public class GeofenceResponse {
        /**
         * Filled by deserialization from the response's geofences key.
         */
        private List<Geofence> geofences;

        private GeofenceResponse() {
        }
    }

    public interface WebService {
        @GET("users/{userId}/safetymap/geofences")
        Observable<GeofenceResponse> getGeofences(@Path("userId") long userId);
    }
}
