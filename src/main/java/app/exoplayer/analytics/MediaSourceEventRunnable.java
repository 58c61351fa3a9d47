/*
 * Defers one media-period notification to an AnalyticsCollector. run casts the listener and calls
 * B, A or z according to variant. Every branch passes the dispatcher's window index together with
 * the media period id given to the constructor.
 */
package app.exoplayer.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaSourceEventRunnable implements Runnable {
    /** Selects which media period event is forwarded. */
    public final int variant;

    public final MediaSourceEventListener listener;

    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    /**
     * Supplied separately and used in every branch. run never reads eventDispatcher.mediaPeriodId,
     * so the id sent can differ from the dispatcher's own.
     */
    public final MediaSource.MediaPeriodId mediaPeriodId;

    /**
     * variant is the last argument but is assigned first, as in the other load runnables.
     */
    public MediaSourceEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId, 
    
    int variant) {
        this.variant = variant;
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 selects B, 1 selects A, and every other value, negatives included, selects z. Each
        // branch ends in break, so exactly one call is made.
        switch (this.variant) {
            case 0: {
                MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
                ((AnalyticsCollector) this.listener).B(this.eventDispatcher.windowIndex, mediaPeriodId);
                break;
            }
            case 1: {
                MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
                ((AnalyticsCollector) this.listener).A(this.eventDispatcher.windowIndex, mediaPeriodId);
                break;
            }
            default: {
                MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
                ((AnalyticsCollector) this.listener).z(this.eventDispatcher.windowIndex, mediaPeriodId);
                break;
            }
        }
    }
}
