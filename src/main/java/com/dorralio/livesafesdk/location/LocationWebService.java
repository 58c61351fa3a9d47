/*
 * Creates a Retrofit client for the location endpoint and posts one location fix of an event for
 * the signed-in user. sendEventLocation wraps the fix in an EventLocation, which becomes the
 * request body, and runs the call on the IO scheduler.
 */
package com.dorralio.livesafesdk.location;

import android.content.Context;
import android.location.Location;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Sends the reporter's locations for a tracked event.
 */
public final class LocationWebService {
    private final LocationService locationService;

    public LocationWebService(Context context) {
        locationService = new ZensaRixRestAdapter().build(context).create(LocationService.class);
    }

    public Observable<Void> sendEventLocation(long eventId, Location location) {
        // The user id is read as soon as sendEventLocation is called. The request itself is sent
        // only when the result is subscribed to, on an IO thread.
        return locationService.addEventLocation(ZensaRixSDK.getInstance().getUser().getId(), eventId,
                        new EventLocation(eventId, location))
                .subscribeOn(Schedulers.io());
    }

    /**
     * One location of a tracked event (see EventLocationSerializer for its JSON).
     */
    public static final class EventLocation {
        public final long eventId;
        public final double latitude;
        public final double longitude;
        public final float accuracy;
        public final long time;

        public EventLocation(long eventId, Location location) {
            this.eventId = eventId;
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.accuracy = location.getAccuracy();
            // Location.getTime is in milliseconds since the epoch, and the serializer turns it
            // into seconds, so 12345 ms becomes 12 s.
            this.time = location.getTime();
        }
    }

    public interface LocationService {
        @POST("users/{userId}/events/{eventId}/locations")
        Observable<Void> addEventLocation(@Path("userId") long userId, @Path("eventId") long eventId,
                                          @Body EventLocation location);
    }
}
