package app.exoplayer.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.util.Iterator;

/**
 * All three variants run identical code, so variant does not change what a run does.
 */
public final class AnalyticsDispatchRunnable implements Runnable {
    /** Selects which load event is forwarded. */
    public final int variant;

    public final MediaSourceEventListener listener;

    public final MediaSourceEventListener.EventDispatcher eventDispatcher;

    public AnalyticsDispatchRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener listener, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, int variant) {
        this.variant = variant;
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsCollector analyticsCollector;
        Iterator it;
        switch (this.variant) {
            case 0:
                // A listener that is not an AnalyticsCollector makes this cast throw
                // ClassCastException.
                analyticsCollector = (AnalyticsCollector) this.listener;
                // The window index and period id are read from the dispatcher at run time, not
                // when the task was built.
                analyticsCollector.v(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId);
                it = analyticsCollector.b.iterator();
                // getClass throws NullPointerException on a null entry in b; an empty b leaves
                // only the v call.
                while (it.hasNext()) {
                    ((AnalyticsListener) it.next()).getClass();
                }
                return;
            case 1:
                analyticsCollector = (AnalyticsCollector) this.listener;
                analyticsCollector.v(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId);
                it = analyticsCollector.b.iterator();
                while (it.hasNext()) {
                    ((AnalyticsListener) it.next()).getClass();
                }
                return;
            default:
                analyticsCollector = (AnalyticsCollector) this.listener;
                analyticsCollector.v(this.eventDispatcher.windowIndex, this.eventDispatcher.mediaPeriodId);
                it = analyticsCollector.b.iterator();
                while (it.hasNext()) {
                    ((AnalyticsListener) it.next()).getClass();
                }
                return;
        }
    }
}
