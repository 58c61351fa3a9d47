/*
 * Times an action from a start point and sends the result to the Mobile Keys event tracker.
 * recordStart stamps the current time and a formatted date into both the instance fields and the
 * given Intent. recordStop measures against the fields. recordResume prefers the values carried in
 * the Intent and falls back to the fields. Calling recordStop before recordStart measures from
 * zero with an empty name.
 */
package app.ble.gatt

import android.content.Intent
import com.assaabloy.mobilekeys.api.MobileKeysApi
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Measures how long a command takes and reports it as a [TimedEvent], carrying the start time
 * and a formatted start date through an [Intent].
 */
class TimingReporter {
    /**
     * Stays 0 until recordStart runs, so an earlier report measures from the epoch.
     */
    private var startTime: Long = 0
    private var formattedDate: String = ""
    val logger: Logger = LoggerFactory.getLogger(TimingReporter::class.java)
    private val startTimeKey = StringDecoder.decodeTriple(
        "",
        (XorKey17f6.value() xor 0x17f6d93d).toChar(),
        (XorKey63ad.value() xor 0x63ad8a31).toChar(),
        (XorKey17f6.value() xor 0x17f6d9dc).toChar()
    )
    private val dateKey = StringDecoder.decodeTriple(
        "",
        (XorKey81df.value() xor 0x81df2f31.toInt()).toChar(),
        (XorKey17f6.value() xor 0x17f6d927).toChar(),
        (XorKey81df.value() xor 0x81df2f27.toInt()).toChar()
    )

    /**
     * Elapsed time is the current time minus since, so since 1000 and now 1250 gives 250. The date
     * string serves as the event name.
     */
    private fun reportElapsed(since: Long, action: String, name: String) {
        val elapsedMillis = System.currentTimeMillis() - since
        val event = TimedEvent(name, action, elapsedMillis)
        // Computed but not used.
        StringDecoder.decodePair(
            "",
            (XorKey63ad.value() xor 0x63ad8ad4).toChar(),
            (XorKey3192.value() xor 0x31927902).toChar()
        )
        event.toString()
        val instance = MobileKeysApi.getInstance()
        // When the API is not initialized, or mobileKeys is not a MobileKeysExtension, the event
        // is dropped with no error.
        if (instance.isInitialized) {
            (instance.mobileKeys as? MobileKeysExtension)?.getEventTracker()?.onEvent(event)
        }
    }

    fun recordStart(action: String, intent: Intent) {
        startTime = System.currentTimeMillis()
        intent.putExtra(startTimeKey, startTime)
        formattedDate = SimpleDateFormat(
            StringDecoder.decodeTriple(
                "",
                (XorKey17f6.value() xor 0x17f6d90f).toChar(),
                (XorKey17f6.value() xor 0x17f6d9f3).toChar(),
                (XorKey17f6.value() xor 0x17f6d9db).toChar()
            )
        )
            .format(Date())
        intent.putExtra(dateKey, formattedDate)
        // Reporting right after stamping gives an elapsed time near zero, which marks the start.
        reportElapsed(startTime, action, formattedDate)
    }

    fun recordStop(action: String) {
        reportElapsed(startTime, action, formattedDate)
    }

    fun recordResume(action: String, intent: Intent?) {
        val name: String
        val since: Long
        if (intent != null) {
            // Whether the Intent holds a date decides the path; a stored start time alone does not
            // count.
            val savedName = intent.getStringExtra(dateKey)
            if (savedName != null) {
                since = intent.getLongExtra(startTimeKey, 0)
                name = savedName
                // Computed but not used.
                StringDecoder.decodePair(
                    "",
                    (XorKey81df.value() xor 0x81df2f80.toInt()).toChar(),
                    (XorKey17f6.value() xor 0x17f6d9de).toChar()
                )
                reportElapsed(since, action, name)
                return
            }

            // The Intent has no date here, so since comes from its extra, defaulting to 0, and the
            // name comes from this instance.
            since = intent.getLongExtra(startTimeKey, 0)
            name = formattedDate
        } else {
            since = startTime
            name = formattedDate
        }

        reportElapsed(since, action, name)
    }
}
