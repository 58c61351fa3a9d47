/*
 * Sends an event to Mixpanel. It copies the event's properties, adds the tracker's elapsed time in
 * whole hours and its opt-out flag, and calls markSent. It then tracks the event under its kind's
 * eventName unless the API reports an opt-out.
 */
package app.ble.gatt

import com.mixpanel.android.util.MPLog
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MixpanelSender(private val tracker: MixpanelTracker) : (ErrorTypes) -> Unit {
    override fun invoke(event: ErrorTypes) {
        // Copying the map keeps the event's own properties unchanged.
        val properties = event.properties().toMutableMap()
        // Elapsed milliseconds are truncated to whole hours, so 5,400,000 ms gives 1.
        properties[StringCipher.decodeWithTwoKeys(
            "",
            (KeyMask17f6.seed() xor 0x17f6d9a4).toChar(),
            (KeyMask17f6.seed() xor 0x17f6d9dc).toChar(),
        )] = TimeUnit.MILLISECONDS.toHours(tracker.startTime.elapsed())
        val enabled = tracker.optOutFlag.flag()
        properties[StringCipher.decodeWithThreeKeys(
            "",
            (KeyMask3192.seed() xor 0x319279c3).toChar(),
            (KeyMask17f6.seed() xor 0x17f6d982).toChar(),
            (KeyMask17f6.seed() xor 0x17f6d9db).toChar(),
        )] = enabled
        // This runs on every call, even when the opt-out check then skips tracking.
        tracker.markSent()
        val eventName = StringCipher.decodeWithThreeKeys(
            "",
            (KeyMask81df.seed() xor 0x81df2f6d.toInt()).toChar(),
            (KeyMask17f6.seed() xor 0x17f6d9e5).toChar(),
            (KeyMask17f6.seed() xor 0x17f6d9d8).toChar(),
        ) + event.kind().toString() + StringCipher.decodeWithTwoKeys(
            "",
            (KeyMask63ad.seed() xor 0x63ad8a5e).toChar(),
            (KeyMask3192.seed() xor 0x31927900).toChar(),
        )
        if (!tracker.api.hasOptedOutTracking()) {
            try {
                tracker.api.track(event.kind().eventName, JSONObject(properties))
            } catch (e: NullPointerException) {
                MPLog.e("", "")
            }
        }
    }
}
