/*
 * Provides a fallback EmbraceInternalInterface, reached through getDefaultImpl, whose methods do
 * nothing beyond returning fixed values. It reports wall-clock time, says internal network capture
 * is not disabled, keeps span forwarding off and captures no bodies, and drops every network
 * record, log and notification flag it is given.
 */
package io.embrace.android.embracesdk.internal

import android.util.Pair
import io.embrace.android.embracesdk.LogType
import io.embrace.android.embracesdk.internal.network.http.NetworkCaptureData
import io.embrace.android.embracesdk.network.EmbraceNetworkRequest

/**
 * Holds no state, and one instance is shared by every caller of getDefaultImpl.
 */
private val defaultImpl: EmbraceInternalInterface = object : EmbraceInternalInterface {

    override fun getSdkCurrentTime(): Long {
        // Uses the device wall clock in milliseconds, so the value can jump if the system time is
        // changed.
        return System.currentTimeMillis()
    }

    override fun logComposeTap(point: Pair<Float, Float>, elementName: String) { /* no-op */
    }

    override fun isInternalNetworkCaptureDisabled(): Boolean {
        // False means capture is not disabled, but the record methods below are empty, so nothing
        // is stored anyway.
        return false
    }

    override fun isNetworkSpanForwardingEnabled(): Boolean {
        return false
    }

    override fun shouldCaptureNetworkBody(url: String, method: String): Boolean = false

    // Two overloads take a failure either as type and message strings or as a Throwable, and both
    // discard their input.
    override fun recordIncompleteNetworkRequest(
        url: String,
        httpMethod: String,
        startTime: Long,
        endTime: Long,
        errorType: String?,
        errorMessage: String?,
        traceId: String?,
        networkCaptureData: NetworkCaptureData?,
    ) {
    }

    override fun recordIncompleteNetworkRequest(
        url: String,
        httpMethod: String,
        startTime: Long,
        endTime: Long,
        error: Throwable?,
        traceId: String?,
        networkCaptureData: NetworkCaptureData?,
    ) {
    }

    override fun recordCompletedNetworkRequest(
        url: String,
        httpMethod: String,
        startTime: Long,
        endTime: Long,
        bytesSent: Long,
        bytesReceived: Long,
        statusCode: Int,
        traceId: String?,
        networkCaptureData: NetworkCaptureData?,
    ) {
    }

    override fun recordAndDeduplicateNetworkRequest(
        callId: String,
        embraceNetworkRequest: EmbraceNetworkRequest,
    ) {
    }

    override fun logHandledException(
        throwable: Throwable,
        type: LogType,
        properties: Map<String, Any>?,
        customStackTrace: Array<StackTraceElement>?,
    ) {
        // no-op
    }

    override fun logError(
        message: String,
        properties: Map<String, Any>?,
        stacktrace: String?,
        isException: Boolean,
    ) {
        // no-op
    }

    override fun logWarning(
        message: String,
        properties: Map<String, Any>?,
        stacktrace: String?,
    ) {
        // no-op
    }

    override fun logInfo(
        message: String,
        properties: Map<String, Any>?,
    ) {
        // no-op
    }

    override fun setProcessStartedByNotification() {}
}

/**
 * Returns the shared object above rather than a new instance per call.
 */
internal fun getDefaultImpl() = defaultImpl
