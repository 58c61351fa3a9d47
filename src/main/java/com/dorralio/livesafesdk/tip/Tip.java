/*
 * Models a tip report that can be sent as JSON, with Gson keys given by SerializedName, or passed
 * between Android components as a Parcelable. Instances are made through Builder or from a Parcel.
 * submitTip and submitTipWithRetry store the tip in TipTable when it has no row id yet. They then
 * subscribe to TipTable's success and failure observables and start an upload service with that
 * row id. Each event is checked against this tip's tipTableId. The first matching event calls the
 * given Result once and ends both subscriptions.
 */
package com.dorralio.livesafesdk.tip;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.location.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public final class Tip implements Parcelable {
    /**
     * Values for sourceType; sourceType starts at SOURCE_TYPE_ANDROID, that is 2.
     */
    public static long SOURCE_TYPE_ANDROID = 2;
    public static long SOURCE_TYPE_ANDROID_CHATBOT = 6;

    @SerializedName("description")
    private String description;
    @SerializedName("eventTypeId")
    private TipType type;
    @SerializedName("location")
    private LatLng latLng;
    @SerializedName("anonymous")
    private boolean isAnonymous;
    @SerializedName("eventId")
    private long id;
    @SerializedName("organizationId")
    private long orgId;
    @SerializedName("dateCreated")
    private long dateCreatedInSeconds;

    @SerializedName("sourceType")
    long sourceType = SOURCE_TYPE_ANDROID;

    @SerializedName("sourceTypeId")
    private long eventSourceType;

    /**
     * -1 means not yet stored in TipTable. Being transient, it is skipped by Gson, and
     * writeToParcel does not write it either, so a Tip read from a Parcel starts at -1 again.
     */
    private transient long tipTableId = -1;

    private List<Media> media = new ArrayList<>();

    private transient Subscription onTipUploadSuccessSubscription;
    private transient Subscription onTipUploadFailSubscription;

    /**
     * Package-level entry points that let code outside this class, such as TipResultAction, reach
     * the private handlers on owner.
     */
    static void notifyUploadSucceeded(Tip owner, Result<Tip> result, Tip tip) {
        owner.onUploadSucceeded(result, tip);
    }

    static void notifyUploadFailed(Tip owner, Result<Tip> result, Tip tip) {
        owner.onUploadFailed(result, tip);
    }

    /**
     * TipTable emits for every tip, so the row id comparison drops events for other tips. For
     * example, a tip with id 7 ignores an event carrying 8. After a match, both listeners are
     * removed, whichever event arrived.
     */
    private void onUploadSucceeded(Result<Tip> result, Tip tip) {
        if (tip.tipTableId == this.tipTableId) {
            result.call(tip);

            unsubscribe();
        }
    }

    private void onUploadFailed(Result<Tip> result, Tip tip) {
        if (tip.tipTableId == this.tipTableId) {
            result.call(tip);

            unsubscribe();
        }
    }

    /**
     * A tip that already has a row id, from an earlier submit or from Builder.setTipTableId,
     * reuses that row instead of inserting a new one. Both subscriptions are in place before the
     * callers start the upload service.
     */
    private void submit(Result<Tip> onSuccess, Result<Tip> onFailure) {
        boolean tipTableIdIsSet = tipTableId != -1;

        if (!tipTableIdIsSet) {
            tipTableId = TipTable.init(ZensaRixSDK.getInstance().getContext()).insert(this);
        }

        // Errors from the observable itself are only printed; onSuccess is called only through
        // TipResultAction.
        onTipUploadSuccessSubscription = TipTable
                .getInstance()
                .getUploadSuccessObservable()
                .subscribe(
                        new TipResultAction(this, onSuccess, 0),
                        Throwable::printStackTrace
                );

        onTipUploadFailSubscription = TipTable
                .getInstance()
                .getUploadFailObservable()
                .subscribe(
                        new TipResultAction(this, onFailure, 1),
                        Throwable::printStackTrace
                );
    }

    /**
     * The null and isUnsubscribed checks let this run more than once. It can be called from a
     * handler and again from the Subscription returned by submitTipWithRetry.
     */
    private void unsubscribe() {
        if (onTipUploadFailSubscription != null && !onTipUploadFailSubscription.isUnsubscribed()) {
            onTipUploadFailSubscription.unsubscribe();
        }

        if (onTipUploadSuccessSubscription != null && !onTipUploadSuccessSubscription.isUnsubscribed()) {
            onTipUploadSuccessSubscription.unsubscribe();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getDateCreated() {
        // Converts seconds to milliseconds. For example, dateCreatedInSeconds of 60 gives new
        // Date(60000), one minute after the epoch.
        return new Date(dateCreatedInSeconds * 1000);
    }

    public String getDescription() {
        return description;
    }

    public long getEventSourceType() {
        return eventSourceType;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<Media> getMedia() {
        return media;
    }

    public long getOrgId() {
        return orgId;
    }

    public long getTipTableId() {
        return tipTableId;
    }

    public TipType getType() {
        return type;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    /**
     * type must be set first. A Tip built without setType throws NullPointerException here.
     */
    public boolean isEmergency() {
        // 19 is the emergency tip type
        return type.getValue() == 19;
    }

    public void setEventSourceType(long eventSourceType) {
        this.eventSourceType = eventSourceType;
    }

    /**
     * Replaces the list reference; Builder.setMedia instead clears and refills the existing list.
     */
    public void setMedia(List<Media> media) {
        this.media = media;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    /**
     * submit runs before the service starts, so the row id in the Intent is the one just stored or
     * reused.
     */
    public void submitTip(Result<Tip> onSuccess, Result<Tip> onFailure) {
        submit(onSuccess, onFailure);

        Intent intent = TipUploadService.createIntent(
                ZensaRixSDK.getInstance().getContext(), tipTableId
        );

        ZensaRixSDK.getInstance().getContext().startService(intent);
    }

    /**
     * Unsubscribing the returned subscription ends both listeners; the upload itself goes on.
     */
    public Subscription submitTipWithRetry(Result<Tip> onSuccess, Result<Tip> onFailure) {
        // Same flow as submitTip, but the upload is handed to RetryingTipUploadService.
        submit(onSuccess, onFailure);

        Intent intent = RetryingTipUploadService.createIntent(
                ZensaRixSDK.getInstance().getContext(), tipTableId
        );

        ZensaRixSDK.getInstance().getContext().startService(intent);
        return Subscriptions.create(this::unsubscribe);
    }

    /**
     * Changes the Media objects in the live list returned by getMedia, so the new id is visible to
     * every holder of that list.
     */
    public void updateMediaTipId(long tipId) {
        for (Media media: getMedia()) {
            media.setTipId(tipId);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.latLng, flags);
        dest.writeByte((byte) (this.isAnonymous ? 1 : 0));
        dest.writeLong(this.id);
        dest.writeLong(this.orgId);
        dest.writeLong(this.dateCreatedInSeconds);
        dest.writeLong(this.sourceType);
        dest.writeTypedList(this.media);
    }

    /**
     * Used by Builder; it starts with an empty media list, sourceType 2 and tipTableId -1.
     */
    private Tip() {
    }

    public Tip(Parcel in) {
        this.description = in.readString();
        this.type = in.readParcelable(TipType.class.getClassLoader());
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.isAnonymous = in.readByte() != 0;
        this.id = in.readLong();
        this.orgId = in.readLong();
        this.dateCreatedInSeconds = in.readLong();
        this.sourceType = in.readLong();
        // Reads the list written by writeTypedList, building each element through Media.CREATOR.
        this.media = in.createTypedArrayList(Media.CREATOR);
    }

    public static final Parcelable.Creator<Tip> CREATOR = new Parcelable.Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel source) {
            return new Tip(source);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };

    public static class Builder {

        private Tip tip;
        private long orgId;

        public Builder(){
            tip = new Tip();
            // The organization id comes from the SDK instance at construction; setOrgId can
            // override it.
            tip.orgId = ZensaRixSDK.getInstance().getOrganizationId();
        }

        public Builder(Tip tip) {
            // Wraps the given Tip without copying it, so every setter call changes that object
            // directly.
            this.tip = tip;
        }

        public Builder addMedia(List<Media> media) {
            // Appends to the tip's existing list rather than replacing it.
            tip.media.addAll(media);

            return Builder.this;
        }

        public Tip build() {
            return tip;
        }

        public Builder setAnonymous(boolean anonymous) {
            tip.isAnonymous = anonymous;

            return Builder.this;
        }

        public Builder setDateCreatedInSeconds(long dateCreatedInSeconds) {
            tip.dateCreatedInSeconds = dateCreatedInSeconds;

            return Builder.this;
        }

        public Builder setDescription(String description) {
            tip.description = description;

            return Builder.this;
        }

        public Builder setId(long id) {
            tip.id = id;

            return Builder.this;
        }

        public Builder setLatLng(LatLng latLng) {
            tip.latLng = latLng;

            return Builder.this;
        }

        public Builder setMedia(List<Media> media) {
            tip.media.clear();
            tip.media.addAll(media);

            return Builder.this;
        }

        public Builder setOrgId(long orgId) {
            tip.orgId = orgId;

            return Builder.this;
        }

        public Builder setTipTableId(long tipTableId) {
            tip.tipTableId = tipTableId;

            return Builder.this;
        }

        public Builder setType(TipType type) {
            tip.type = type;

            return Builder.this;
        }
    }
}
