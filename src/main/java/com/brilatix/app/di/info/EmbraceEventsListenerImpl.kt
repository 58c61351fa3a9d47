package com.brilatix.app.di.info

import com.brilatix.core.di.EmbraceEventsListener
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import javax.inject.Inject

class EmbraceEventsListenerImpl @Inject constructor() : EmbraceEventsListener {

    /**
     * The message is passed through unchanged. No extra properties are attached.
     */
    override fun logException(message: String, error: Throwable) {
        Embrace.getInstance().logException(error, Severity.ERROR, null, message)
    }
}
