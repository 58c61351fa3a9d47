package io.embrace.android.embracesdk.internal;

import android.util.Pair;

import io.embrace.android.embracesdk.LogType;
import io.embrace.android.embracesdk.internal.network.http.NetworkCaptureData;
import io.embrace.android.embracesdk.network.EmbraceNetworkRequest;

import java.util.Map;

/**
 * Stand-in for the Embrace SDK's internal interface
 * (io.embrace.android.embracesdk.internal.EmbraceInternalInterface); Embrace's SDK is not served.
 * Only the members that the tree's no-op implementation (src/main/java/io/embrace/...) overrides.
 */
public interface EmbraceInternalInterface {
    long getSdkCurrentTime();

    void logComposeTap(Pair<Float, Float> point, String elementName);

    boolean isInternalNetworkCaptureDisabled();

    boolean isNetworkSpanForwardingEnabled();

    boolean shouldCaptureNetworkBody(String url, String method);

    void recordIncompleteNetworkRequest(String url, String httpMethod, long startTime, long endTime, String errorType, String errorMessage, String traceId, NetworkCaptureData networkCaptureData);

    void recordIncompleteNetworkRequest(String url, String httpMethod, long startTime, long endTime, Throwable error, String traceId, NetworkCaptureData networkCaptureData);

    void recordCompletedNetworkRequest(String url, String httpMethod, long startTime, long endTime, long bytesSent, long bytesReceived, int statusCode, String traceId, NetworkCaptureData networkCaptureData);

    void recordAndDeduplicateNetworkRequest(String callId, EmbraceNetworkRequest embraceNetworkRequest);

    void logHandledException(Throwable throwable, LogType type, Map<String, Object> properties, StackTraceElement[] customStackTrace);

    void logError(String message, Map<String, Object> properties, String stacktrace, boolean isException);

    void logWarning(String message, Map<String, Object> properties, String stacktrace);

    void logInfo(String message, Map<String, Object> properties);

    void setProcessStartedByNotification();
}
