package app.exoplayer.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.Iterator;

/**
 * Of the constructor arguments only the dispatcher and listener are kept.
 */
public final class LoadErrorRunnable implements Runnable {
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;

    public final MediaSourceEventListener listener;

    public LoadErrorRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener listener, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener must be an AnalyticsCollector, or this cast throws ClassCastException.
        AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.listener;
        analyticsCollector.v(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId);
        Iterator it = analyticsCollector.b.iterator();
        // A null entry in b throws NullPointerException at getClass; an empty b leaves only the v
        // call.
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).getClass();
        }
    }
}
