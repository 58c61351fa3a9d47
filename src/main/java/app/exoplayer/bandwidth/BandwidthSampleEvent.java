package app.exoplayer.bandwidth;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventDispatcher;

import java.util.Map;

/**
 * Carries one bandwidth sample to every listener the dispatcher hands it to, with the values
 * exactly as given.
 */
public final class BandwidthSampleEvent implements EventDispatcher.Event {

    /**
     * elapsedMs is an int while the byte count and bitrate are longs.
     */
    public final int elapsedMs;
    public final long bytesTransferred;
    public final long bitrateEstimate;

    public BandwidthSampleEvent(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override // com.google.android.exoplayer2.util.EventDispatcher.Event
    public final void sendTo(Object obj) {
        // The receiver must be a BandwidthMeter.EventListener or the cast below throws; the three
        // values go out in constructor order.
        Map map = DefaultBandwidthMeter.j;
        ((BandwidthMeter.EventListener) obj).onBandwidthSample(this.elapsedMs, this.bytesTransferred, this.bitrateEstimate);
    }
}
