package io.embrace.android.embracesdk.network;

/**
 * Stand-in for the Embrace SDK's recorded network request
 * (io.embrace.android.embracesdk.network.EmbraceNetworkRequest); Embrace's SDK is not served. The
 * app only passes it through.
 */
public final class EmbraceNetworkRequest {
}
