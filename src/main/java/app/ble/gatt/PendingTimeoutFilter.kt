/*
 * Holds back the latest SessionCreatedEvent so that a following StateRecord can be merged into it
 * before it is emitted. In each batch, a create event is held and releases the one held before it,
 * and a close event merges into the held one or is dropped. Other events pass through. After the
 * batch, a held event older than timeoutMillis is appended and cleared, so pending carries over
 * between filter calls.
 */
package app.ble.gatt

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.InvocationTargetException

class PendingTimeoutFilter(val timeoutMillis: Int = 5000) : EventFilter {
    val logger: Logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Holds at most one event, paired with the Long stamp taken when it was held; it is null when
     * nothing is held.
     */
    private var pending: Pair<Long, SessionCreatedEvent>? = null

    fun setPendingForTest(value: Pair<Long, SessionCreatedEvent>?) {
        pending = value
    }

    fun getPendingForTest(): Pair<Long, SessionCreatedEvent>? = pending

    override fun filter(events: Iterable<ErrorTypes>): Iterable<ErrorTypes> {
        // mapNotNull drops the nulls returned when an event is held or discarded, so the output
        // keeps the input order.
        val filtered = events.mapNotNull { e ->
            when (e) {
                is SessionCreatedEvent -> handleCreateEvent(e)
                is StateRecord -> handleCloseEvent(e)
                else -> e
            }
        }
        // Compares the current result of the static call against the stamp plus timeoutMillis:
        // with a stamp of 1000 and the default 5000, the held event expires only once the call
        // returns more than 6000.
        val expired = pending?.takeIf {
            callStaticLong(
                StringDecoder.decodeWithThreeKeys(
                    "",
                    (CharMaskSource.value() xor 0x63ad8ad6).toChar(),
                    (CharMaskBase.value() xor 0x81df2f9b.toInt()).toChar(),
                    (CharMaskBase.value() xor 0x81df2f24.toInt()).toChar()
                ),
                StringDecoder.decodeWithTwoKeys(
                    "",
                    (CharMaskSeed.value() xor 0x17f6d985).toChar(),
                    (CharMaskKey.value() xor 0x31927904).toChar()
                )
            ) > it.first + timeoutMillis
        }
        return if (expired != null) {
            pending = null
            // The expired event goes after the batch's own events.
            filtered + expired.second
        } else {
            filtered
        }
    }

    private fun handleCloseEvent(event: StateRecord): SessionCreatedEvent? {
        // Merge the close event's details into the held create event and release it
        val withSession = pending?.second
        if (withSession != null) {
            pending = null
            // copy keeps the create event's other fields and fills in the close event's reason and
            // category.
            return withSession.copy(errorDiagnostic = event.reason, errorCategory = event.category)
        }
        // A close event without a held create event is dropped
        Stringifier.stringify(event)
        StringDecoder.decodeWithThreeKeys(
            "",
            (CharMaskSource.value() xor 0x63ad8a42).toChar(),
            (CharMaskSeed.value() xor 0x17f6d9a8).toChar(),
            (CharMaskSeed.value() xor 0x17f6d9d9).toChar()
        )
        return null
    }

    private fun handleCreateEvent(event: SessionCreatedEvent): SessionCreatedEvent? {
        // Put the current create event on hold and release the previously held one, if any
        val oldWithSession = pending?.second
        pending = Pair(
            callStaticLong(
                StringDecoder.decodeWithTwoKeys(
                    "",
                    (CharMaskBase.value() xor 0x81df2f98.toInt()).toChar(),
                    (CharMaskKey.value() xor 0x31927907).toChar()
                ),
                StringDecoder.decodeWithTwoKeys(
                    "",
                    (CharMaskSource.value() xor 0x63ad8a9b).toChar(),
                    (CharMaskKey.value() xor 0x31927908).toChar()
                )
            ),
            event
        )
        if (oldWithSession != null) {
            // Message is built but not logged
            "${StringDecoder.decodeWithThreeKeys(
                "",
                (CharMaskSource.value() xor 0x63ad8aa2).toChar(),
                (CharMaskKey.value() xor 0x3192796c).toChar(),
                (CharMaskSeed.value() xor 0x17f6d9df).toChar()
            )}${Stringifier.stringify(oldWithSession)}${StringDecoder.decodeWithTwoKeys(
                "",
                (CharMaskBase.value() xor 0x81df2fb5.toInt()).toChar(),
                (CharMaskKey.value() xor 0x31927909).toChar()
            )}"
            // Returning the old event emits it, unmerged, in the new event's place in the batch.
            return oldWithSession
        }
        return null
    }

    // Calls a static no-argument method looked up by name and returns its Long result
    private fun callStaticLong(className: String, methodName: String): Long {
        // getMethod finds only public methods, and invoke with a null receiver works only for
        // static ones.
        val method = Class.forName(className).getMethod(methodName)
        val result = try {
            method.invoke(null)
        } catch (e: InvocationTargetException) {
            // Rethrows the called method's own exception rather than the reflection wrapper.
            throw e.cause!!
        }
        return result as Long
    }
}
