/*
 * Horizontal pair of text views showing a tip's photo and video counts, each hidden while its
 * count is zero. Counts change by adding to them or by recounting a list, and every change redraws
 * both texts through refresh. The holding screen must call onSaveInstanceState and
 * onRestoreInstanceState itself, since these take a Bundle and do not override the View's own
 * state methods.
 */
package com.dorralio.livesafesdk.tip;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorralio.livesafesdk.R;

import java.util.List;

/**
 * Shows how many photos and videos a tip has ("2 photos, 1 video"); tapping it opens the
 * preview (set by the screen that holds it).
 */
public class MediaIndicatorView extends LinearLayout {
    private static final String PHOTOS_KEY = "mediaIndicatorPhotos";
    private static final String VIDEOS_KEY = "mediaIndicatorVideos";

    private final TextView photosText;
    private final TextView videosText;
    private int photos;
    private int videos;
    private long tipId = -1;

    public MediaIndicatorView(Context context) {
        this(context, null);
    }

    public MediaIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        photosText = new TextView(context);
        videosText = new TextView(context);
        addView(photosText);
        addView(videosText);
        // Runs with both counts at 0, so a new view starts with both texts hidden.
        refresh();
    }

    public boolean hasMedia() {
        return photos + videos > 0;
    }

    public int getPhotoCount() {
        return photos;
    }

    public int getVideoCount() {
        return videos;
    }

    public void addPhotos(int count) {
        photos += count;
        refresh();
    }

    public void addVideos(int count) {
        videos += count;
        refresh();
    }

    /**
     * Counts the given list again from scratch.
     */
    public void updateAll(List<Media> media) {
        photos = 0;
        videos = 0;
        if (media != null) {
            for (Media item : media) {
                if (item.getMediaType() == Media.MediaType.VIDEO) {
                    // Anything that is not VIDEO counts as a photo, including items with no kind,
                    // so photo, video, photo gives 2 and 1.
                    videos++;
                } else {
                    photos++;
                }
            }
        }
        refresh();
    }

    /**
     * The tip whose media this view counts.
     */
    public void setTipId(Tip tip) {
        // Only the tip's id is kept. It stays -1 until set and is not part of the saved state.
        tipId = tip.getId();
    }

    public long getTipId() {
        return tipId;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(PHOTOS_KEY, photos);
        outState.putInt(VIDEOS_KEY, videos);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        photos = savedInstanceState.getInt(PHOTOS_KEY, 0);
        videos = savedInstanceState.getInt(VIDEOS_KEY, 0);
        refresh();
    }

    private void refresh() {
        // The count is both the plural selector and the format argument, so 1 picks the singular
        // text and 2 picks the plural text with the number filled in.
        photosText.setText(getResources().getQuantityString(R.plurals.media_indicator_photos, photos, photos));
        videosText.setText(getResources().getQuantityString(R.plurals.media_indicator_videos, videos, videos));
        photosText.setVisibility(photos > 0 ? VISIBLE : GONE);
        videosText.setVisibility(videos > 0 ? VISIBLE : GONE);
    }
}
