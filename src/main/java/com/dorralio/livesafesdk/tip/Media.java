/*
 * Model of a tip's photo or video, used in three ways. Gson maps the server's media JSON onto it,
 * the upload code keeps its local uri, row id and status, and it travels between screens as a
 * Parcelable. Header items for the preview list carry only a kind and a description. The media
 * kind comes from the constructor, from the parcel, or from contentType via updateMediaType.
 */
package com.dorralio.livesafesdk.tip;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.common.UploadStatus;
import com.dorralio.nxtenterprise.media.LsMedia;

/**
 * A photo or video of a tip: the local file while it uploads, the server's media id after.
 * An item without uri is a section header of the media preview list.
 */
public final class Media implements Parcelable {

    public enum MediaType {
        PHOTO(1),
        VIDEO(2);

        private final int value;

        MediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MediaType from(int value) {
            // Any number other than VIDEO's 2 maps to PHOTO, so 0 and 7 both give PHOTO.
            return value == VIDEO.value ? VIDEO : PHOTO;
        }

        public static MediaType from(LsMedia.MediaType type) {
            return type instanceof LsMedia.MediaType.Video ? VIDEO : PHOTO;
        }
    }

    @SerializedName("mediaId")
    private long mediaId;
    @SerializedName("contentType")
    private String contentType;
    /**
     * Fields without SerializedName are still read and written by Gson under their field names;
     * only the transient mediaTypeDesc is left out.
     */
    private long tipId;
    @JsonAdapter(GsonUriSerialization.class)
    private Uri uri;
    private MediaType mediaType;
    private UploadStatus status;
    /**
     * Stays -1 until setRowId is called. MediaNotificationController derives notification ids from
     * it.
     */
    private long rowId = -1;
    private transient String mediaTypeDesc;

    public Media(long mediaId, long tipId, Uri uri, MediaType mediaType, UploadStatus status) {
        this.mediaId = mediaId;
        this.tipId = tipId;
        this.uri = uri;
        this.mediaType = mediaType;
        this.status = status;
    }

    /**
     * A section header of the preview list.
     */
    public Media(MediaType mediaType, String mediaTypeDesc) {
        this.mediaType = mediaType;
        this.mediaTypeDesc = mediaTypeDesc;
        // Header items keep mediaId and tipId at 0, uri at null and rowId at -1.
        this.status = UploadStatus.QUEUED;
    }

    /**
     * Reads fields in the same order that writeToParcel writes them, so a change to one must be
     * made in the other. contentType is not parceled, so a copy has it null.
     */
    private Media(Parcel in) {
        mediaId = in.readLong();
        tipId = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
        mediaType = MediaType.from(in.readInt());
        status = UploadStatus.from(in.readInt());
        rowId = in.readLong();
        mediaTypeDesc = in.readString();
    }

    public long getMediaId() {
        return mediaId;
    }

    public long getTipId() {
        return tipId;
    }

    public void setTipId(long tipId) {
        this.tipId = tipId;
    }

    public Uri getUri() {
        return uri;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public UploadStatus getStatus() {
        return status;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Media from the server know only their content type; this sets the kind from it.
     */
    public void updateMediaType() {
        if (contentType != null) {
            // Example: "video/mp4" gives VIDEO and "image/jpeg" gives PHOTO. With no contentType
            // an existing kind is kept and a missing one becomes PHOTO.
            mediaType = contentType.startsWith("video") ? MediaType.VIDEO : MediaType.PHOTO;
        } else if (mediaType == null) {
            mediaType = MediaType.PHOTO;
        }
    }

    public String getMediaTypeDesc() {
        return mediaTypeDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mediaId);
        dest.writeLong(tipId);
        dest.writeParcelable(uri, flags);
        // A null kind and a null status are written as PHOTO and QUEUED, so they come back as
        // those values rather than as null.
        dest.writeInt(mediaType == null ? MediaType.PHOTO.getValue() : mediaType.getValue());
        dest.writeInt(status == null ? UploadStatus.QUEUED.getValue() : status.getValue());
        dest.writeLong(rowId);
        dest.writeString(mediaTypeDesc);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
