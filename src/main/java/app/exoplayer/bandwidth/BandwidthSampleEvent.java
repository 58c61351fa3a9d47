package app.exoplayer.bandwidth;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Carries one bandwidth sample to every listener the dispatcher hands it to, with the values
 * exactly as given.
 */
// ExoPlayer 2.19.1 has no util.EventDispatcher (BandwidthMeter.EventListener.EventDispatcher posts
// samples itself): the event is handed to a listener through sendTo.
public final class BandwidthSampleEvent {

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

    public final void sendTo(Object listener) {
        // The receiver must be a BandwidthMeter.EventListener or the cast below throws; the three
        // values go out in constructor order.
        ((BandwidthMeter.EventListener) listener).onBandwidthSample(this.elapsedMs, this.bytesTransferred, this.bitrateEstimate);
    }
}
