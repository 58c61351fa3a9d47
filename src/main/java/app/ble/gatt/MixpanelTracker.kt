/*
 * Reports app events and device details to Mixpanel for one user. Construction builds an
 * AnalyticsClient from a token joined out of the endpoint settings, gets the Mixpanel instance,
 * and then the init block registers the device super properties. Events reach onEvent either
 * directly or from track, pass through the EventFilter chain in order, and each event that comes
 * out is handed to a MixpanelSender built on this tracker. The sender reads shared state here: the
 * API, the start Clock, the opt-out flag and the last-sent time.
 */
package app.ble.gatt

import android.content.Context
import android.content.pm.ApplicationInfo

import com.assaabloy.mobilekeys.api.EventParameters
import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MixpanelTracker(
    context: Context,
    private val config: EndpointSettings,
    private val appConfig: Credentials,
    private val distinctId: String,
    private val eventParameters: EventParameters,
    private val handlers: List<EventFilter>
) : EventTracker {

    /**
     * Built during construction before mixpanel, so tokenOf runs on the settings as they are at
     * construction time.
     */
    private val eventSink: AnalyticsClient = AnalyticsClient(
        accessToken = tokenOf(config),
        deviceInfo = DeviceInfo.deviceInfo(context)
    )

    /**
     * The false third argument is Mixpanel's opt-out default, so a new install starts with
     * tracking on.
     */
    private val mixpanel: MixpanelAPI = createMixpanel(context)

    // The API the sender tracks on, the time since this tracker started, whether tracking is on,
    // and when an event was last sent.
    val api: MixpanelAPI
        get() = mixpanel

    /**
     * Created with the tracker, so elapsed() measures milliseconds since construction.
     */
    val startTime: Clock = Clock()

    val optOutFlag: OptOutFlag = OptOutFlag(this)

    /**
     * Stays 0 until markSent is first called; only markSent can change it, because the setter is
     * private.
     */
    var lastSent: Long = 0
        private set

    fun markSent() {
        // Uses wall-clock time, so a change to the device clock shifts this value, unlike a
        // monotonic timer.
        lastSent = System.currentTimeMillis()
    }

    class Clock {
        private val start = System.currentTimeMillis()

        fun elapsed(): Long = System.currentTimeMillis() - start
    }

    class OptOutFlag(private val tracker: MixpanelTracker) {
        /**
         * Returns true while the user has not opted out of Mixpanel tracking, so true means
         * tracking is on.
         */
        fun flag(): Boolean = !tracker.api.hasOptedOutTracking()
    }

    private val debuggable = isDebuggable(context)

    /**
     * The !! throws at construction if SLF4J returns no logger.
     */
    private val logger: Logger = LoggerFactory.getLogger(MixpanelTracker::class.java)!!

    /**
     * This block must stay below every property that sendDeviceProperties reads. If it moved above
     * debuggable, that field would still hold its default false when the properties are sent.
     */
    init {
        sendDeviceProperties()
    }

    private fun isDebuggable(context: Context): Boolean {
        return context.applicationInfo.flags.hasFlag(ApplicationInfo.FLAG_DEBUGGABLE)
    }

    // Joins the four setting parts into one token.
    private fun tokenOf(config: EndpointSettings): String {
        // The "" pieces add nothing, so the token is just settingA through settingD joined in that
        // order.
        return config.settingA() + "" + config.settingB() + "" + config.settingC() + "" + config.settingD()
    }

    private fun createMixpanel(context: Context): MixpanelAPI {
        return MixpanelAPI.getInstance(
            context,
            StringDecoder.decodeB(
                "",
                (CharKeySecondary.value() xor 0x81df2fbd.toInt()).toChar(),
                (CharKeyTertiary.value() xor 0x31927908).toChar()
            ),
            false
        )
    }

    /**
     * Kotlin's infix and binds tighter than !=, so this reads as (this and flag) != 0. For
     * example, flags 0b0110 with flag 0b0010 gives 0b0010, which is true.
     */
    fun Int.hasFlag(flag: Int): Boolean = this and flag != 0

    // Runs the event through every filter in turn and hands each remaining event to the action.
    private fun forEachFilter(event: ErrorTypes, action: (ErrorTypes) -> Unit) {
        // The fold starts with a one-element list, and each filter receives the previous filter's
        // output. A filter can drop, keep or add events. With no handlers the original event
        // reaches the action once, and if any filter returns an empty iterable the action is never
        // called.
        handlers.fold<EventFilter, Iterable<ErrorTypes>>(EventLists.of(event)) { acc, handler -> handler.filter(acc) }.forEach(action)
    }

    override fun onEvent(event: ErrorTypes) {
        forEachFilter(event, MixpanelSender(this))
    }

    /**
     * The event name is registered as a super property even when the key is not forwarded. Only a
     * key that eventSink accepts is also routed through the filters as an EventCode.
     */
    override fun track(event: String, key: Int) {
        val props = propsFor(event)

        mixpanel.registerSuperPropertiesMap(props)
        if (eventSink.shouldForward(key)) {
            onEvent(EventCode(key))
        }
    }

    /**
     * LinkedHashMap keeps insertion order. With a null value only the second entry is added, so
     * the map never comes back empty.
     */
    private fun propsFor(value: String?): MutableMap<String, Any> = LinkedHashMap<String, Any>().apply {
        if (value != null) {
            put(
                StringDecoder.decodeB(
                    "",
                    (CharKeyQuaternary.value() xor 0x17f6d964).toChar(),
                    (CharKeySecondary.value() xor 0x81df2f26.toInt()).toChar()
                ),
                value
            )
        }
        put(
            StringDecoder.decodeA(
                "",
                (CharKeySecondary.value() xor 0x81df2fa5.toInt()).toChar(),
                (CharKeyPrimary.value() xor 0x63ad8a0b).toChar(),
                (CharKeyTertiary.value() xor 0x31927905).toChar()
            ),
            ""
        )
    }

    override fun onKind(kind: ErrorTypes.EventKind) {
        // Mixpanel starts a timer under this code, and the next event tracked with the same name
        // carries the elapsed duration.
        mixpanel.timeEvent(kind.code())
    }

    override fun sendDeviceProperties() {
        // All six entries are built fresh on each call and registered together at the end, so
        // values registered earlier are overwritten with current ones.
        val properties = mutableMapOf<String, Any?>(
            StringDecoder.decodeB(
                "",
                (CharKeySecondary.value() xor 0x81df2fe5.toInt()).toChar(),
                (CharKeyPrimary.value() xor 0x63ad8a30).toChar()
            ) to distinctId,
            StringDecoder.decodeA(
                "",
                (CharKeyPrimary.value() xor 0x63ad8a85).toChar(),
                (CharKeyTertiary.value() xor 0x31927906).toChar(),
                (CharKeyQuaternary.value() xor 0x17f6d9dc).toChar()
            ) to config.settingD(),
            StringDecoder.decodeA(
                "",
                (CharKeyTertiary.value() xor 0x319279b3).toChar(),
                (CharKeyPrimary.value() xor 0x63ad8a91).toChar(),
                (0x31927906 xor CharKeyTertiary.value()).toChar()
            ) to tokenOf(config),
            StringDecoder.decodeA(
                "",
                (CharKeyQuaternary.value() xor 0x17f6d937).toChar(),
                (CharKeyTertiary.value() xor 0x31927970).toChar(),
                (CharKeySecondary.value() xor 0x81df2f26.toInt()).toChar()
            ) to config.settingF(),
            StringDecoder.decodeA(
                "",
                (CharKeyTertiary.value() xor 0x319279c7).toChar(),
                (CharKeySecondary.value() xor 0x81df2fad.toInt()).toChar(),
                (CharKeyPrimary.value() xor 0x63ad8a33).toChar()
            ) to isDisabled(),
            StringDecoder.decodeA(
                "",
                (CharKeySecondary.value() xor 0x81df2f4e.toInt()).toChar(),
                (CharKeyQuaternary.value() xor 0x17f6d950).toChar(),
                (CharKeyPrimary.value() xor 0x63ad8a34).toChar()
            ) to debuggable
        )

        val customValue = eventParameters.customEventValue()

        if (customValue != null) {
            // If the value is an integer, toShort keeps only the low 16 bits: 70000 becomes 4464
            // and 40000 becomes -25536.
            val shortValue = customValue.toShort()
            properties[StringDecoder.decodeA(
                "",
                (CharKeyPrimary.value() xor 0x63ad8a71).toChar(),
                (CharKeySecondary.value() xor 0x81df2f4d.toInt()).toChar(),
                (CharKeyQuaternary.value() xor 0x17f6d9de).toChar()
            )] = shortValue
        } else {
            // With no custom value, this super property is removed from Mixpanel rather than left
            // holding an earlier value.
            mixpanel.unregisterSuperProperty(
                StringDecoder.decodeA(
                    "",
                    (CharKeyPrimary.value() xor 0x63ad8a13).toChar(),
                    (CharKeySecondary.value() xor 0x81df2fb2.toInt()).toChar(),
                    (CharKeyQuaternary.value() xor 0x17f6d9dd).toChar()
                )
            )
        }

        mixpanel.registerSuperPropertiesMap(properties)
    }

    override fun identify(id: String) {
        // Registers the same properties track would, but never forwards an event.
        mixpanel.registerSuperPropertiesMap(propsFor(id))
    }

    companion object {

        /**
         * Each companion value is computed once, when the companion is first initialized, from the
         * shared character keys.
         */
        private val prefixPartA = StringDecoder.decodeA(
            "",
            (CharKeyPrimary.value() xor 0x63ad8a38).toChar(),
            (CharKeySecondary.value() xor 0x81df2f70.toInt()).toChar(),
            (CharKeyPrimary.value() xor 0x63ad8a36).toChar()
        )

        private val prefixPartB = StringDecoder.decodeB(
            "",
            (CharKeyPrimary.value() xor 0x63ad8a17).toChar(),
            (CharKeySecondary.value() xor 0x81df2f22.toInt()).toChar()
        )
        private val prefixPartC = StringDecoder.decodeA(
            "",
            (CharKeyTertiary.value() xor 0x31927905).toChar(),
            (CharKeyPrimary.value() xor 0x63ad8a9e).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d9de).toChar()
        )
        private val prefixPartD = StringDecoder.decodeB(
            "",
            (CharKeyPrimary.value() xor 0x63ad8a36).toChar(),
            (CharKeyPrimary.value() xor 0x63ad8a36).toChar()
        )

        private val prefixPartE = StringDecoder.decodeA(
            "",
            (CharKeyTertiary.value() xor 0x319279e0).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d9a9).toChar(),
            (CharKeyTertiary.value() xor 0x31927902).toChar()
        )
        private val prefixPartF = StringDecoder.decodeB(
            "",
            (CharKeySecondary.value() xor 0x81df2f8d.toInt()).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d9df).toChar()
        )
        private val prefixPartG = StringDecoder.decodeB(
            "",
            (CharKeySecondary.value() xor 0x81df2fbf.toInt()).toChar(),
            (CharKeyTertiary.value() xor 0x31927906).toChar()
        )

        private val prefixPartH = StringDecoder.decodeA(
            "",
            (CharKeyTertiary.value() xor 0x319279f0).toChar(),
            (CharKeyPrimary.value() xor 0x63ad8a0b).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d9de).toChar()
        )

        private val prefixPartI = StringDecoder.decodeA(
            "",
            (CharKeySecondary.value() xor 0x81df2fdc.toInt()).toChar(),
            (CharKeyTertiary.value() xor 0x31927975).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d9d8).toChar()
        )
        private val prefixPartJ = StringDecoder.decodeA(
            "",
            (CharKeySecondary.value() xor 0x81df2fef.toInt()).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d971).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d9de).toChar()
        )
        private val prefixPartK = StringDecoder.decodeB(
            "",
            (CharKeyPrimary.value() xor 0x63ad8aec).toChar(),
            (CharKeyTertiary.value() xor 0x31927909).toChar()
        )
        private val prefixPartL = StringDecoder.decodeA(
            "",
            (CharKeyTertiary.value() xor 0x3192798f).toChar(),
            (CharKeyTertiary.value() xor 0x319279b5).toChar(),
            (CharKeyQuaternary.value() xor 0x17f6d9da).toChar()
        )

        /**
         * Always returns false, so the device property it supplies is always false.
         */
        private fun isDisabled(): Boolean = false
    }
}
