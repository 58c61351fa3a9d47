/*
 * Supplies cluster marker options for the map extensions library. Each icon is the cluster_marker
 * drawable with the cluster's marker count drawn in white at its centre. Finished icons are cached
 * by count, so all clusters of the same size share one descriptor. One ClusterOptions object is
 * reused, and every call overwrites its icon.
 */
package com.dorralio.safetymap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.LruCache;

import com.androidmapsextensions.ClusterOptions;
import com.androidmapsextensions.ClusterOptionsProvider;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

public class ZensaRixClusterOptions implements ClusterOptionsProvider {
    private Bitmap baseBitmap;
    private Bitmap baseBitmaps;
    private LruCache<Integer, BitmapDescriptor> cache;
    private ClusterOptions clusterOptions;
    private Rect bounds;
    private Paint paint;

    public ZensaRixClusterOptions(Resources resources) {
        // Holds up to 128 icons keyed by marker count.
        cache = new LruCache<>(128);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new Rect();

        ClusterOptions clusterOptions = new ClusterOptions();
        clusterOptions.anchor(0.5f, 0.5f);
        this.clusterOptions = clusterOptions;

        baseBitmap = BitmapFactory.decodeResource(resources, R.drawable.cluster_marker);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(resources.getDimension(R.dimen.ame_default_cluster_text_size));
    }

    @Override
    public ClusterOptions getClusterOptions(List<Marker> markers) {
        int size = markers.size();
        BitmapDescriptor bitmapDescriptor = cache.get(size);
        if (bitmapDescriptor != null) {
            clusterOptions.icon(bitmapDescriptor);
            return clusterOptions;
        }

        // The copy is asked for as mutable, since the Canvas draws straight into it.
        Bitmap bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        String sizeText = String.valueOf(size);
        paint.getTextBounds(sizeText, 0, sizeText.length(), bounds);
        // Baseline y = (height − textHeight)/2 − bounds.top, and bounds.top is negative. With
        // height 40, top −12 and text height 12, y = 14 + 12 = 26, so the text spans 14 to 26.
        new Canvas(bitmap).drawText(sizeText, bitmap.getWidth() / 2.0f, (bitmap.getHeight() - bounds.height()) / 2.0f - bounds.top, paint);
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        cache.put(size, bitmapDescriptor);
        clusterOptions.icon(bitmapDescriptor);
        return clusterOptions;
    }
}
