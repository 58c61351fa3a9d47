/*
 * Reports an HTTP status as an error event of the status kind, made of two entries: the numeric
 * status under httpStatusKey and a status name under statusNameKey. The one-argument constructor
 * puts the Int 0 in the name slot. The two-argument constructor puts the InternalErrorCode's name
 * String there, so anything reading the event must accept either type in that slot.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class HttpStatusException : ErrorBase {

    constructor(httpStatus: Int): super(ErrorTypes.EventKind.statusKind, arrayOf(
        Pair(httpStatusKey, httpStatus),
        Pair(statusNameKey, 0)
    ))

    constructor(httpStatus: Int, status: InternalErrorCode): super(ErrorTypes.EventKind.statusKind, arrayOf(
        Pair(httpStatusKey, httpStatus),
        Pair(statusNameKey, status.name)
    ))

    companion object {
        // Both keys are decoded twice on load; the values set in init are the ones used.
        private var httpStatusKey: String = StringDecoder.decodeWithThreeKeys("",
            (StringSeedAlpha.value() xor 0x17f6d9bf).toChar(),
            (StringSeedBeta.value() xor 0x63ad8ad4).toChar(),
            (StringSeedGamma.value() xor 0x31927901).toChar())
        private var statusNameKey: String = StringDecoder.decodeWithTwoKeys("",
            (StringSeedGamma.value() xor 0x319279ce).toChar(),
            (StringSeedAlpha.value() xor 0x17f6d9d2).toChar())

        // Runs after the field initializers above, in textual order, as part of the companion's
        // static set-up, which finishes before either constructor can read the keys.
        init {
            httpStatusKey = StringDecoder.decodeWithTwoKeys("",
                (StringSeedGamma.value() xor 0x31927911).toChar(),
                (StringSeedBeta.value() xor 0x63ad8a3c).toChar())
            statusNameKey = StringDecoder.decodeWithTwoKeys("",
                (StringSeedAlpha.value() xor 0x17f6d923).toChar(),
                (StringSeedAlpha.value() xor 0x17f6d9de).toChar())
        }
    }
}
