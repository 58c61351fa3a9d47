/*
 * Builds an error event of the cause kind from an ErrorReason and the exception behind it,
 * carrying two key-value entries. The exception, passed through formatThrowable, sits under
 * causeKey, and the reason's describe() text sits under messageKey. Both keys are companion fields
 * computed by StringDecoder when the class loads, so they are set before any constructor reads
 * them.
 */
package app.ble.gatt

class CauseException(reason: ErrorReason, e: Exception): ErrorBase(ErrorTypes.EventKind.causeKind, arrayOf(
    Pair(causeKey, formatThrowable(e)),
    Pair(messageKey, reason.describe())
)) {

    companion object {
        // Both keys are decoded twice on load; the values set in init are the ones used.
        private var causeKey: String = StringDecoder.decodeWithThreeKeys("",
            (StringSeedAlpha.value() xor 0x17f6d99c).toChar(),
            (StringSeedDelta.value() xor 0x81df2f78.toInt()).toChar(),
            (StringSeedBeta.value() xor 0x63ad8a33).toChar())
        private var messageKey: String = StringDecoder.decodeWithTwoKeys("",
            (StringSeedAlpha.value() xor 0x17f6d949).toChar(),
            (StringSeedBeta.value() xor 0x63ad8a31).toChar())

        init {
            causeKey = StringDecoder.decodeWithTwoKeys("",
                (StringSeedDelta.value() xor 0x81df2fcb.toInt()).toChar(),
                (StringSeedBeta.value() xor 0x63ad8a32).toChar())
            messageKey = StringDecoder.decodeWithThreeKeys("",
                (StringSeedAlpha.value() xor 0x17f6d9cb).toChar(),
                (StringSeedBeta.value() xor 0x63ad8ac3).toChar(),
                (StringSeedBeta.value() xor 0x63ad8a37).toChar())
        }
    }
}
