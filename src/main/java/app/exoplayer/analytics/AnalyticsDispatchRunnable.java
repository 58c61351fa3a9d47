/*
 * Packages one load notification for a media source as a Runnable, delivered to an
 * AnalyticsCollector when run is called. The constructor captures the dispatcher, the listener,
 * the load info and the load data. run casts the listener and calls one of the collector's three
 * load callbacks chosen by variant, adding the dispatcher's window index and media period id.
 */
package app.exoplayer.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * 0 forwards load started, 1 load completed, any other value load canceled (ExoPlayer 2.19.1's
 * collector calls).
 */
public final class AnalyticsDispatchRunnable implements Runnable {
    /** Selects which load event is forwarded. */
    public final int variant;

    /**
     * Typed as MediaSourceEventListener, but every branch of run casts it to AnalyticsCollector. A
     * listener of any other type therefore throws ClassCastException when run executes, not at
     * construction.
     */
    public final MediaSourceEventListener listener;

    /**
     * Only its windowIndex and mediaPeriodId are read, and only inside run.
     */
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;

    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;

    /**
     * variant is the last argument, after the dispatcher, listener, info and data, even though it
     * is assigned first.
     */
    public AnalyticsDispatchRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int variant) {
        this.variant = variant;
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsCollector analyticsCollector;
        // Only 0 and 1 are matched exactly, so 2, -1 or any other int reaches the default branch.
        switch (this.variant) {
            case 0:
                analyticsCollector = (AnalyticsCollector) this.listener;
                analyticsCollector.onLoadStarted(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                analyticsCollector = (AnalyticsCollector) this.listener;
                analyticsCollector.onLoadCompleted(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                analyticsCollector = (AnalyticsCollector) this.listener;
                analyticsCollector.onLoadCanceled(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
