package com.dorralio.livesafesdk.tip;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a media upload: the stored media with its id.
 */
public final class MediaRsp {
    @SerializedName("media")
    private Media media;

    public Media getMedia() {
        return media;
    }
}
