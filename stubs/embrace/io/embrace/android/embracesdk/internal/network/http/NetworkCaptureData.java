package io.embrace.android.embracesdk.internal.network.http;

/**
 * Stand-in for the Embrace SDK's captured request/response bodies
 * (io.embrace.android.embracesdk.internal.network.http.NetworkCaptureData); Embrace's SDK is not
 * served. The app only passes it through.
 */
public final class NetworkCaptureData {
}
