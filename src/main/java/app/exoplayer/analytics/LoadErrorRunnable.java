/*
 * Defers one load-error report to an AnalyticsCollector. The constructor stores the dispatcher,
 * the listener, the load info and data, the IOException and the canceled flag. run then passes
 * them on in a single onLoadError call, preceded by the dispatcher's window index and media period
 * id.
 */
package app.exoplayer.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;

    /**
     * Cast to AnalyticsCollector in run, so a listener of another type fails there with
     * ClassCastException.
     */
    public final MediaSourceEventListener listener;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final IOException error;
    private final boolean wasCanceled;

    /**
     * The last four arguments are in the same order that onLoadError takes them after its first
     * two, so each value maps straight across.
     */
    public LoadErrorRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.listener;
        // ExoPlayer 2.19.1: the collector hands the error to its analytics listeners itself.
        analyticsCollector.onLoadError(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData, this.error, this.wasCanceled);
    }
}
